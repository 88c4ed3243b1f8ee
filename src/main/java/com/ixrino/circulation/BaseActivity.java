package com.ixrino.circulation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.ixrino.circulation.interfaces.OnLocationUpdate;
import com.ixrino.circulation.utils.LocationClass;
import com.ixrino.circulation.utils.PermissionUtils;

/**
 * Base of the screens that take the device location. requestForLocation asks for the location
 * permission (request code 102) when it is missing, then reads the position and its address
 * through LocationClass and hands them to the OnLocationUpdate set with setOnLocationUpdate.
 * Where Google Play services are present, their client is connected first and the position is
 * read once it connects; without them the position is read at once.
 */
public class BaseActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final int REQUEST_LOCATION_PERMISSION = 102;

    private OnLocationUpdate onLocationUpdate;
    private LocationClass locationClass;
    private GoogleApiClient googleApiClient;
    /**
     * Set while this activity's own permission request is open, so that the answers to the
     * requests of its fragments, which arrive here too, are left to the subclass.
     */
    private boolean permissionAsked;

    public void setOnLocationUpdate(OnLocationUpdate onLocationUpdate) {
        this.onLocationUpdate = onLocationUpdate;
    }

    public void requestForLocation() {
        if (PermissionUtils.hasLocationPermission(this)) {
            buildGoogleApiClient();
        } else {
            permissionAsked = true;
            PermissionUtils.requestLocationPermission(this, REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * Connects the Play services client, or reads the location at once when Play services are
     * missing or the client is already connected.
     */
    public synchronized void buildGoogleApiClient() {
        if (googleApiClient == null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
        }
        if (googleApiClient == null || googleApiClient.isConnected()) {
            getLocation();
        } else {
            googleApiClient.connect();
        }
    }

    public void getLocation() {
        if (locationClass == null) {
            locationClass = new LocationClass(this);
        }
        if (onLocationUpdate != null) {
            locationClass.getLocation(onLocationUpdate);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION && permissionAsked) {
            permissionAsked = false;
            if (PermissionUtils.isLocationGranted(grantResults)) {
                buildGoogleApiClient();
            } else if (onLocationUpdate != null) {
                onLocationUpdate.onError("Permission to fetch location is denied. Please go to Setting->Permission to enable.");
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        getLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * The framework's location service doesn't need Play services, so it is used anyway.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        getLocation();
    }

    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }
}
