/*
 * Runs the app's main screen: a navigation drawer whose header holds an expandable menu built from
 * the logged-in user's permissions, a container whose fragment is swapped by menu and drawer
 * choices, and a floating button that starts order entry. The button's path goes from a location
 * update to a check-in query, then to either the order dialog or a check-in prompt, and a
 * successful check-in reply also opens the order dialog. On resume it posts locally stored orders
 * one by one from a background thread and deletes each stored row once the server accepts it.
 * Replies are matched to orders by an index carried in the request tag. Login data, the menu lists
 * and the sync fields are shared state that these callbacks read and change.
 */
package com.ixrino.circulation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.ixrino.circulation.adapter.ExpandableListAdapter;
import com.ixrino.circulation.fieldreporting.MyCalenderActivity;
import com.ixrino.circulation.fragments.DashboardFragmentWithTab;
import com.ixrino.circulation.fragments.DashboardFragment;
import com.ixrino.circulation.fragments.MakeEntryFragment;
import com.ixrino.circulation.fragments.MarkAttendanceFragment;
import com.ixrino.circulation.fragments.MreDashBoardFragment;
import com.ixrino.circulation.fragments.SoldUnsoldFragment;
import com.ixrino.circulation.fragments.TransferMoneyFragment;
import com.ixrino.circulation.interfaces.OnLocationUpdate;
import com.ixrino.circulation.mrereporting.AttendanceDashBoardFragment;
import com.ixrino.circulation.mrereporting.FollowUpReportFragment;
import com.ixrino.circulation.mrereporting.MapLatLngFragment;
import com.ixrino.circulation.mrereporting.MarkLeaveFragment;
import com.ixrino.circulation.mrereporting.MreLandingFragment;
import com.ixrino.circulation.mrereporting.MreLeadFollowUpFragment;
import com.ixrino.circulation.mrereporting.RenewalListActivity;
import com.ixrino.circulation.mrereporting.SavedCalledFragment;
import com.ixrino.circulation.mrereporting.UserFragment;
import com.ixrino.circulation.pojo.ExpandedMenuModel;
import com.ixrino.circulation.pojo.IsAttendanceMarked;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.Transaction;
import com.ixrino.circulation.scancoupon.AgencyDetailAcitivity;
import com.ixrino.circulation.scancoupon.AgencyListFragment;
import com.ixrino.circulation.scancoupon.PendingRedeemCouponFragment;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.ConnectionDetector;
import com.ixrino.circulation.utils.JSONSaver;
import com.ixrino.circulation.utils.LocationClass;
import com.ixrino.circulation.utils.MenuClass;
import com.ixrino.circulation.utils.PermissionUtils;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.vendor.OfftakeDateDashboardFragment;
import com.ixrino.circulation.vendor.UnsoldOfftakeDashboardFragment;
import com.ixrino.circulation.vendor.VendorOfttakeFragment;
import com.ixrino.circulation.volley.MyJsonRequest;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the listener for the drawer, the header click, MyJsonRequest replies and errors, filter
 * changes from the attendance dashboard, menu child clicks and location updates, so all of those
 * callbacks arrive on this one object and share its fields.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, MyJsonRequest.OnServerResponse, AttendanceDashBoardFragment.FilterChange, ExpandableListView.OnChildClickListener, OnLocationUpdate {
    /**
     * Request code for the profile screen; onActivityResult uses it to read the login data again
     * and refresh the header image.
     */
    private static final int PROFILE = 201;
    ArrayList<String> permissions = new ArrayList<>();
    /**
     * Adds one step to progressDoalog for each message handled, so startProgress must have created
     * the dialog before any message arrives.
     */
    Handler handle = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            progressDoalog.incrementProgressBy(1);
        }
    };
    public static boolean isPermissionGranted;
    /**
     * ListView
     */
    ExpandableListView expandableList;
    ExpandableListAdapter mMenuAdapter;
    List<String> listDataHeader;

    /**
     * Maps each menu header title to its child items. Home has no entry, and prepareListData
     * removes every header whose list is empty, so each key left here is also a title in
     * listDataHeader.
     */
    HashMap<String, List<ExpandedMenuModel>> listDataChild;
    ///This is for navigation view
    private NavigationView navigationView;
    private Toolbar toolbar;
    private FloatingActionButton fab;
    private PrefManager prefManager;
    private TextView userName, userEmail;
    private String loginResponse;
    private LoginPojo loginPojo;
    /**
     * Offline orders of the current sync. Replies to add-order posts find their order here by
     * index, so the list must stay the same while a sync runs, which checkDB keeps by refusing to
     * start while syncThread is alive.
     */
    private ArrayList<Transaction> orderArrayList;
    private int userType;
    private LinearLayout headerLayout;
    private HashMap<String, String> params;
    private ProgressDialog progressDoalog;
    private CircleImageView imageView;

    private HashMap<String, String> parameters;
    /**
     * uploadSize is the number of orders in the current sync and uploadIndex the position of the
     * order being posted; both are written on the sync thread and read when replies arrive.
     */
    private int uploadSize = 0, uploadIndex = 0;
    /**
     * The running sync thread, kept so that checkDB can skip a new sync while the previous one is
     * still alive.
     */
    private Thread syncThread;
    Toast mToast;
    LocationRequest mLocationRequest;
    /**
     * Index of the Calls header after empty groups are removed; onCreate expands that group for
     * user type 22, and it stays 0 if no Calls header exists.
     */
    private int listpostion = 0;
    private String type;
    protected LocationManager locationManager;
    boolean checkGPS = false;
    boolean checkNetwork = false;
    boolean canGetLocation = false;
    /**
     * When true, the floating button first asks the server whether the user has checked in.
     * Opening the sold/unsold screen sets it false, so the order dialog opens directly, and
     * opening the tabbed dashboard sets it back to true.
     */
    boolean shouldAskforAttendence = true;
    /**
     * Marks that the floating button is waiting for a location; getUpdatedLocation clears it when
     * an address arrives, so only the first address after a press continues the order flow.
     */
    boolean isFabButtonClicked = false;
    /**
     * Profile image URL loaded into the header at start; onActivityResult compares the stored URL
     * against it to decide whether to load the image again.
     */
    private String imageUrl = "";
    private LocationClass locationClass;
    private double latitude;
    private double longitude;
    private String currentAddress;
    /**
     * Set only from the first grant result of requests 101 and 102. Until such a result arrives it
     * is false, so the floating button asks for permissions again instead of asking for a
     * location.
     */
    private boolean locationPermission;
    private Location mLastLocation;
    private PermissionUtils permissionUtils;
    private IsAttendanceMarked attendanceCheckPojo;
    private AlertDialog alert;
    /**
     * Group currently expanded in the drawer menu, or -1 when none is; the expand listener uses it
     * to collapse the previous group.
     */
    private int lastExpandedPosition = -1;

    /**
     * Sets up the toolbar, the drawer, the floating button and the expandable menu. It parses the
     * stored login response first, because the user type, the button's visibility, the header
     * fields and the menu items all depend on it, so it assumes a login response has been saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        prefManager = new PrefManager(this);
        loginResponse = prefManager.getLoginResponse();
        // loginPojo is read throughout this class: user type, order permission, header fields,
        // menu items, and the user name sent with each offline order.
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        orderArrayList = new ArrayList<>();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        userType = CommonMethods.getUserType(loginPojo.getUser_type());
        locationClass = new LocationClass(this);
        setOnLocationUpdate(this);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        // Each press sets isFabButtonClicked. Where runtime permissions apply, it asks for a
        // location only if location permission was granted in this run; otherwise it requests the
        // five permissions with code 101. The flag stays set until an address arrives, so a later
        // location update still continues the flow.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFabButtonClicked = true;
                if (CommonMethods.shouldAskPermission()) {

                    if (MainActivity.this.locationPermission) {
                        requestForLocation();


                    } else {
                        String[] PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(MainActivity.this, PERMISSION, 101);
                    }
                } else {
                    requestForLocation();
                }

            }
        });
        if (loginPojo.isAllow_add_order()) {
            shouldAskforAttendence=true;
            fab.show();
        } else {
            fab.hide();
        }


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu icon to the drawer, and syncState sets the icon to
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(MainActivity.this);

        // The header layout opens the profile screen when tapped, and the expandable menu lives
        // inside the header view rather than in the NavigationView's own menu.
        headerLayout = (LinearLayout) navigationView.getHeaderView(0).findViewById(R.id.header);
        headerLayout.setOnClickListener(this);

        userName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.userName);
        imageView = (CircleImageView) navigationView.getHeaderView(0).findViewById(R.id.imageView);
        userEmail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.userEmail);
        expandableList = (ExpandableListView) navigationView.getHeaderView(0).findViewById(R.id.navigationmenu);
        // The image is loaded only when a URL is present, and imageUrl keeps it for the comparison
        // made after the profile screen returns.
        if (loginPojo.getProfile_image_url() != null && !loginPojo.getProfile_image_url().isEmpty()) {
            imageUrl = loginPojo.getProfile_image_url();
            Picasso.with(this).load(loginPojo.getProfile_image_url())
                    .into(imageView);
        }
        userName.setText(loginPojo.getName());

        if (loginPojo.getEmail() != null && !loginPojo.getEmail().equalsIgnoreCase("")) {
            userEmail.setText(loginPojo.getEmail());
        }
        // init commits the home fragment before onNewIntent runs, so a launch intent with type 1
        // replaces it with the follow-up screen, because the later replace wins.
        init(toolbar);
        // Asks for location, storage and camera together under code 101. The result handler reads
        // the grants by these positions: 0 for fine location, 2 for reading storage and 4 for
        // camera.
        if (CommonMethods.shouldAskPermission()) {
            String[] PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSION, 101);
        }
        onNewIntent(getIntent());
        // The menu data must be built before the adapter is created, since the adapter receives
        // listDataHeader and listDataChild at construction.
        prepareListData();

        mMenuAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild,expandableList);

        // Setting the list adapter for the ExpandableListView
        expandableList.setAdapter(mMenuAdapter);
        mMenuAdapter.setUserType(userType);
        // For user type 22 the Calls group opens at start. lastExpandedPosition is set by hand
        // because the expand listener is attached only after this call and so does not record it.
        if (userType == 22) {


            expandableList.expandGroup(listpostion, true);
            lastExpandedPosition=listpostion;
        }
        expandableList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        expandableList.setOnChildClickListener(this);
        // Keeps at most one group open: with group 2 open, expanding group 4 collapses 2 and
        // records 4.
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    expandableList.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }


        });
        // Only group 0, Home, has a click action here: it clears every child selection, opens
        // DashboardFragment and closes the drawer. Returning false lets the list still expand or
        // collapse the clicked group as usual.
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = null;

                // Group 0 is Home. It has no children entry, so it opens DashboardFragment directly
                // from the group click.
                if (groupPosition == 0) {
                    mMenuAdapter.setHomeSelected(true);
                    // Walks every header; Home has no entry in listDataChild and is skipped, as is
                    // any header whose list is null.
                    for (int i = 0; i < listDataHeader.size(); i++) {
                        if (listDataChild.containsKey(listDataHeader.get(i))) {


                            // Because there is a 2d array
                            List<ExpandedMenuModel> childCurrentlyLookingAt = listDataChild.get(listDataHeader.get(i));

                            if (childCurrentlyLookingAt != null) {

                                for (int j = 0; j < childCurrentlyLookingAt.size(); j++) {
                                    childCurrentlyLookingAt.get(j)
                                            .setSelected(false);


                                }
                            }
                        }

                    }
                    // The group's title becomes the toolbar title; concatenating with an empty
                    // string turns the adapter's group object into a String.
                    toolbar.setTitle(""+mMenuAdapter.getGroup(groupPosition));
                    fragment = new DashboardFragment();
                    fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                    fab.hide();
                    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START);
                    }


                }else{
                    mMenuAdapter.setHomeSelected(false);
                }

                // Redraws the menu so the Home highlight and the cleared child selections show at
                // once.
                mMenuAdapter.notifyDataSetChanged();
                return false;
            }

        });


    }


    /**
     * Handles new intents and, through the call in onCreate, the launch intent. Only a type extra
     * of "1" acts: it opens the follow-up fragment under tag followup, the tag onActivityResult
     * later uses for request 2005.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        if (type != null && type.equals("1")) {
            Fragment fragment = new MreLeadFollowUpFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "followup").commit();

            fab.hide();
        }
    }

    /**
     * Always sends a check-in, with attendance_type checkin and task_type 2, using the given
     * coordinates as strings; the address field is left out when add is null. The reply arrives in
     * the String overload of getJsonFromServer, which opens the order dialog on success.
     */
    public void checkInAndCheckout(String lat, String lng, String add) {
        params = new HashMap<>();
        params.put("attendance_type", "checkin");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("task_type", "2");
        if (add != null) {
            params.put("address", add);
        }
        new MyJsonRequest(this, this).postRequest("https://backend.example/frs/api/complete-task/", "https://backend.example/frs/api/complete-task/", true, params, "");

    }


    /**
     * Asks the server whether the user is checked in. The JSONObject overload of getJsonFromServer
     * reads the reply and shows either the order dialog or the check-in prompt.
     */
    private void isUserCheckIn() {
        new MyJsonRequest(this, this).getJsonFromServer("https://backend.example/frs/api/is-user-checked-in/", "https://backend.example/frs/api/is-user-checked-in/", true, false);

    }

    /**
     * Runs on every return to this screen. The update dialog therefore reappears each time while
     * the server reports a newer version, and a sync starts whenever stored orders wait, the
     * device is online and no earlier sync is still running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 49 is the version code of this build
        if (loginPojo.getLatest_android_version() > 49) {
            showUpdateDialog();
        }
        // Orders kept while offline are sent when the app comes back online.
        if (ConnectionDetector.isConnectingToInternet(this)) checkDB();
        // A stored save time of 0 means the lead context data has never been fetched. Otherwise
        // CommonMethods.checkTimeDifference decides whether to fetch again. A successful fetch
        // stores the current time, which holds back the next fetch.
        if (prefManager.gettimeforSavingData() == 0) {
            apiForSaveAsDraft();

        } else {
            if (CommonMethods.checkTimeDifference(prefManager.gettimeforSavingData())) {
                apiForSaveAsDraft();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant, fine location, sets locationPermission; coarse location at
        // position 1 and write storage at position 3 are not read.
        if (requestCode == 101) {
            // An empty result array changes nothing, and no toast is shown.
            if (grantResults.length > 0) {
                boolean readStorage = false;
                boolean camera = false;

                // If fewer than five results come back, readStorage or camera stays false and its
                // toast still shows. For example, two results give a location answer plus both the
                // storage and the camera toasts.
                for (int i = 0; i < grantResults.length; i++) {
                    if (i == 0) {
                        locationPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                    if (i == 2)
                        readStorage = (grantResults[2] == PackageManager.PERMISSION_GRANTED);
                    if (i == 4)
                        camera = (grantResults[4] == PackageManager.PERMISSION_GRANTED);
                }

                if (!locationPermission) {
                    Toast.makeText(this, "Permission to fetch location is denied. Please go to Setting->Permission to enable.", Toast.LENGTH_SHORT).show();

                }
                if (!readStorage) {
                    Toast.makeText(this, "Permission to read internal storage is denied. Please go to Setting->Permission to enable.", Toast.LENGTH_SHORT).show();

                }
                if (!camera) {
                    Toast.makeText(this, "Permission to access camera is denied. Please go to Setting->Permission to enable.", Toast.LENGTH_SHORT).show();

                }

            }

        } else if (requestCode == 102) {
            // For code 102 only the first result counts.
            if (grantResults.length > 0) {

                for (int i = 0; i < grantResults.length; i++) {
                    if (i == 0) {
                        locationPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }

                }

                if (!locationPermission) {
                    Toast.makeText(this, "Permission to fetch location is denied. Please go to Setting->Permission to enable.", Toast.LENGTH_SHORT).show();

                } else {
                    // On a location grant, the first attached fragment found among the tags
                    // calender, mreLead and map, checked in that order, has its
                    // buildGoogleApiClient called.
                    if (getSupportFragmentManager().findFragmentByTag("calender") instanceof MarkAttendanceFragment) {
                        ((MarkAttendanceFragment) getSupportFragmentManager().findFragmentByTag("calender")).buildGoogleApiClient();
                    } else if (getSupportFragmentManager().findFragmentByTag("mreLead") instanceof MreLandingFragment) {
                        ((MreLandingFragment) getSupportFragmentManager().findFragmentByTag("mreLead")).buildGoogleApiClient();
                    } else if (getSupportFragmentManager().findFragmentByTag("map") instanceof MapLatLngFragment) {
                        ((MapLatLngFragment) getSupportFragmentManager().findFragmentByTag("map")).buildGoogleApiClient();
                    }
                }

            }

        }

    }



    /**
     * Back first closes an open drawer. With the drawer closed it asks for confirmation before
     * finishing the activity instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitAlertDialog();
        }
    }


    /**
     * Closes the drawer and marks the clicked child as the only selected one across all groups. It
     * then sets the toolbar title and opens the screen whose navigation id the adapter gives for
     * that child. Returning false leaves the click unconsumed for the list.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        mMenuAdapter.setHomeSelected(false);
        // Entry i of listDataChild is paired with header i + 1 because Home at position 0 has no
        // child entry. This holds while Home is the first header and every other remaining header
        // has an entry, as prepareListData leaves it. For example, clicking group 2, child 1
        // selects only the second child of header 2.
        for (int i = 0; i < listDataChild.size(); i++) {
            if (listDataChild.containsKey(listDataHeader.get(i + 1))) {


                // Because there is a 2d array
                List<ExpandedMenuModel> childCurrentlyLookingAt = listDataChild.get(listDataHeader.get(i + 1));

                if (childCurrentlyLookingAt != null) {

                    for (int j = 0; j < childCurrentlyLookingAt.size(); j++) {
                        if (i + 1 == groupPosition
                                && j == childPosition)
                            childCurrentlyLookingAt.get(j)
                                    .setSelected(true);
                        else
                            childCurrentlyLookingAt.get(j)
                                    .setSelected(false);


                    }
                }
            }

        }
        mMenuAdapter.notifyDataSetChanged();
        // Maps the clicked position to a fixed navigation id. Id 10 opens a separate activity, so
        // the toolbar title is left unchanged for it.
        int id2 = mMenuAdapter.getChildIdForNavigation(groupPosition, childPosition);
        if (id2 != 10)
            toolbar.setTitle(mMenuAdapter.getChildName(groupPosition,
                    childPosition));
        // Ids with no case here, such as 14 to 18, only change the selection and the title. The
        // tags given to fragments are the ones onActivityResult, onFilterChange and the permission
        // handler look up.
        switch (id2) {
            //Dashboard


            case 0:

                fragment = new MreDashBoardFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "mreDashboard").commit();


                fab.hide();

                break;
            case 1:
                fragment = new AttendanceDashBoardFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "Attendance").commit();

                fab.hide();

                break;

            case 2:
                fragment = new FollowUpReportFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                fab.hide();
                break;
            //sold Unsold

            case 3:

                fragment = new DashboardFragmentWithTab();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                shouldAskforAttendence=true;
                fab.hide();

                break;
            // The sold/unsold screen is the one that shows the floating button, and from there a
            // press skips the attendance check.
            case 4:
                shouldAskforAttendence=false;
                fragment = new SoldUnsoldFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();


                fab.show();

                break;


            //Calls
            case 5:
                fragment = new MreLandingFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "mreLead").commit();
                fab.hide();

                break;
            case 6:

                fragment = new MreLeadFollowUpFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "followup").commit();
                fab.hide();
                break;
            case 7:
                fragment = new SavedCalledFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "saveCall").commit();
                fab.hide();
                break;
            //MY ATTENDENCE

            case 8:
                fragment = new MarkAttendanceFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "calender").commit();
                fab.hide();

                break;
            case 9:
                fragment = new MarkLeaveFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                fab.hide();

                break;
            // Opens an activity instead of a fragment, so the current fragment stays in the
            // container behind it.
            case 10:
                startActivity(new Intent(MainActivity.this, AgencyDetailAcitivity.class));
                fab.hide();

                break;
            //Team Details
            case 11:

                fragment = new AgencyListFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                fab.hide();

                break;
            case 12:
                fragment = new UserFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "user").commit();

                fab.hide();
                break;
            case 13:
                fragment = new MapLatLngFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "map").commit();
                fab.hide();
                break;

            case 19:
                fragment = new PendingRedeemCouponFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "pending").commit();

                fab.hide();
                break;
            case 20:

                fragment = new VendorOfttakeFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "vendor").commit();

                fab.hide();
                break;
            case 21:

                fragment = new UnsoldOfftakeDashboardFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "offtakeUnsold").commit();

                fab.hide();
                break;
            case 22:

                fragment = new OfftakeDateDashboardFragment();
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "offtakeDate").commit();

                fab.hide();
                break;
            case 23:
                startActivity(new Intent(MainActivity.this, MyCalenderActivity.class));
                fab.hide();
                break;

        }

        return false;
    }

    /**
     * Handles items of the NavigationView's own menu, with the same targets and tags as the
     * expandable menu. The unsold and cre groups are hidden on every selection, and only the
     * unsold item shows its group again. The drawer always closes, and true marks the item as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;

        int id = item.getItemId();
        navigationView.getMenu().setGroupVisible(R.id.menu_unsold, false);
        navigationView.getMenu().setGroupVisible(R.id.menu_cre, false);
        if (id == R.id.nav_home) {
            toolbar.setTitle(item.getTitle());
            fragment = new DashboardFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            fab.hide();
        } else if (id == R.id.nav_dashboard) {
            toolbar.setTitle(item.getTitle());
            fragment = new DashboardFragmentWithTab();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            shouldAskforAttendence=true;
            fab.hide();
        } else if (id == R.id.nav_sold) {
            shouldAskforAttendence=false;
            toolbar.setTitle(item.getTitle());
            fragment = new SoldUnsoldFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            fab.show();
        } else if (id == R.id.nav_barcode) {
            startActivity(new Intent(MainActivity.this, AgencyDetailAcitivity.class));
            fab.hide();
        } else if (id == R.id.nav_summary) {
            toolbar.setTitle(item.getTitle());
            fragment = new AgencyListFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            fab.hide();
        } else if (id == R.id.nav_field_reporting) {
            toolbar.setTitle(item.getTitle());
            fragment = new MarkAttendanceFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "calender").commit();
            fab.hide();
        } else if (id == R.id.nav_leads) {
            toolbar.setTitle(item.getTitle());
            fragment = new MreLandingFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "mreLead").commit();
            fab.hide();
        } else if (id == R.id.nav_save_leads) {
            toolbar.setTitle(item.getTitle());
            fragment = new SavedCalledFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "saveCall").commit();
            fab.hide();
        } else if (id == R.id.nav_leads_dashboard) {
            toolbar.setTitle(item.getTitle());
            fragment = new MreDashBoardFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "mreDashboard").commit();
            fab.hide();
        } else if (id == R.id.nav_attendance_dashboard) {
            toolbar.setTitle(item.getTitle());
            fragment = new AttendanceDashBoardFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "Attendance").commit();
            fab.hide();
        } else if (id == R.id.nav_followup) {
            toolbar.setTitle(item.getTitle());
            fragment = new MreLeadFollowUpFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "followup").commit();
            fab.hide();
        } else if (id == R.id.nav_lat_lng) {
            toolbar.setTitle(item.getTitle());
            fragment = new MapLatLngFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "map").commit();
            fab.hide();
        } else if (id == R.id.nav_mark_leave) {
            toolbar.setTitle(item.getTitle());
            fragment = new MarkLeaveFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            fab.hide();
        } else if (id == R.id.nav_renewals) {

            // Starts the renewals screen after 100 ms, so the drawer close below begins first. The
            // toolbar title and the floating button are left as they are.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, RenewalListActivity.class);
                    startActivity(intent);
                }
            }, 100);

        } else if (id == R.id.nav_followup_dashboard) {
            toolbar.setTitle(item.getTitle());
            fragment = new FollowUpReportFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            fab.hide();
        } else if (id == R.id.nav_user) {
            toolbar.setTitle(item.getTitle());
            fragment = new UserFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "user").commit();
            fab.hide();
        } else if (id == R.id.unsold) {
            navigationView.getMenu().setGroupVisible(R.id.menu_unsold, true);
            navigationView.getMenu().setGroupVisible(R.id.menu_cre, false);


        } else if (id == R.id.nav_make_entry) {
            toolbar.setTitle(item.getTitle());
            fragment = new MakeEntryFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "makeEntry").commit();

            fab.hide();
        } else if (id == R.id.nav_transfer) {
            toolbar.setTitle(item.getTitle());
            fragment = new TransferMoneyFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment, "transfer").commit();
            fab.hide();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the home screen with the title Home. It hides the floating button, also for users
     * allowed to add orders, until a screen that shows it is opened.
     */
    public void init(Toolbar toolbar) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        toolbar.setTitle("Home");
        fragment = new DashboardFragment();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
        fab.hide();
    }

    public void checkDB() {

        // Sync runs only when the local table has rows and no earlier sync is still posting them.
        // orderArrayList is reassigned here, and the response handler deletes rows by index into
        // this same list.
        if (AppController.newDBAdapter.getCount() > 0 && (syncThread == null || !syncThread.isAlive())) {
            orderArrayList = AppController.newDBAdapter.retrieveAllData();
            startProgress(orderArrayList.size(), orderArrayList);
        }
    }

    /**
     * Shows an indeterminate spinner and starts the sync thread. The dialog is closed only by the
     * reply for the last index, in the string reply handler.
     */
    public void startProgress(final int size, final ArrayList<Transaction> orderArrayList) {
        progressDoalog = new ProgressDialog(MainActivity.this);
        progressDoalog.setMessage("Please wait while we are syncing your offline orders.");
        progressDoalog.setTitle("Syncing Data");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.setIndeterminate(true);
        progressDoalog.show();
        // Orders are posted from a background thread with a 2 s pause before each. uploadIndex is
        // set just before each post, and each post's tag carries it, so that a reply that comes
        // after the next post still removes its own order.
        syncThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // uploadSize is set on the background thread. The handler compares the index
                    // that a reply's tag carries against it to detect the last order.
                    uploadSize = orderArrayList.size();
                    for (int i = 0; i < orderArrayList.size(); i++) {
                        // With three orders, the posts go out at about 2, 4 and 6 seconds with
                        // tags ending 0, 1 and 2. uploadSize is 3, so the reply tagged 2 closes
                        // the dialog.
                        Thread.sleep(2000);
                        uploadIndex = i;
                        postSubmitOrder(orderArrayList.get(i));
                    }
                } catch (Exception e) {
                    // An interrupt during a sleep ends the loop. Orders not yet posted stay in the
                    // local table, since rows are deleted only on a successful reply, and are
                    // picked up by the next sync.
                    e.printStackTrace();
                }
            }
        });
        syncThread.start();
    }

    /**
     * Builds the order form from one stored Transaction and posts it. The first address given to
     * postRequest ends with uploadIndex as read at call time, and that suffix is what the string
     * reply handler parses; the second is the plain endpoint.
     */
    public void postSubmitOrder(Transaction transactions) {

        // params is a shared field, replaced on each call; checkInAndCheckout writes to the same
        // field.
        params = new HashMap<>();
        params.put("user", loginPojo.getUser_name());
        params.put("order_date", transactions.getDay());
        params.put("centre", transactions.getCentre());
        params.put("agency", transactions.getAgency());
        params.put("publication", transactions.getPublication());
        params.put("edition", transactions.getEdition());
        params.put("supply", transactions.getOrder_supplied());
        params.put("received", transactions.getOrder_recieved());
        params.put("fresh_unsold", transactions.getFresh_unsold());
        params.put("old_unsold", transactions.getOld_unsold());
        params.put("nps", transactions.getNps());
        params.put("supplement_shortage", transactions.getSupplementShortage());
        params.put("when_time",transactions.getVan_time());
        params.put("lat",transactions.getLatitude());
        params.put("lng",transactions.getLongitude());
        params.put("address",transactions.getCurrentAddress());
        params.put("remarks",transactions.getRemarks());
        new MyJsonRequest(this, this).postRequest("https://backend.example/api/add-order/" + uploadIndex,
                "https://backend.example/api/add-order/", false, params, "");

    }

    /**
     * Only the drawer header is handled. The drawer closes, and 100 ms later the profile screen
     * opens for result with PROFILE, so onActivityResult can refresh the header.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header:
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                        startActivityForResult(intent, PROFILE);
                        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                    }
                }, 100);

                break;
        }

    }

    /**
     * Receives replies parsed as JSON objects. A false flag or an address not listed here does
     * nothing.
     */
    @Override
    public void getJsonFromServer(boolean flag, String urlType, JSONObject jsonObject, String tag) {
        if (flag) {
            if (urlType.equalsIgnoreCase("https://backend.example/frs/api/is-user-checked-in/")) {
                attendanceCheckPojo = new Gson().fromJson(jsonObject.toString(), IsAttendanceMarked.class);
                // An unsuccessful reply shows nothing. Otherwise a checked-in user gets the order
                // dialog, and anyone else gets the check-in prompt with the address saved by the
                // last location update.
                if (attendanceCheckPojo.isSuccess()) {
                    if (attendanceCheckPojo.getDetails().isIs_checked_in()) {
                        AddOrderDialog();
                    } else {
                       showCheckinDialog(CommonMethods.getAddress());
                    }
                }
            } else if (urlType.equalsIgnoreCase("https://backend.example/mre/api/return-lead-context-data/")) {
                // The lead context reply is saved through JSONSaver, and its save time is stored
                // so that onResume can decide when to fetch again.
                JSONSaver.saveData(this, jsonObject.toString());
                prefManager.timeforSavingData(System.currentTimeMillis());
            }

        }

    }

    /**
     * Receives replies as strings: the add-order replies of the offline sync and the reply to the
     * check-in post.
     */
    @Override
    public void getJsonFromServer(boolean flag, String urlType, String jsonStringObject, String tag) {
        if (flag) {
            if (urlType.startsWith("https://backend.example/api/add-order/")) {
                try {
                    // The tag ends with the index of the order that this reply answers.
                    int index = Integer.parseInt(urlType.substring("https://backend.example/api/add-order/".length()));
                    JSONObject jsonObject1 = new JSONObject(jsonStringObject);
                    boolean success = jsonObject1.optBoolean("success");
                    if (success) {
                        // On success, the row is deleted by the order id found at that index of
                        // orderArrayList. Only the reply for index uploadSize - 1 closes the
                        // dialog, for example index 2 when there are 3 orders.
                        AppController.newDBAdapter.deleteTableRow(orderArrayList.get(index).getOrder_id());
                        if (index == (uploadSize - 1)) {

                            progressDoalog.dismiss();
                            Toast.makeText(this, "All offline orders synced successfully.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A failed reply shows the server's error text only when it answers the
                        // last order. Failed earlier orders keep their rows for the next sync
                        // without a message.
                        if (index == (uploadSize - 1)) {
                            String error = jsonObject1.getString("error");
                            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
                            progressDoalog.dismiss();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (urlType.equalsIgnoreCase("https://backend.example/frs/api/complete-task/")) {
                // A successful check-in goes on to the order dialog.
                try {
                    if (new JSONObject(jsonStringObject).optBoolean("success")) AddOrderDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Forwards results, found by tag, to the fragment that started them, and then calls super.
     * Each case expects a fragment with that tag to be attached. Request 2006 goes to the first of
     * calender, mreLead and map that is attached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 501:
                getSupportFragmentManager().findFragmentByTag("saveCall").onActivityResult(requestCode, resultCode, data);
                break;
            case 1011:
                // UserFrag
                getSupportFragmentManager().findFragmentByTag("user").onActivityResult(requestCode, resultCode, data);
                break;
            case 2001:
                getSupportFragmentManager().findFragmentByTag("calender").onActivityResult(requestCode, resultCode, data);
                break;
            case 2002:
                getSupportFragmentManager().findFragmentByTag("calender").onActivityResult(requestCode, resultCode, data);
                break;
            case 2005:
                getSupportFragmentManager().findFragmentByTag("followup").onActivityResult(requestCode, resultCode, data);
                break;
            case 2006:
                if (getSupportFragmentManager().findFragmentByTag("calender") instanceof MarkAttendanceFragment) {
                    getSupportFragmentManager().findFragmentByTag("calender").onActivityResult(requestCode, resultCode, data);
                } else if (getSupportFragmentManager().findFragmentByTag("mreLead") instanceof MreLandingFragment) {
                    getSupportFragmentManager().findFragmentByTag("mreLead").onActivityResult(requestCode, resultCode, data);
                } else if (getSupportFragmentManager().findFragmentByTag("map") instanceof MapLatLngFragment) {
                    getSupportFragmentManager().findFragmentByTag("map").onActivityResult(requestCode, resultCode, data);
                }
                break;
            case PROFILE:
                // Reads the stored login data again after the profile screen returns. It reloads
                // the header image only when the URL is not empty and differs from the one loaded
                // at start.
                loginPojo = new Gson().fromJson(prefManager.getLoginResponse(), LoginPojo.class);
                if (!imageUrl.equals(loginPojo.getProfile_image_url())) {
                    if (loginPojo.getProfile_image_url() != null && !loginPojo.getProfile_image_url().isEmpty()) {
                        Picasso.with(this).load(loginPojo.getProfile_image_url())
                                .into(imageView);
                    }
                }
                break;
            case 11:
                getSupportFragmentManager().findFragmentByTag("Attendance").onActivityResult(requestCode, resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Cancels the previous toast first, so rapid messages such as server errors or location
     * addresses replace each other instead of queueing.
     */
    public void showAToast(String stringToShow) {
        if (mToast != null)
            mToast.cancel();

        mToast = Toast.makeText(this, stringToShow, Toast.LENGTH_SHORT);
        mToast.show();
    }


    /**
     * The dialog is not cancelable, so the user must choose Yes, which finishes the activity, or
     * No, which closes the dialog.
     */
    public void showExitAlertDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setMessage("Do you want to close this application ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.setTitle("Exit Alert");
        alert11.show();
    }


    /**
     * Offers single or multiple order entry. Each button starts its activity with the slide
     * animation and dismisses the dialog, and Cancel only closes it. The dialog is shown only
     * while the activity is not finishing, since server replies also call this method.
     */
    public void AddOrderDialog() {
        View promptView = getLayoutInflater().inflate(R.layout.add_order_custom_layout, null);
        final Button singleEntryButton = (Button) promptView.findViewById(R.id.singleEntryButton);
        final Button multipleEntryButton = (Button) promptView.findViewById(R.id.multilpleEntryButton);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Add Order");
        builder.setMessage("Please select the type of entry you have to do.");
        builder.setView(promptView);
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final androidx.appcompat.app.AlertDialog alert = builder.create();
        singleEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AddSupplyOrUnsoldActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                alert.dismiss();


            }
        });
        multipleEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MultipleAddOrdersActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                alert.dismiss();
            }
        });
        if (!isFinishing()) {
            alert.show();
        }

    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Update opens the store page for
     * this package through the market scheme. onResume builds a new dialog each time it runs while
     * a newer version is reported.
     */
    public void showUpdateDialog() {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth));
        alertDialogBuilder.setTitle("Update Available");
        alertDialogBuilder.setMessage("A new version of HT Circulation is available. Please update.");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface didialog, int id) {

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + MainActivity.this.getPackageName())));
                didialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Shown when the check-in query says the user is not checked in. Check In sends the
     * coordinates held in CommonMethods together with the address passed in. Back only closes the
     * dialog, so the order flow stops until the next floating button press.
     */
    public void showCheckinDialog(final String add) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Welcome, Your attendance is not marked for today. Please check in to start.")
                .setCancelable(false)
                .setPositiveButton("Check In", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkInAndCheckout(CommonMethods.getLat()+"", CommonMethods.getLng()+"",add);
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        alert = builder.create();
        alert.setTitle("Check In");
        alert.show();
    }


    /**
     * Passes the filter values to the attached fragment tagged Attendance. When no such fragment
     * is attached, the change is dropped.
     */
    @Override
    public void onFilterChange(String start, String end, String agency, String user, String centre) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("Attendance");
        if (fragment instanceof AttendanceDashBoardFragment) {
            (( AttendanceDashBoardFragment ) fragment).getSelectedFragment(start,end,agency,user,centre);
        }
    }

    /**
     * Fetches the lead context data; the JSONObject reply handler saves it and stamps the time
     * that onResume checks.
     */
    private void apiForSaveAsDraft() {
        new MyJsonRequest(this,this).getJsonFromServer("https://backend.example/mre/api/return-lead-context-data/","https://backend.example/mre/api/return-lead-context-data/",true,false);
    }



    /**
     * Every request error shows as a toast that replaces the previous one.
     */
    @Override
    public void onError(String errorMsg) {
        showAToast(errorMsg);
    }

    /**
     * Only updates that carry an address act. The address is shown and stored in CommonMethods for
     * the check-in dialog. If the floating button is waiting, the order flow continues with the
     * attendance query, or goes straight to the order dialog when shouldAskforAttendence is false.
     */
    @Override
    public void getUpdatedLocation(HashMap<String, String> locationMap) {
        if (locationMap.containsKey("address")) {
            currentAddress = locationMap.get("address");
            showAToast(currentAddress);
            CommonMethods.setAddress(currentAddress);
            if(isFabButtonClicked){
                isFabButtonClicked=false;
                if(shouldAskforAttendence) {
                    isUserCheckIn();
                } else{
                    AddOrderDialog();
                }
            }


        }

    }

    @Override
    public void getAddress(String address) {

    }

    /*
 * Preparing the list data
 */
    private void prepareListData() {
        // Builds the headers from the menu_array resource and the child lists from MenuClass for
        // the logged-in user, then removes each header whose group has no children. Positions 1 to
        // 8 of menu_array are read, so it needs at least nine titles. Header 0, Home, never gets
        // an entry and is always kept.
        listDataHeader = new ArrayList<String>();
        String[] titles = getResources().getStringArray(R.array.menu_array);

        listDataHeader.addAll(Arrays.asList(titles));
        MenuClass mc = new MenuClass();
        // Adding child data
        listDataChild = new HashMap<String, List<ExpandedMenuModel>>();

        List<ExpandedMenuModel> dashboard = mc.addItemInListDashBoard(loginPojo);

        List<ExpandedMenuModel> offtake = mc.addItemInListUnsold(loginPojo);

        List<ExpandedMenuModel> calls = mc.addItemInListCalls(loginPojo);

        List<ExpandedMenuModel> myAttendance = mc.addItemInListMyAttendenace(loginPojo);

        List<ExpandedMenuModel> coupen = mc.addItemInListCoupon(loginPojo);

        List<ExpandedMenuModel> teamDetails = mc.addItemInListTeamDetails(loginPojo);


        List<ExpandedMenuModel> vendor = mc.addItemVendor(loginPojo);


        if (dashboard.size() > 0) {
            listDataChild.put(listDataHeader.get(1), dashboard); // Header, Child data
        } else {
            listDataChild.put(listDataHeader.get(1), null);

        }
        if (offtake.size() > 0) {
            listDataChild.put(listDataHeader.get(2), offtake);
        } else {
            listDataChild.put(listDataHeader.get(2), null);

        }
        if (calls.size() > 0) {
            listDataChild.put(listDataHeader.get(3), calls);
        } else {
            listDataChild.put(listDataHeader.get(3), null);

        }

        if (myAttendance.size() > 0) {
            listDataChild.put(listDataHeader.get(4), myAttendance);
        } else {
            listDataChild.put(listDataHeader.get(4), null);

        }

        // Header 5 always gets null, so the loop below always removes it.
        listDataChild.put(listDataHeader.get(5), null);

        if (coupen.size() > 0) {
            listDataChild.put(listDataHeader.get(6), coupen);
        } else {
            listDataChild.put(listDataHeader.get(6), null);

        }
        if (teamDetails.size() > 0) {
            listDataChild.put(listDataHeader.get(7), teamDetails);
        } else {
            listDataChild.put(listDataHeader.get(7), null);

        }
        if (vendor.size() > 0) {
            listDataChild.put(listDataHeader.get(8), vendor);
        } else {
            listDataChild.put(listDataHeader.get(8), null);

        }

        // Removing through the iterator keeps the walk over the map valid.
        // listDataHeader.remove(key) drops the first header equal to that title, so titles are
        // expected to be distinct, as they are also the map keys.
        Iterator it = listDataChild.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<ExpandedMenuModel>> entry = (Map.Entry<String, List<ExpandedMenuModel>>) it.next();
            String key = entry.getKey();

            if (entry.getValue() == null) {
                Log.d("remove", it.toString());
                listDataHeader.remove(key);
                it.remove();

            }

        }
        // Position of the Calls group, expanded at start for this user type

        if (userType == 22) {
            Log.d("OBJECT", listDataHeader + " ");

            // Matches Calls ignoring case. The index is taken after the removals, so it agrees
            // with the group positions the adapter sees.
            for (int i = 0; i < listDataHeader.size(); i++) {
                if (listDataHeader.get(i).equalsIgnoreCase("Calls")) {
                    listpostion = i;
                    break;
                }
            }
        }


    }

}
