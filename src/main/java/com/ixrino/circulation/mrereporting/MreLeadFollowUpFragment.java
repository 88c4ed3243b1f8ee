/*
 * Shows follow-up leads in two pager tabs, each a FollowUpActiveFragment: position 0 is loaded
 * with false and position 1 with true, and a filter activity supplies a shared query string. A
 * separate attendance flow runs through the two getJsonFromServer handlers. An is-user-checked-in
 * response with a check-in loads both tabs; otherwise it opens the check-in prompt. The prompt
 * leads to requestForLocation, buildGoogleApiClient, getLocation, a fused fix, reverse geocoding
 * and an address dialog. Its Check In button posts to complete-task, and a successful reply
 * reloads both tabs. The steps share isChecked, the single alert slot and the coordinates and
 * address kept in CommonMethods.
 */
package com.ixrino.circulation.mrereporting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnUpdateTitle;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.IsAttendanceMarked;
import com.ixrino.circulation.pojo.LeadFollowUpPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class MreLeadFollowUpFragment extends Fragment implements MyJsonRequest.OnServerResponse, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LeadsFollowUpListAdapter.ViewOnClick, OnUpdateTitle {

    /**
     * Request code passed to ActivityCompat.requestPermissions. onRequestPermissionsResult here
     * only forwards to super, so a grant does not start a location fetch by itself.
     */
    private static final int REQUEST_LOCATION = 101;
    private static final int FOLLOW_UP_DETAIL = 101;
    private ViewPager viewPager;
    private View rootView;
    protected LocationManager locationManager;
    /**
     * Provider flags recomputed on every getLocation call. canGetLocation becomes true once at
     * least one of GPS or network is enabled.
     */
    boolean checkGPS = false;
    boolean checkNetwork = false;
    boolean canGetLocation = false;
    private PrefManager prefManager;
    private String loginResponse;
    private LoginPojo loginPojo;
    private HashMap<String, String> params;
    /**
     * Whether the user has checked in. It is set from the is-user-checked-in response and from the
     * complete-task response, and the location fix handler reopens the address dialog while it is
     * false.
     */
    private boolean isChecked = false;
    private IsAttendanceMarked attendanceCheckPojo;
    /**
     * Holds whichever dialog is current, the check-in prompt or the address confirmation. Each
     * show method dismisses the previous one before replacing it, and the complete-task response
     * dismisses or re-shows it.
     */
    private AlertDialog alert;
    private String currentAddress;
    /**
     * Last fix written by the location callback. The no-argument getAddress geocodes these values.
     */
    private double longitude, latitude;
    /**
     * Built in buildGoogleApiClient and read by getLocation's delayed runnable, so
     * buildGoogleApiClient must have run before that runnable fires.
     */
    private LocationRequest mLocationRequest;
    public final static int REQUEST_CHECK_SETTINGS = 2005;
    private GoogleApiClient mGoogleApiClient;
    private String mCheckInTypeId, mCheckInId;
    private TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Assigned by the pager adapter; the menu, result and response handlers drive both children
     * through them.
     */
    private FollowUpActiveFragment expireFragment, activeFragment;
    /**
     * Created on a non-empty first page and only notified on later load-more pages, so it always
     * wraps mreFollowUpListArrayList.
     */
    private LeadsFollowUpListAdapter leadsFollowUpListAdapter;
    /**
     * Chooses between building a new adapter and notifying the existing one. It is reset to false
     * only after a non-empty load-more page.
     */
    private boolean isLoadMore = false;

    /**
     * Query string returned by the filter activity and forwarded to both children; Clear Filter
     * resets it to "".
     */
    private String urlToAppend = "";
    private int selectedPage;
    private LeadFollowUpPojo mreLeadFollowUpPojo;
    /**
     * Accumulates listing results across pages. Applying or clearing a filter replaces it with a
     * new empty list.
     */
    private ArrayList<LeadFollowUpPojo.Result> mreFollowUpListArrayList = new ArrayList<>();

    /**
     * Filter selections, with "" meaning unset. They are sent to the filter activity so it reopens
     * with the previous choices, and are read back from its result.
     */
    private String startDate = "", endDate = "", statusValue = "", taskstartDate = "", taskendDate = "";
    private HashMap<String, ArrayList<BaseFilterPojo>> selectedMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mre_follow_up_activity, container, false);
        prefManager = new PrefManager(getActivity());
        loginResponse = prefManager.getLoginResponse();
        // The stored login response is JSON and is parsed into LoginPojo here.
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        viewPager = rootView.findViewById(R.id.viewPager);

        // The child fragment manager makes this fragment own the tab pages, so they are saved and
        // restored with it.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Tab titles come from the adapter's getPageTitle, and the tabs follow the pager's page.
        tabLayout.setupWithViewPager(viewPager);
        // Needed so onCreateOptionsMenu is called and the filter items appear.
        setHasOptionsMenu(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is tracked; scrolling callbacks are not needed.
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return rootView;
    }

    /**
     * Builds the listing URL. With url "" and urlToAppend "status=1" the result is
     * ".../followup-listing/?status=1"; with url "X" it is "X&status=1". The base URL, passed as
     * the first argument, is what the JSON response handler compares type against to choose its
     * listing branch.
     */
    public void getMreList(String url, String urlToAppend) {
        if (url.equalsIgnoreCase("")) {
            url = "https://api.example/mre/api/followup-listing/?" + urlToAppend;
        } else {
            url = url + "&" + urlToAppend;
        }
        Log.d("url", url);
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://api.example/mre/api/followup-listing/", url, true, false);
    }

    /**
     * Posts a check-in as form fields: attendance_type "checkin", task_type "2" and the
     * coordinates as strings. The address is added only when non-null. The string-response handler
     * below matches the complete-task URL.
     */
    public void checkInAndCheckout(String lat, String lng, String address) {
        params = new HashMap<>();
        params.put("attendance_type", "checkin");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("task_type", "2");
        if (address != null) {
            params.put("address", address);
        }
        new MyJsonRequest(getActivity(), this).postRequest("https://api.example/frs/api/complete-task/", "https://api.example/frs/api/complete-task/", true, params, "");

    }

    /**
     * The JSON handler's is-user-checked-in branch either loads both tabs or shows the check-in
     * prompt.
     */
    private void isUserCheckIn() {
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://api.example/frs/api/is-user-checked-in/", "https://api.example/frs/api/is-user-checked-in/", true, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.follow_up_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Filter passes the current selections to the filter activity under request code 2. Clear
     * Filter resets every selection and reloads both children with an empty query; it assumes both
     * children already exist.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_Filter:
                Intent intent = new Intent(getActivity(), FollowUpListFilterActivity.class);
                intent.putExtra("selectedMap", selectedMap);
                intent.putExtra("startDate", startDate);
                intent.putExtra("taskstartDate", taskstartDate);
                intent.putExtra("taskendDate", taskendDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("statusValue", statusValue);

                // Request code 2 is matched by the first case in onActivityResult.
                startActivityForResult(intent, 2);
                break;

            case R.id.clear_Filter:
                mreFollowUpListArrayList = new ArrayList<>();
                urlToAppend = "";
                selectedMap.clear();
                startDate = "";
                endDate = "";
                taskendDate = "";
                taskstartDate = "";
                statusValue = "";
                activeFragment.clearList();
                activeFragment.updateUrlToAppend(urlToAppend);
                activeFragment.getMreList("", "", false);
                expireFragment.clearList();
                expireFragment.updateUrlToAppend(urlToAppend);
                expireFragment.getMreList("", "", true);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the two handled items as consumed; any other item goes to super.
        return true;
    }

    /**
     * Handles JSON replies, choosing a branch by comparing type to the request's base URL. Nothing
     * happens when success is false or the parsed object reports failure.
     */
    @Override
    public void getJsonFromServer(boolean success, String type, JSONObject response, String tag) {
        if (success) {
            if (type.equalsIgnoreCase("https://api.example/mre/api/followup-listing/")) {
                mreLeadFollowUpPojo = new Gson().fromJson(response.toString(), LeadFollowUpPojo.class);
                if (mreLeadFollowUpPojo.isSuccess()) {
                    // A non-empty page is appended. On a first load a new adapter wraps the list;
                    // on a load-more page the existing adapter is notified and the flag is reset.
                    if (mreLeadFollowUpPojo.getResults().size() > 0) {
                        mreFollowUpListArrayList.addAll(mreLeadFollowUpPojo.getResults());
                        if (!isLoadMore) {
                            leadsFollowUpListAdapter = new LeadsFollowUpListAdapter(getActivity(), mreFollowUpListArrayList, this);
                        } else {
                            leadsFollowUpListAdapter.notifyDataSetChanged();
                            isLoadMore = false;
                        }
                    } else {
                        // An empty first load shows a toast and, if the adapter still holds items
                        // from an earlier query, empties both the list and the adapter. An empty
                        // load-more page only shows a toast.
                        if (!isLoadMore) {
                            Toast.makeText(getActivity(), "No lead found", Toast.LENGTH_SHORT).show();
                            if (leadsFollowUpListAdapter != null && leadsFollowUpListAdapter.getMreListArrayList() != null && leadsFollowUpListAdapter.getMreListArrayList().size() > 0) {
                                if (mreFollowUpListArrayList.size() > 0) {
                                    mreFollowUpListArrayList.clear();
                                }
                                leadsFollowUpListAdapter.clear();
                            }
                        } else {
                            Toast.makeText(getActivity(), "No more lead found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else if (type.equalsIgnoreCase("https://api.example/frs/api/is-user-checked-in/")) {
                attendanceCheckPojo = new Gson().fromJson(response.toString(), IsAttendanceMarked.class);
                if (attendanceCheckPojo.isSuccess()) {
                    // isChecked is stored before branching, so the later location flow knows
                    // whether to reopen the address dialog.
                    isChecked = attendanceCheckPojo.getDetails().isIs_checked_in();

                    // When checked in, both children load unfiltered lists. Otherwise the user is
                    // prompted to check in, which starts the location flow.
                    if (attendanceCheckPojo.getDetails().isIs_checked_in()) {
                        if (activeFragment != null) {
                            activeFragment.getMreList("", "", false);
                        }
                        if (expireFragment != null) {
                            expireFragment.getMreList("", "", true);
                        }
                    } else {
                        showCheckinDialog();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled results fall through with no effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The filter activity returns the query string plus every selection, so the
                    // next filter launch can show them again.
                    urlToAppend = data.getStringExtra("urlToAppend");
                    Log.d("url", urlToAppend);

                    // Unchecked cast; the extra must be the same map type that was put into the
                    // intent.
                    selectedMap = (HashMap<String, ArrayList<BaseFilterPojo>>) data.getSerializableExtra("selectedMap");
                    startDate = data.getStringExtra("startDate");
                    taskstartDate = data.getStringExtra("taskstartDate");
                    taskendDate = data.getStringExtra("taskendDate");
                    endDate = data.getStringExtra("endDate");
                    statusValue = data.getStringExtra("statusValue");
                    // The old results are dropped, and each child is cleared, given the new query
                    // and reloaded with it.
                    mreFollowUpListArrayList = new ArrayList<>();
                    activeFragment.clearList();
                    activeFragment.updateUrlToAppend(urlToAppend);
                    activeFragment.getMreList("", urlToAppend, false);
                    expireFragment.clearList();
                    expireFragment.updateUrlToAppend(urlToAppend);
                    expireFragment.getMreList("", urlToAppend, true);
                    break;
                // Result of the settings resolution dialog started in buildGoogleApiClient's
                // settings callback.
                case REQUEST_CHECK_SETTINGS:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            //Called when user agreed to location request
                            getLocation();
                            break;
                        case Activity.RESULT_CANCELED:
                            buildGoogleApiClient();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Handles string replies; only complete-task is matched here. Missing "success" or "msg" keys
     * throw, and the exception is caught and printed. alert is expected to hold the address
     * dialog, since its Check In button leads here.
     */
    @Override
    public void getJsonFromServer(boolean success, String type, String response, String tag) {
        if (success) {
            if (type.equalsIgnoreCase("https://api.example/frs/api/complete-task/")) {
                try {
                    JSONObject object = new JSONObject(response);
                    // On success the dialog closes, the user counts as checked in and both tabs
                    // load. On failure the server message is shown and the same address dialog
                    // reappears so the user can retry.
                    if (object.getBoolean("success")) {
                        alert.dismiss();

                        isChecked = true;
                        Toast.makeText(getActivity(), "Attendance Marked Successfully.", Toast.LENGTH_SHORT).show();
                        activeFragment.getMreList("", "", false);
                        expireFragment.getMreList("", "", true);
                    } else {
                        isChecked = false;
                        Toast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                        alert.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns early when detached because the builder needs an activity. The dialog is not
     * cancelable, so only its buttons close it; Back leaves the user unchecked.
     */
    public void showCheckinDialog() {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setMessage("Welcome, Your attendance is not marked for today. Please check in to start.").setCancelable(false)
                .setPositiveButton("Check In", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        requestForLocation();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Keeps at most one dialog in the alert slot.
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        alert = builder1.create();
        alert.setTitle("Location");
        alert.show();
    }

    /**
     * Any earlier client is disconnected first so each call works with one live client. connect()
     * is asynchronous, and onConnected then calls getLocation. A SUCCESS settings check calls it
     * as well, so one build can trigger two getLocation calls.
     */
    protected synchronized void buildGoogleApiClient() {

        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }

        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        mGoogleApiClient.connect();


        // Updates are requested every 10000 ms, at most every 5000 ms, and only after 300 m of
        // movement, at high accuracy.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setSmallestDisplacement(300);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        // setAlwaysShow asks for the settings dialog without a "never" option when resolution is
        // needed.
        builder.setAlwaysShow(true);


        // Checks whether the device settings satisfy mLocationRequest. The callback either starts
        // locating, asks the user to change the settings, or does nothing.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        // All location settings are satisfied. The client can initialize location requests here.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        getLocation();
    }

    /**
     * Disconnecting stops client callbacks reaching the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * With Play services available the client path starts. Otherwise permissions are requested,
     * including storage and camera alongside location, and no location fetch follows from here.
     */
    private void requestForLocation() {

        if (CommonMethods.checkPlayServices(getActivity())) {
            buildGoogleApiClient();
        } else {
            String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, REQUEST_LOCATION);

        }
    }

    /**
     * Stops with a toast when neither GPS nor network location is enabled. Permissions are
     * requested only on the GPS path and the flow continues regardless; a missing permission
     * surfaces as the SecurityException caught in the runnable. A progress dialog covers a 3000 ms
     * wait before updates are registered on the connected client.
     */
    private void getLocation() {
        try {
            if (getActivity() != null) {


                locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

                // Getting GPS status
                checkGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                // Getting network status
                checkNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (!checkGPS && !checkNetwork) {
                    Toast.makeText(getActivity(), "No Service Provider is available", Toast.LENGTH_SHORT).show();
                } else {
                    this.canGetLocation = true;
                    if (checkGPS) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION};
                            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, REQUEST_LOCATION);
                        }

                    }
                    // Each call creates its own progress dialog, which only this call's callbacks
                    // dismiss.
                    final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "Fetching current Location ", true);
                    dialog.show();
                    // A no-argument Handler binds to the calling thread's looper. It is used both
                    // for the 3000 ms delay and to bring the geocoding result back to that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // mGoogleApiClient is read when the runnable runs, so a client rebuilt
                            // during the delay is the one used.
                            final GoogleApiClient client = mGoogleApiClient;
                            // If the client is still not connected after the delay, only the
                            // progress dialog is closed.
                            if (client.isConnected()) {
                                // Each call to getLocation registers a further update request with
                                // its own callback. The first fix stops these updates, stores the
                                // coordinates, reverse-geocodes them off the main thread, closes
                                // this call's progress dialog and, while the user is not checked
                                // in, opens the address dialog again.
                                try {
                                    PendingResult<Status> result = LocationServices.FusedLocationApi.requestLocationUpdates(client, mLocationRequest, new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationResult locationResult) {
                                            Log.d("TAG", "onLocationResult" + locationResult.getLastLocation().getLatitude() + " " + locationResult.getLastLocation().getLongitude() + " " + locationResult.getLastLocation().getAltitude());
                                            latitude = locationResult.getLastLocation().getLatitude();
                                            longitude = locationResult.getLastLocation().getLongitude();
                                            // Coordinates are also kept in CommonMethods, where
                                            // showDialog reads them as strings, for example 12.5
                                            // becomes "12.5".
                                            CommonMethods.setLat(latitude);
                                            CommonMethods.setLng(longitude);
                                            if (client.isConnected()) {
                                                LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
                                            }
                                            // The fields can be overwritten by a later fix from
                                            // another request, so the geocoding thread gets its
                                            // own copies.
                                            final double fixLat = latitude, fixLng = longitude;
                                            new Thread(new Runnable() {
                                                public void run() {
                                                    // getAddress can return null, which showAddress
                                                    // turns into a placeholder address.
                                                    final Address address = getAddress(fixLat, fixLng);
                                                    handler.post(new Runnable() {
                                                        public void run() {
                                                            // The fragment can detach while geocoding runs; the
                                                            // toast and dialogs below need an activity.
                                                            if (getActivity() == null) {
                                                                return;
                                                            }
                                                            // showAddress must run before showDialog because the
                                                            // dialog message reads the address that showAddress
                                                            // stores.
                                                            showAddress(address);
                                                            if (dialog != null && dialog.isShowing()) {
                                                                dialog.dismiss();
                                                            }

                                                            if (!isChecked) {
                                                                showDialog(mCheckInTypeId, CommonMethods.getLat() + "", CommonMethods.getLng() + "", mCheckInId);
                                                            }
                                                        }
                                                    });
                                                }
                                            }).start();
                                        }

                                        @Override
                                        public void onLocationAvailability(LocationAvailability locationAvailability) {
                                            Log.d("TAG", "onLocationAvailability: isLocationAvailable =  " + locationAvailability.isLocationAvailable());
                                        }
                                    }, null);

                                    result.setResultCallback(new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(final Status status) {

                                            // Reports whether the update request was registered.
                                            // On failure the progress dialog closes and a
                                            // placeholder address is stored, so a later address
                                            // dialog has text to show.
                                            if (status.getStatus().isSuccess()) {
                                                Log.d("TAG", "Successfully requested location updates");
                                            } else {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                CommonMethods.setAddress("Couldn't find the location");
                                                Toast.makeText(getActivity(), "Couldn't get the location. Make sure location is enabled on the device", Toast.LENGTH_SHORT)
                                                        .show();
                                                Log.e("TAG", "Failed in requesting location updates, " + "status code: " + status.getStatusCode() + ", message: " + status.getStatusMessage());
                                            }
                                        }
                                    });
                                } catch (SecurityException e) {
                                    // Thrown when location permission is missing; the progress
                                    // dialog is closed and no fix follows.
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    e.printStackTrace();
                                }
                            } else if (getActivity() != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }, 3000);


                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Sets the text of the tab at position, ignoring index. An out-of-range position returns a
     * null tab and is skipped.
     */
    public void myUpdatePageTitle(int position, int index, String value) {
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setText(value);
        }

    }

    /**
     * Non-cancelable address confirmation. An empty stored address produces the retry message. A
     * null geocoder result stores "No address found for given location", so the message becomes
     * "No address found for given location. Are you sure address is correct?". Check In posts the
     * given coordinates with the stored address. "try again" runs getLocation, whose fix reopens
     * this dialog while isChecked is false.
     */
    private void showDialog(final String checkInTypeId, final String lat, final String lng, final String checkInId) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setMessage((CommonMethods.getAddress().isEmpty() ? "Couldn't find the location.Please try again later" : CommonMethods.getAddress() + ". Are you sure address is correct?")).setTitle("Your current address").setCancelable(false).setPositiveButton("Check In", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                checkInAndCheckout(lat, lng, CommonMethods.getAddress());
            }
        }).setNeutralButton("try again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                getLocation();
            }
        }).setNegativeButton("Back", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        // Replaces the check-in prompt or an earlier address dialog in the single alert slot.
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        alert = builder1.create();
        alert.show();
    }

    /**
     * Reverse-geocodes with the device locale and asks for at most one result. It returns null
     * when detached, when nothing is found or when the lookup throws IOException. The lookup
     * blocks, so callers run it off the main thread.
     */
    public Address getAddress(double latitude, double longitude) {
        Address address = null;

        if (getActivity() != null) {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            try {
                List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                if (list != null && list.size() > 0) {
                    return list.get(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return address;
    }


    /**
     * Geocodes the last stored fix and stores the resulting address on the calling thread.
     */
    public void getAddress() {
        showAddress(getAddress(latitude, longitude));
    }

    /**
     * A missing address component becomes "null" in the toast through string concatenation. When
     * the second address line is absent or empty, the stored address joins five parts; for example
     * "L0", "C", "S", "N", "P" gives "L0,C,S,N,P". Otherwise only the first two lines are joined.
     */
    private void showAddress(final Address address) {
        if (address != null) {
            String address_one = address.getAddressLine(0);
            String address_two = address.getAddressLine(1);
            String city = address.getLocality();
            String address_three = address.getAdminArea();
            String country = address.getCountryName();
            String pincode = address.getPostalCode();
            Toast.makeText(getActivity(), "Current Address " + address_one + "," + address_two + "," + city + "," +
                            address_three + "," + country + "," + pincode,
                    Toast.LENGTH_SHORT).show();
            if (address_two == null || address_two.isEmpty()) {
                currentAddress = address_one + "," + city + "," + address_three + "," + country + "," + pincode;
            } else {
                currentAddress = address_one + "," + address_two;
            }
            CommonMethods.setAddress(currentAddress);
        } else {
            CommonMethods.setAddress("No address found for given location");
        }
    }

    @Override
    public void onItemClick(int position) {


    }

    @Override
    public void onImageClick(String imageUrl) {

    }

    /**
     * Unlike myUpdatePageTitle there is no null check, so index must be 0 or 1 while the adapter's
     * count is 2.
     */
    @Override
    public void onUpdateTitle(int index, String value) {
        tabLayout.getTabAt(index).setText(value);
    }

    /**
     * Pager adapter for the two follow-up tabs. Both pages are FollowUpActiveFragment instances
     * built with their position and this fragment as callback.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        int count = 2;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // The pager calls getItem only when it has no fragment for a position, so
                // activeFragment and expireFragment are set here as a side effect, and restored
                // pages are picked up in instantiateItem. They stay null until a page is
                // instantiated, and the menu and result handlers use them without a null check.
                return activeFragment = FollowUpActiveFragment.newInstance(position, MreLeadFollowUpFragment.this);
            } else if (position == 1) {
                return expireFragment = FollowUpActiveFragment.newInstance(position, MreLeadFollowUpFragment.this);
            }
            return null;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                activeFragment = (FollowUpActiveFragment) fragment;
            } else if (position == 1) {
                expireFragment = (FollowUpActiveFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * Changes the page count and notifies only on a real change. The notification makes the
         * linked TabLayout rebuild its tabs from getPageTitle, which discards text set through
         * onUpdateTitle.
         */
        public void setCount(int count1) {

            if (count != count1) {
                count = count1;
                notifyDataSetChanged();
            }
        }



        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.active, 0);
            } else if (position == 1) {
                return getString(R.string.expire, 0);
            }
            return null;
        }

    }
}
