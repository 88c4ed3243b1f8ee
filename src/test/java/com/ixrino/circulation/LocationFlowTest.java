package com.ixrino.circulation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;

import com.ixrino.circulation.fieldreporting.OfficeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The location flow of BaseActivity, through the final check-out screen that asks for it: a denied
 * permission (AttendanceTest's final check-out goes through a granted one to its address), and the
 * device's geocoder that the tests going through a location use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFlowTest.DeviceGeocoder.class)
public class LocationFlowTest {

    /**
     * ShadowGeocoder keeps its answers per Geocoder and the app makes its own, so the device's
     * geocoder here knows one address for every position.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        public static List<Address> addresses = Collections.emptyList();

        /** The device's geocoder names this address for every position. */
        public static void knows(String addressLine) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, addressLine);
            addresses = Collections.singletonList(address);
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    public void deniedPermissionIsReportedToTheScreen() {
        OfficeActivity office = Robolectric.buildActivity(OfficeActivity.class).setup().get();
        for (int id : new int[]{R.id.chequesEditText, R.id.cardsEditText, R.id.onlineEditText, R.id.walletEditText, R.id.cashEditText}) {
            ((EditText) office.findViewById(id)).setText("1");
        }
        office.findViewById(R.id.checkInButton).performClick();
        assertEquals(BaseActivity.REQUEST_LOCATION_PERMISSION, shadowOf(office).getLastRequestedPermission().requestCode);

        office.onRequestPermissionsResult(BaseActivity.REQUEST_LOCATION_PERMISSION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission to fetch location is denied. Please go to Setting->Permission to enable.", ShadowToast.getTextOfLatestToast());
    }
}
