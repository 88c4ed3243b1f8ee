/*
 * Lists leads page by page with optional filters, and lets the user add a lead only once they are
 * checked in. getMreList builds the listing URL from a next-page link or from urlToAppend, the
 * filter query. When another user's leads are shown it also adds a profile_user parameter. The
 * JSONObject callback appends the results, swapping in a new adapter for first pages. The add
 * button asks whether the user is checked in; if not, a check-in dialog requests a location,
 * getUpdatedLocation shows the address for confirmation, and checkInAndCheckout posts the
 * attendance. The filter and add-lead screens report back through onActivityResult, which resets
 * the rows and reloads from the first page.
 */
package com.ixrino.circulation.mrereporting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fragments.BaseFragment;
import com.ixrino.circulation.interfaces.OnLocationUpdate;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.IsAttendanceMarked;
import com.ixrino.circulation.pojo.LeadListPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.UserType;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MreLandingFragment extends BaseFragment implements View.OnClickListener, MyJsonRequest.OnServerResponse, OnLocationUpdate {
    /**
     * Rows from every loaded page; replaced by a new list whenever the filter changes or a lead is
     * added, and the next first-page reply wraps it in a new adapter.
     */
    private ArrayList<LeadListPojo.Result> mreListArrayList = new ArrayList<>();
    private LoadMoreListView leadsList;
    private LeadListPojo mreListPojo;
    private LeadsListAdapter leadsListAdapter;
    /**
     * Set while a next-page request is pending, so the listing handler appends and notifies
     * instead of creating a new adapter.
     */
    private boolean isLoadMore = false;
    private FloatingActionButton fabAddLead;
    private IsAttendanceMarked attendanceCheckPojo;
    /**
     * The dialog currently shown, either the check-in prompt or the address confirmation; the
     * complete-task handler dismisses it.
     */
    private AlertDialog alert;
    private HashMap<String, String> params;
    private View rootView;
    /**
     * Filter query without a leading "&", appended to both first-page and next-page listing URLs.
     */
    private String urlToAppend = "";
    private PrefManager prefManager;
    private String loginResponse;
    /**
     * User whose leads are shown when isOtherUser is set; sent as profile_user.
     */
    private String id;
    private boolean isAttendanceMarked = false;
    private LoginPojo loginPojo;
    private String currentAddress;
    public static final int REQUEST_LOCATION = 101;
    protected LocationManager locationManager;
    private String currentDate = "";
    private String interestedValue = "";
    private String bookingType = "";
    private String attendanceMarkedDate = "";
    private ArrayList<Scheme> selectedSchemeArrayList;
    private ArrayList<UserType.AddedUserType> selectedAddedUserType;
    private SimpleDateFormat simpleDateFormat;
    private double longitude;
    private double latitude;
    boolean checkGPS = false;
    boolean checkNetwork = false;
    boolean canGetLocation = false;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private String startDate = "";
    private String endDate = "";
    /**
     * Filter selections keyed by name, passed to the filter screen and replaced by what it
     * returns.
     */
    private HashMap<String, ArrayList<BaseFilterPojo>> selectedMap = new HashMap<>();
    private String selectedUser = "";
    private String selectedScheme = "";
    private String selectedUserId = "";
    private String selectedSchemeCode = "";
    private String giftStatus;
    /**
     * True when another user's leads are shown: the add button and mark menu item are hidden, and
     * listing requests carry profile_user.
     */
    private boolean isOtherUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mre_landing_activity, container, false);
        leadsList = rootView.findViewById(R.id.leadsList);
        fabAddLead = rootView.findViewById(R.id.fab_add_lead);
        fabAddLead.setOnClickListener(this);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prefManager = new PrefManager(getActivity());
        loginResponse = prefManager.getLoginResponse();
        // The stored login reply decides whether lead addition is allowed.
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        // Without arguments, isOtherUser stays false and id stays null, so the current user's
        // leads are listed.
        if (getArguments() != null) {
            isOtherUser = getArguments().getBoolean("isOtherCall");
            id = getArguments().getString("userId");
        }

        leadsList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            public void onLoadMore() {
                // Do the work to load more items at the end of list
                // here
                if (mreListPojo.getNext() != null) {
                    isLoadMore = true;
                    // The filter is sent along with the next link; see getMreList for how the two
                    // are joined.
                    getMreList(mreListPojo.getNext(), urlToAppend);
                } else {
                    leadsList.onNoData();
                }
            }
        });
        leadsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a row opens the lead screen in mode 102 with that row's data; it is
                // started without a result, so coming back does not reload the list.
                Intent intent = new Intent(getActivity(), AddNewLeadActivityNew1.class);
                intent.putExtra("lead_type", 102);
                intent.putExtra("detail", (Parcelable) mreListArrayList.get(i));
                startActivity(intent);
            }
        });
        // Registers this fragment for the location callbacks that drive check-in.
        setOnLocationUpdate(this);

        if (loginPojo.isAllow_lead_addition()) {
            fabAddLead.show();
        } else
            fabAddLead.hide();

        // Another user's list never allows adding, whatever the login allows.
        if (isOtherUser) {
            fabAddLead.hide();
        }

        // First page, no filter.
        getMreList("", "");
    }


    /**
     * Builds the listing URL. A first page (nextPageUrl "") starts from the listing address, "?"
     * and the filter; for another user profile_user is added, with "&" only when a filter exists.
     * With id "7", filter "" gives ".../lead-listing/?profile_user=7" and filter "status=1" gives
     * ".../lead-listing/?status=1&profile_user=7". A later page joins the filter to the next link
     * with "&".
     */
    public void getMreList(String nextPageUrl, String url) {
        String url_ = "";
        if (nextPageUrl.equalsIgnoreCase("")) {
            url_ = "https://circulation.example/mre/api/lead-listing/?" + url;
            if (url.isEmpty()) {
                if (isOtherUser) {
                    url_ = url_.concat("profile_user=" + id);
                }
            } else {
                if (isOtherUser) {
                    url_ = url_.concat("&profile_user=" + id);
                }
            }
        } else {
            url_ = nextPageUrl + "&" + url;
        }

        // An empty filter on a later page leaves a trailing "&": next link "...?page=2" becomes
        // "...?page=2&", and cutting the last character sends "...?page=2".
        if (url_.endsWith("&"))
            url_ = url_.substring(0, url_.length() - 1);
        Log.d("url", url_);
        // Every page is tagged with the fixed listing address, which the response handler compares
        // requestUrl against, so the query string does not affect routing.
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://circulation.example/mre/api/lead-listing/", url_, true, false);

    }

    /**
     * Posts a check-in as a task completion with attendance type "checkin" and task type "2", plus
     * location and, when not null, the address; the string callback handles the reply.
     */
    public void checkInAndCheckout(String lat, String lng, String address) {
        params = new HashMap<>();
        params.put("attendance_type", "checkin");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("task_type", "2");
        if (address != null)
            params.put("address", address);
        new MyJsonRequest(getActivity(), this).postRequest("https://circulation.example/frs/api/complete-task/", "https://circulation.example/frs/api/complete-task/", true, params, "");
    }


    /**
     * Asks the user to confirm the resolved address. Check In posts the given coordinates with the
     * address from CommonMethods; try again requests a new location, which comes back through
     * getUpdatedLocation.
     */
    private void showDialog(final String latitude, final String longitude) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // An empty address shows a retry prompt instead of the address.
            builder.setMessage(currentAddress.isEmpty() ? "Couldn't find the location.Please try again to fetch you location" : currentAddress + ". Are you sure address is correct?")
                    .setTitle("Your current address")
                    .setCancelable(false)
                    .setPositiveButton("Check In", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            checkInAndCheckout(latitude, longitude, CommonMethods.getAddress());
                        }
                    }).setNeutralButton("try again", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestForLocation();
                        }
                    })
                    .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            // A dialog already on screen is closed first, so a new location result replaces it
            // rather than stacking another.
            if (alert != null) {
                if (alert.isShowing())
                    alert.dismiss();
            }
            alert = builder.create();
            alert.show();
        }
    }


    /**
     * Asks the server whether the user is checked in; the JSONObject callback acts on the answer.
     */
    private void isUserCheckIn() {
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://circulation.example/frs/api/is-user-checked-in/",
                "https://circulation.example/frs/api/is-user-checked-in/", true, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.lead_list_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_mark);
        // The mark item follows the add button's rules: shown only when the login allows lead
        // addition and the list is not another user's.
        if (loginPojo.isAllow_lead_addition())
            menuItem.setVisible(true);
        else
            menuItem.setVisible(false);

        if (isOtherUser) {
            menuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_Filter: {

                // Hands every current filter value to the filter screen; the same keys are read
                // back in onActivityResult under request code 2.
                Intent intent = new Intent(getActivity(), LeadListFilterActivity.class);
                intent.putExtra("selectedMap", selectedMap);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("bookingType", bookingType);
                intent.putExtra("interestedValue", interestedValue);
                intent.putExtra("giftStatus", giftStatus);
                intent.putExtra("selectedScheme", selectedScheme);
                intent.putExtra("selectedUser", selectedUser);
                intent.putExtra("selectedSchemeCode", selectedSchemeCode);
                intent.putExtra("selectedUserId", selectedUserId);
                // The list extras are added only when they are non-empty.
                if (selectedSchemeArrayList != null && selectedSchemeArrayList.size() > 0) {
                    intent.putExtra("selectedSchemeArrayList", selectedSchemeArrayList);
                }
                if (selectedAddedUserType != null && selectedAddedUserType.size() > 0) {
                    intent.putExtra("selectedAddedUserType", selectedAddedUserType);
                }
                intent.putExtra("isOtherUser", isOtherUser);
                startActivityForResult(intent, 2);
                return true;
            }

            case R.id.clear_Filter: {

                // Resets every filter value and starts a new row list, then reloads the first
                // page, which builds a new adapter over it.
                mreListArrayList = new ArrayList<>();
                selectedSchemeArrayList = new ArrayList<>();
                selectedAddedUserType = new ArrayList<>();
                selectedUserId = "";
                selectedScheme = "";
                selectedSchemeCode = "";
                selectedUser = "";
                urlToAppend = "";
                selectedMap.clear();
                interestedValue = "";
                bookingType = "";
                giftStatus = "";
                startDate = "";
                endDate = "";
                getMreList("", "");
                return true;
            }

            case R.id.action_mark: {
                // The mark item opens the gift list.
                startActivity(new Intent(getActivity(), GiftListActivity.class));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add_lead: {
                // Adding a lead waits on the check-in status.
                isUserCheckIn();
                break;
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, JSONObject responseObject, String headerTag) {
        if (isSuccess) {
            if (requestUrl.equalsIgnoreCase("https://circulation.example/mre/api/lead-listing/")) {
                mreListPojo = new Gson().fromJson(responseObject.toString(), LeadListPojo.class);
                // A missing or empty results list counts as no data.
                if (mreListPojo.getResults() != null && mreListPojo.getResults().size() > 0) {
                    mreListArrayList.addAll(mreListPojo.getResults());
                    // First pages get a new adapter over the current list; later pages reuse the
                    // adapter and clear the flag.
                    if (!isLoadMore) {
                        leadsListAdapter = new LeadsListAdapter(getActivity(), mreListArrayList);
                        leadsList.setAdapter(leadsListAdapter);
                    } else {
                        leadsListAdapter.notifyDataSetChanged();
                        isLoadMore = false;
                    }
                } else {
                    // An empty first page, such as a filter with no matches, empties both the row
                    // list and the adapter so earlier rows do not stay on screen.
                    if (!isLoadMore) {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "No lead found", Toast.LENGTH_SHORT).show();
                        if (leadsListAdapter != null) {
                            if (leadsListAdapter.getMreListArrayList() != null && leadsListAdapter.getMreListArrayList().size() > 0) {
                                if (mreListArrayList.size() > 0)
                                    mreListArrayList.clear();
                                leadsListAdapter.clear();
                            }
                        }
                    } else {
                        // An empty later page only tells the user and clears the flag; rows
                        // already loaded stay.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "No more lead found", Toast.LENGTH_SHORT).show();
                        isLoadMore = false;
                    }
                }
                // Ends the list's loading state whether or not rows arrived.
                leadsList.onLoadMoreComplete();
            } else if (requestUrl.equalsIgnoreCase("https://circulation.example/frs/api/is-user-checked-in/")) {
                attendanceCheckPojo = new Gson().fromJson(responseObject.toString(), IsAttendanceMarked.class);
                if (attendanceCheckPojo.isSuccess()) {
                    // Being checked in or having done the final checkout both go straight to the
                    // add-lead screen with request code 1; only the remaining case asks for a
                    // check-in.
                    if (attendanceCheckPojo.getDetails().isIs_checked_in()) {
                        Intent intent = new Intent(getActivity(), AddNewLeadActivityNew1.class);
                        intent.putExtra("lead_type", 101);
                        startActivityForResult(intent, 1);
                    } else if (attendanceCheckPojo.getDetails().isIs_final_checkout()) {
                        Intent intent = new Intent(getActivity(), AddNewLeadActivityNew1.class);
                        intent.putExtra("lead_type", 101);
                        startActivityForResult(intent, 1);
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
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 1 comes back from the add-lead screen: the list restarts from the first
                // page with the current filter.
                case 1:
                    mreListArrayList = new ArrayList<>();
                    getMreList("", urlToAppend);
                    break;
                // Code 2 comes back from the filter screen.
                case 2: {
                    urlToAppend = data.getStringExtra("urlToAppend");
                    Log.d("url", urlToAppend);
                    // A leading "&" is dropped so the filter can follow "?" directly: "&status=1"
                    // becomes "status=1".
                    if (urlToAppend.startsWith("&"))
                        urlToAppend = urlToAppend.substring(1);
                    selectedMap = (HashMap<String, ArrayList<BaseFilterPojo>>) data.getSerializableExtra("selectedMap");
                    startDate = data.getStringExtra("startDate");
                    interestedValue = data.getStringExtra("interestedValue");
                    endDate = data.getStringExtra("endDate");
                    bookingType = data.getStringExtra("bookingType");
                    giftStatus = data.getStringExtra("giftStatus");
                    selectedScheme = data.getStringExtra("selectedScheme");
                    selectedUser = data.getStringExtra("selectedUser");
                    selectedSchemeCode = data.getStringExtra("selectedSchemeCode");
                    selectedUserId = data.getStringExtra("selectedUserId");
                    // The list extras are read only when present; otherwise the previous
                    // selections are kept.
                    if (data.hasExtra("selectedSchemeArrayList")) {
                        selectedSchemeArrayList = data.getParcelableArrayListExtra("selectedSchemeArrayList");
                    }
                    if (data.hasExtra("selectedAddedUserType")) {
                        selectedAddedUserType = data.getParcelableArrayListExtra("selectedAddedUserType");
                    }
                    // A new row list before reloading makes the first-page reply replace the rows
                    // instead of adding to them.
                    mreListArrayList = new ArrayList<>();
                    getMreList("", urlToAppend);
                    break;
                }
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, String response, String headerTag) {
        if (isSuccess) {
            if (requestUrl.equalsIgnoreCase("https://circulation.example/frs/api/complete-task/")) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // "success" is read with getBoolean, so a reply without it throws and is only
                    // logged by the catch below.
                    if (responseObject.getBoolean("success")) {
                        // Closes the last dialog shown, then opens the add-lead screen with
                        // request code 1, so a saved lead reloads the list.
                        alert.dismiss();
                        Toast.makeText(getActivity(), "Attendance Marked Successfully.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), AddNewLeadActivityNew1.class);
                        intent.putExtra("lead_type", 101);
                        startActivityForResult(intent, 1);
                    } else {
                        // A refusal only shows the server's msg; no dialog is shown again.
                        Toast.makeText(getActivity(), responseObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Non-cancelable prompt: Check In starts a location request whose result arrives in
     * getUpdatedLocation and leads to the address confirmation in showDialog.
     */
    private void showCheckinDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Welcome, Your attendance is not marked for today. Please check in to start.")
                    .setCancelable(false)
                    .setPositiveButton("Check In", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            requestForLocation();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("Back", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            alert = builder.create();
            alert.setTitle("Check In");
            alert.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Only a map holding "address" moves on: the address is stored and the confirmation dialog is
     * shown with the map's lat and lng strings.
     */
    @Override
    public void getUpdatedLocation(HashMap<String, String> mapLocation) {
        Log.d("location", "upated location");
        if (mapLocation.containsKey("address")) {
            currentAddress = mapLocation.get("address");
            showDialog(mapLocation.get("lat"), mapLocation.get("lng"));
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void getAddress(String s) {

    }
}
