package com.ixrino.circulation.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.ixrino.circulation.interfaces.OnLocationUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device position through the framework LocationManager and its address through
 * Geocoder, and hands both on as a map with the keys "lat", "lng" and "address". The address is
 * "" when none is found. The position is also kept as CommonMethods' last known location.
 */
public class LocationClass implements LocationListener {

    /**
     * A last known fix younger than this is used at once; otherwise a new fix is awaited.
     */
    private static final long MAX_FIX_AGE_NANOS = 2 * 60 * 1000_000_000L;

    private final Context context;
    private final LocationManager locationManager;
    private OnLocationUpdate onLocationUpdate;

    public LocationClass(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Needs the location permission and an enabled provider; otherwise onError is called.
     */
    public void getLocation(OnLocationUpdate onLocationUpdate) {
        this.onLocationUpdate = onLocationUpdate;
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            onLocationUpdate.onError("No Service Provider is available");
            return;
        }
        try {
            Location latest = null;
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (latest == null || location.getElapsedRealtimeNanos() > latest.getElapsedRealtimeNanos())) {
                    latest = location;
                }
            }
            if (latest != null && SystemClock.elapsedRealtimeNanos() - latest.getElapsedRealtimeNanos() < MAX_FIX_AGE_NANOS) {
                onLocationChanged(latest);
            } else {
                // GPS is preferred when it is on.
                String provider = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : providers.get(0);
                locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            onLocationUpdate.onError("Permission to fetch location is denied. Please go to Setting->Permission to enable.");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        locationManager.removeUpdates(this);
        String address = getAddress(location.getLatitude(), location.getLongitude());
        CommonMethods.setLat(location.getLatitude());
        CommonMethods.setLng(location.getLongitude());
        CommonMethods.setAddress(address);
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", String.valueOf(location.getLatitude()));
        map.put("lng", String.valueOf(location.getLongitude()));
        map.put("address", address);
        onLocationUpdate.getAddress(address);
        onLocationUpdate.getUpdatedLocation(map);
    }

    /**
     * The address lines of the first match joined with ", ", or the locality, area, country and
     * postal code where there are no lines; "" when nothing is found.
     */
    private String getAddress(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                append(text, address.getAddressLine(i));
            }
            if (text.length() == 0) {
                append(text, address.getLocality());
                append(text, address.getAdminArea());
                append(text, address.getCountryName());
                append(text, address.getPostalCode());
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static void append(StringBuilder text, String part) {
        if (part != null && !part.isEmpty()) {
            text.append(text.length() > 0 ? ", " : "").append(part);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
