package com.ixrino.circulation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.ixrino.circulation.interfaces.OnLocationUpdate;
import com.ixrino.circulation.utils.LocationClass;
import com.ixrino.circulation.utils.PermissionUtils;

/**
 * Base of the fragments that take the device location. requestForLocation asks for the location
 * permission through the activity (request code 102; MainActivity calls buildGoogleApiClient
 * when it is granted), then reads the position and its address through LocationClass and hands
 * them to the OnLocationUpdate set with setOnLocationUpdate. Where Google Play services are
 * present, their client checks the location settings first and may ask the user to turn location
 * on; the answer comes back through the activity under request code 2006.
 */
public class BaseFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final int REQUEST_LOCATION_PERMISSION = 102;
    public static final int REQUEST_CHECK_SETTINGS = 2006;

    private OnLocationUpdate onLocationUpdate;
    private LocationClass locationClass;
    private GoogleApiClient googleApiClient;

    public void setOnLocationUpdate(OnLocationUpdate onLocationUpdate) {
        this.onLocationUpdate = onLocationUpdate;
    }

    public void requestForLocation() {
        if (getActivity() == null) {
            return;
        }
        if (PermissionUtils.hasLocationPermission(getActivity())) {
            buildGoogleApiClient();
        } else {
            PermissionUtils.requestLocationPermission(getActivity(), REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * Connects the Play services client, whose connection leads to the settings check, or reads
     * the location at once when Play services are missing.
     */
    public synchronized void buildGoogleApiClient() {
        if (getActivity() == null) {
            return;
        }
        if (googleApiClient == null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            googleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
        }
        if (googleApiClient == null) {
            getLocation();
        } else if (googleApiClient.isConnected()) {
            checkLocationSettings();
        } else {
            googleApiClient.connect();
        }
    }

    public void getLocation() {
        if (getActivity() == null || onLocationUpdate == null) {
            return;
        }
        if (locationClass == null) {
            locationClass = new LocationClass(getActivity());
        }
        locationClass.getLocation(onLocationUpdate);
    }

    /**
     * When location is off, the user is asked to turn it on; the location is read otherwise, and
     * LocationClass reports what is still missing.
     */
    private void checkLocationSettings() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).setAlwaysShow(true).build();
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, request).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                Status status = result.getStatus();
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && getActivity() != null) {
                    try {
                        status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        // The location is read below, and its error is reported.
                    }
                }
                getLocation();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                getLocation();
            } else if (onLocationUpdate != null) {
                onLocationUpdate.onError("Location is turned off. Please turn it on to continue.");
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkLocationSettings();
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
    public void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            googleApiClient.disconnect();
            googleApiClient = null;
        }
        super.onDestroy();
    }
}
