/*
 * Shows another user's profile, selected by the "id" intent extra, together with an attendance
 * calendar, a map of their check-in spot and a control to block them. onCreate sends two GET
 * requests, one for profile details and one for attendance. Their JSON replies come back through
 * the JSONObject getJsonFromServer callback, which tells them apart by comparing the url argument
 * with the base address each request passed first. The block flow goes from onClick to a
 * confirmation dialog, then onAgree, then disableUser, and its reply lands in the String callback.
 * The profile reply and onMapReady can arrive in either order, so both share the lat/lng fields.
 */
package com.ixrino.circulation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixrino.circulation.databinding.OtherUserProfileLayoutBinding;
import com.ixrino.circulation.fragments.CheckInCheckDetailFragment;
import com.ixrino.circulation.fragments.ImageDialogFragment;
import com.ixrino.circulation.interfaces.OnAlertOk;
import com.ixrino.circulation.mrereporting.MreLandingFragment;
import com.ixrino.circulation.pojo.GetAttendancePojo;
import com.ixrino.circulation.pojo.OtherUserPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.EventDecorator;
import com.ixrino.circulation.volley.MyJsonRequest;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;

public class OtherUserProfileActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse, View.OnClickListener, OnMapReadyCallback, OnAlertOk {
    /**
     * View binding for other_user_profile_layout. It is set first in onCreate, and every later
     * method reaches views through it.
     */
    OtherUserProfileLayoutBinding binding;
    /**
     * Check-in coordinates. They stay 0.0 until a profile reply carries non-empty "in"
     * coordinates, so a map that is ready first places its marker at 0,0.
     */
    double lat = 0.0;
    double lng = 0.0;
    private SupportMapFragment mapFragment;
    /**
     * Created in onMapReady. The profile reply moves it only after checking that mMap is set, and
     * mMap is set in the same method.
     */
    Marker currentMarker = null;
    private GoogleMap mMap;
    /**
     * The call action item, captured in onCreateOptionsMenu. onBackPressed makes it visible again
     * when it closes the call screen.
     */
    private MenuItem menuItem;
    private OtherUserPojo otherUserPojo;
    /**
     * User id from the launching intent. It is sent with the profile, attendance, call-screen,
     * detail-dialog and disable requests.
     */
    private String id;
    /**
     * First day of the current month. Together with lastOfCurrent (today) it bounds the attendance
     * range for the current month, because days after today cannot be picked.
     */
    private LocalDate firstofCurrent;
    private LocalDate lastOfCurrent;
    /**
     * Local copy of the user's active flag. It is set from the profile reply and flipped after
     * each successful disable reply, and it decides the button look and the value disableUser
     * sends.
     */
    private boolean is_active;
    /**
     * Profile image URL. It is stored only after a non-empty URL was loaded, so the image click
     * does nothing until then.
     */
    private String image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.other_user_profile_layout);
        id = getIntent().getStringExtra("id");
        binding.toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setTitle("Profile");
        // Sent before the map and calendar are set up. Its reply fills the text views
        // asynchronously.
        getUserProfileDetail(id);
        binding.userNameLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.mobileLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.usertypeLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.cityLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.zoneLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.mainCentreLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.regionLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.senioruserNameLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.seniormobileLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.seniorusertypeLabel.setTypeface(Typeface.DEFAULT_BOLD);
        binding.mobileText.setOnClickListener(this);
        binding.seniormobileText.setOnClickListener(this);
        binding.blockButton.setOnClickListener(this);
        binding.ibHide.setOnClickListener(this);
        binding.llLocation.setOnClickListener(this);
        // The map is requested here, and onMapReady runs once it exists. The map view starts
        // hidden below, and ib_hide or ll_location toggle it.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.g_map);
        mapFragment.getMapAsync(this);
        binding.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(image != null && !image.isEmpty()){
                    openActivity(image);
                }
            }
        });

        if (mapFragment != null && mapFragment.getView() != null) {
            mapFragment.getView().setVisibility(View.GONE);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear(Calendar.HOUR_OF_DAY); // clear the time-of-day fields
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        Calendar todayCalendar = (Calendar) calendar.clone();
        todayCalendar.add(Calendar.MONTH,  -1);
        Calendar lastCalendar = (Calendar) calendar.clone();
        lastCalendar.add(Calendar.MONTH,  1);
        // Sets the earliest selectable day to the 1st of the month two months back. For example, a
        // current month of 5 gives the 1st of month 3. The calendar therefore spans three months,
        // ending today.
        LocalDate localDate = LocalDate.of(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), 1);
        localDate = localDate.plusMonths(-2);

        binding.calendarView.state().edit()
                .setMinimumDate(localDate)
                .setMaximumDate(CalendarDay.today())
                .commit();
        binding.calendarView.setSelectedDate(CalendarDay.today());
        // The initial attendance range runs from the first of this month to today. It is ISO
        // formatted by LocalDate.toString, as get-attendance expects.
        firstofCurrent = CalendarDay.today().getDate().with(TemporalAdjusters.firstDayOfMonth());
        lastOfCurrent = CalendarDay.today().getDate();
        getAttendance(firstofCurrent.toString(), lastOfCurrent.toString(), id);
        // On each month swipe, earlier months fetch their whole range, from the 1st to the last
        // day. Returning to the current month refetches the 1st up to today. The maximum date
        // means no later month can be shown.
        binding.calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                LocalDate firstofSelected = calendarDay.getDate().with(TemporalAdjusters.firstDayOfMonth());
                LocalDate lastOfSelected = calendarDay.getDate().with(TemporalAdjusters.lastDayOfMonth());
                if (firstofSelected.isBefore(firstofCurrent)) {
                    // previous month selected
                    getAttendance(firstofSelected.toString(), lastOfSelected.toString(), id);


                } else {
                    // current month is selected
                    getAttendance(firstofCurrent.toString(), lastOfCurrent.toString(), id);
                }
            }
        });
        // Tapping a day opens CheckInCheckDetailFragment for that ISO date and this user. Any
        // dialog already tagged "dialog" is removed first in the same transaction, so at most one
        // is shown.
        binding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (getSupportFragmentManager() != null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    Bundle args = new Bundle();
                    args.putString("date", date.getDate().toString());
                    args.putString("id", id);
                    DialogFragment dialogFragment = new CheckInCheckDetailFragment();
                    dialogFragment.setArguments(args);
                    dialogFragment.show(ft, "dialog");
                }
            }
        });
    }

    /**
     * Shows the profile image full size in ImageDialogFragment. The URL goes under "data", and
     * fromProfile is set to true.
     */
    private void openActivity(String image) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ImageDialogFragment galleryFragment2 = ImageDialogFragment.newInstance();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("data", image);
        fragmentBundle.putBoolean("fromProfile", true);
        galleryFragment2.setArguments(fragmentBundle);
        galleryFragment2.show(fragmentManager, "slideshow");
    }

    /**
     * s and s1 are the from and to dates as yyyy-MM-dd strings. The base address is passed
     * separately from the full URL, and the reply handler matches on that base.
     */
    private void getAttendance(String s, String s1, String id) {
        String url = "https://api.example/frs/api/get-attendance?from_date=" + s + "&to_date=" + s1 + "&user_id=" + id;
        MyJsonRequest myJsonRequest=new MyJsonRequest(this,this);
        myJsonRequest.getJsonFromServer("https://api.example/frs/api/get-attendance",url,true,false);
    }


    @Override
    public void onBackPressed() {
        // Exactly one back-stack entry is read as the call screen added by action_call. Popping it
        // restores the profile layout, the title and the call item. Anything else falls to the
        // default back handling.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1){
            getSupportFragmentManager().popBackStack();
            binding.scrollLayout.setVisibility(View.VISIBLE);
            binding.toolbar.setTitle("Profile");
            menuItem.setVisible(true);
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            // Opens the call screen for this user on top of the hidden profile. MreLandingFragment
            // gets isOtherCall=true and userId, and the transaction goes on the back stack as
            // "mreLanding". The item is hidden so the screen cannot be added twice.
            case R.id.action_call:
                binding.scrollLayout.setVisibility(View.GONE);
                binding.toolbar.setTitle("Calls");
                Fragment mreLandingFragment = new MreLandingFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOtherCall", true);
                bundle.putString("userId", id);
                mreLandingFragment.setArguments(bundle);
                fragmentManager.beginTransaction().add(R.id.container, mreLandingFragment).
                        addToBackStack("mreLanding").commit();
                item.setVisible(false);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.call_other_menu, menu);
        // Item visibility follows the profile layout's visibility. A menu rebuilt while the call
        // screen is up therefore keeps the call item hidden.
        menuItem = menu.findItem(R.id.action_call);
        if (binding.scrollLayout.getVisibility() != View.VISIBLE) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
        }
        return true;
    }

    private void getUserProfileDetail(String id) {
        String url = "https://api.example/api/users/detail/?id=" + id;

        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);

        myJsonRequest.getJsonFromServer("https://api.example/api/users/detail/", url, true, false);
    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject response, String responseof) {
        if (success) {
            // Profile reply. The area and rm objects are read without null checks, so the server
            // must send both for these lines to run.
            if (url.equalsIgnoreCase("https://api.example/api/users/detail/")) {
                otherUserPojo = new Gson().fromJson(response.toString(), OtherUserPojo.class);
                if (otherUserPojo.isSuccess()) {

                    binding.userNameText.setText(otherUserPojo.getName());
                    binding.mobileText.setText(otherUserPojo.getMobile());
                    binding.usertypeText.setText(otherUserPojo.getUser_type());
                    binding.cityText.setText(otherUserPojo.getArea().getCity());
                    binding.zoneText.setText(otherUserPojo.getArea().getZone());
                    binding.mainCentreText.setText(otherUserPojo.getArea().getMain_center());
                    binding.regionText.setText(otherUserPojo.getArea().getRegion());
                    binding.senioruserNameText.setText(otherUserPojo.getRm().getName());
                    binding.seniormobileText.setText(otherUserPojo.getRm().getMobile());
                    binding.seniorusertypeText.setText(otherUserPojo.getRm().getUser_type());
                    // setButtonColor updates the block button to match the server's active flag.
                    is_active = otherUserPojo.isIs_active();
                    setButtonColor(is_active);
                    // The check-in location and the profile image are read only when an "in"
                    // attendance record exists. Coordinates arrive as decimal strings. Zoom 17
                    // equals the minimum zoom set in onMapReady. The position is kept in lat/lng,
                    // where onMapReady finds it when the map becomes ready after this reply.
                    if (otherUserPojo.getAttendance().getIn() != null) {
                        // Both strings must be non-null and non-empty before parsing. Text that is
                        // not a number would still make parseDouble throw NumberFormatException.
                        if (otherUserPojo.getAttendance().getIn().getAdded_from_lat() != null && otherUserPojo.getAttendance().getIn().getAdded_from_long() != null
                                && !otherUserPojo.getAttendance().getIn().getAdded_from_lat().isEmpty() && !otherUserPojo.getAttendance().getIn().getAdded_from_long().isEmpty()) {
                            lat = Double.parseDouble(otherUserPojo.getAttendance().getIn().getAdded_from_lat());
                            lng = Double.parseDouble(otherUserPojo.getAttendance().getIn().getAdded_from_long());

                            // Runs only when the map became ready before this reply. The camera
                            // jumps straight to the check-in spot at zoom 17, and the marker moves
                            // there.
                            if (mMap != null) {
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17.0f));
                                currentMarker.setPosition(new LatLng(lat, lng));
                                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                            }
                        }
                        // This check sits inside the "in" branch, so a user without an "in" record
                        // shows no photo even when the URL is set.
                        if (otherUserPojo.getProfile_image_url() != null && !otherUserPojo.getProfile_image_url().isEmpty()) {
                            Picasso.with(OtherUserProfileActivity.this).load(otherUserPojo.getProfile_image_url()).into(binding.profileImage);
                            image = otherUserPojo.getProfile_image_url();
                        }
                    }

                }
            } else if (url.equalsIgnoreCase("https://api.example/frs/api/get-attendance")) {
                // Attendance reply. Each record becomes a present day (green) or an absent day
                // (red) on the calendar.
                GetAttendancePojo getAttendancePojo = new Gson().fromJson(response.toString(), GetAttendancePojo.class);
                if (getAttendancePojo.getAttendance() != null && getAttendancePojo.getAttendance().size() > 0) {
                    ArrayList<CalendarDay> dates = new ArrayList<>();
                    ArrayList<CalendarDay> absentDates = new ArrayList<>();
                    for (GetAttendancePojo.AttendanceList attendanceList : getAttendancePojo.getAttendance()) {
                        if (attendanceList.isIs_present()) {
                            // The date string is split on "-" into year, month and day.
                            // Integer.valueOf drops leading zeros, so the parts "2024", "03" and
                            // "07" become CalendarDay.from(2024, 3, 7).
                            String[] parts = attendanceList.getDate().split("-");
                            dates.add(CalendarDay.from(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Integer.valueOf(parts[2])));
                        } else {
                            String[] parts = attendanceList.getDate().split("-");
                            absentDates.add(CalendarDay.from(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Integer.valueOf(parts[2])));
                        }
                    }
                    // Decorators are added on every reply and not removed, so months visited
                    // earlier keep their marks when the range is fetched again.
                    if (absentDates.size() > 0)
                        binding.calendarView.addDecorator(new EventDecorator(Color.RED, absentDates));
                    if (dates.size() > 0)
                        binding.calendarView.addDecorator(new EventDecorator(Color.GREEN, dates));
                }
                if (getAttendancePojo.getAvg_working_hours() != null) {
                    // Fills the average working hours into the average_hr string resource. It runs
                    // even when the attendance list is empty.
                    binding.tvAvergeTime.setText(getString(R.string.average_hr, getAttendancePojo.getAvg_working_hours().getAvg_working_hours()));
                }
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String url, String response, String responseOf) {
        if (success) {
            // Disable reply, which arrives as raw text and is parsed here. On success the local
            // flag is inverted instead of being read back from the server. On failure the server's
            // "msg" is shown. A missing key or bad JSON is only printed, and the state stays
            // unchanged.
            if (url.equalsIgnoreCase("https://api.example/api/users/disable/")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        is_active = !(is_active);
                        setButtonColor(is_active);
                    } else {
                        Toast.makeText(OtherUserProfileActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An active user gets a red, enabled "block" button. An inactive user gets a grey, disabled
     * "blocked" button, so the button cannot be pressed again from this screen.
     */
    private void setButtonColor(boolean is_active) {
        if (is_active) {
            binding.blockButton.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            binding.blockButton.setText(getString(R.string.block));
            binding.blockButton.setEnabled(true);

        } else {
            binding.blockButton.setEnabled(false);
            binding.blockButton.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_blocked));
            binding.blockButton.setText(getString(R.string.blocked));
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        switch (view.getId()) {
            case R.id.mobileText:
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setData(Uri.parse("tel://" + binding.mobileText.getText().toString()));
                startActivity(intent);
                break;

            case R.id.seniormobileText:
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setData(Uri.parse("tel://" + binding.seniormobileText.getText().toString()));
                startActivity(intent);
                break;

            case R.id.blockButton:
                // Asks for confirmation with this activity as the OnAlertOk listener. Confirming
                // reaches onAgree, and from there disableUser.
                CommonMethods.showAlertDialog(this, "Disable user", is_active ? "Are you sure you want to block this user ?" : "Are you sure you want to unblock this user ?", this, "");
                break;

            case R.id.ib_hide:
                // Toggles the map view. The arrow points up while the map is hidden and down while
                // it shows. ll_location below does the same toggle.
                if (mapFragment != null && mapFragment.getView() != null) {
                    if (mapFragment.getView().getVisibility() == View.VISIBLE) {
                        binding.ibHide.setImageResource(R.drawable.ic_arrow_up);
                        mapFragment.getView().setVisibility(View.GONE);
                    } else {
                        binding.ibHide.setImageResource(R.drawable.icon_arrow_down);
                        mapFragment.getView().setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.ll_location:
                if (mapFragment != null && mapFragment.getView() != null) {
                    if (mapFragment.getView().getVisibility() == View.VISIBLE) {
                        binding.ibHide.setImageResource(R.drawable.ic_arrow_up);
                        mapFragment.getView().setVisibility(View.GONE);
                    } else {
                        binding.ibHide.setImageResource(R.drawable.icon_arrow_down);
                        mapFragment.getView().setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map so that a later profile reply can move the camera and marker itself.
        mMap = googleMap;
        // Add a marker at the initial position and move the camera
        LatLng sydney = new LatLng(lat, lng);

        // Uses whatever lat/lng hold now: the check-in spot if the profile reply came first,
        // otherwise 0,0.
        currentMarker = mMap.addMarker(new MarkerOptions().position(sydney).title(CommonMethods.getAddress()));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));

        // A minimum zoom of 17 keeps the view at street level. Because of it, newLatLng above,
        // which has no zoom, still shows the spot closely.
        mMap.setMinZoomPreference(17.0f);
        mMap.setMaxZoomPreference(25.0f);
    }

    private void disableUser(String id) {
        MyJsonRequest myJsonRequest = new MyJsonRequest(OtherUserProfileActivity.this, this);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Sends the opposite of the current state. An active user gives is_active="0" (block), and
        // an inactive one gives "1". The reply is routed by the same address to the String
        // callback.
        map.put("is_active", String.valueOf(is_active ? 0 : 1));
        myJsonRequest.postRequest("https://api.example/api/users/disable/", "https://api.example/api/users/disable/", true, map, "");
    }

    @Override
    public void onAgree(DialogInterface dialogInterface, int type, String url, String phoneNumber) {
        // The dialog's arguments are ignored. Confirming always disables the user this screen was
        // opened for.
        disableUser(id);
    }

    public void showHideFragment(Fragment mreLandingFragment) {

    }
}
