/*
 * Shows an attendance dashboard whose filter controls write into fields: the period radios, the
 * date field, the check-in period spinner, the check-from-centre radios and the on-time radios.
 * The Apply button, the clear menu item and the result of the filter screen all end in
 * getDashBoardData. That method builds a query URL, records requestedPeriod and sends the request
 * through MyJsonRequest. The JSON callback parses the reply into AttendanceDashBoardPojo. For
 * "ftd" it fills summary, business-unit and location cards plus a two-tab pager; for "mtd" it
 * fills an expandable list instead. The hosting activity must implement FilterChange, otherwise
 * onAttach throws.
 */
package com.ixrino.circulation.mrereporting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixrino.circulation.CREFilterActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceDashBoardPojo;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.ContentWrappingViewPager;
import com.ixrino.circulation.utils.NonScrollExpandableListView;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Receives server replies through the two getJsonFromServer overloads of
 * MyJsonRequest.OnServerResponse; only the JSONObject overload renders anything.
 */
public class AttendanceDashBoardFragment extends Fragment implements MyJsonRequest.OnServerResponse {

    private LinearLayout llFilter;
    private EditText dateEditText;
    private RadioGroup mCheckFromRadioGroup, radioGroupTd, radioGroupCot;
    private Button applyButton;
    private RadioButton mtdRadioButton, ftdRadioButton, allCOTRadioButton, onTimeCOTRadioButton, lateCotRadioButton;
    private Spinner mCheckInPeriod;
    private String currentDate;
    public static final int REQUEST_CODE = 11;
    private String loginResponse;
    private LoginPojo loginPojo;
    private PrefManager prefManager;
    private FilterChange onListner;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    /**
     * Defaults match the first request and the clear action: "ftd" for the period and "all" for
     * the on-time filter.
     */
    private String selectedPeriod = "ftd", selectedCot = "all";
    /**
     * filter is appended directly after checkInForm in the URL with no separator, so a non-empty
     * value must carry its own leading parameter separator to form a new query parameter.
     */
    private String checkInForm = "all", filter = "";
    /**
     * Captured once in onCreateView and never updated when a date is picked; month is zero-based
     * as returned by Calendar.MONTH.
     */
    private int day, month, year;
    /**
     * Passed to the filter screen and replaced by the map it returns, so that screen reopens with
     * the previous picks; cleared by the clear menu item.
     */
    private HashMap<String, ArrayList<BaseFilterPojo>> selectedMap = new HashMap<>();
    private View rootView;
    private RelativeLayout rlCard, rlBuTitle;
    private CardView cvSummary, cvBu, cvLocation;
    private ViewPagerAdapter viewPagerAdapter;
RecyclerView view;
    private LinearLayout llSummary, llBu, llLocation;
    private TabLayout tabLayout;
    private NonScrollExpandableListView llMtd;
    private ContentWrappingViewPager viewPager;
    private AttendanceDashBoardPojo attendanceDashBoardPojo;
    /**
     * User-type code from the stored login response; values below 7 lock out the month-to-date
     * option.
     */
    private int type;
    boolean isVisible = true;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views below are looked up once from this root and kept in fields for the listeners
        // and the response callback.
        rootView = inflater.inflate(R.layout.attendance_dashboard_fragment_layout, container, false);
        Calendar newCalendar = Calendar.getInstance();
        // The calendar and the formatter both use the device zone, so day, month, year and
        // currentDate agree.
        newCalendar.setTimeZone(TimeZone.getDefault());
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day = newCalendar.get(Calendar.DAY_OF_MONTH);
        month = newCalendar.get(Calendar.MONTH);
        year = newCalendar.get(Calendar.YEAR);
        currentDate = dateFormatter.format(newCalendar.getTime());
        prefManager = new PrefManager(getActivity());
        loginResponse = prefManager.getLoginResponse();
        // The login response saved in preferences supplies the user type that decides whether
        // month-to-date is available.
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        type = CommonMethods.getUserType(loginPojo.getUser_type());
        Log.d("type now",""+type);
        llFilter = rootView.findViewById(R.id.ll_filters);
        mCheckInPeriod = rootView.findViewById(R.id.periodSpinner);
        dateEditText = rootView.findViewById(R.id.dateEditText);
        mCheckFromRadioGroup = rootView.findViewById(R.id.radioGroup);
        radioGroupTd = rootView.findViewById(R.id.radioGroupTd);
        cvSummary = rootView.findViewById(R.id.card_summary);
        rlCard = rootView.findViewById(R.id.rl_card);
        cvBu = rootView.findViewById(R.id.card_bu);
        cvLocation = rootView.findViewById(R.id.card_location);
        rlBuTitle = rootView.findViewById(R.id.rl_bu_title);
        llSummary = rootView.findViewById(R.id.ll_summary);
        llBu = rootView.findViewById(R.id.ll_bu);
        llLocation = rootView.findViewById(R.id.ll_location);
        llMtd = rootView.findViewById(R.id.elv_mtd);
        allCOTRadioButton = rootView.findViewById(R.id.allCOTRadioButton);
        onTimeCOTRadioButton = rootView.findViewById(R.id.onTimeCOTRadioButton);
        lateCotRadioButton = rootView.findViewById(R.id.lateCotRadioButton);

        AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar1);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // Starts at -1 so the total scroll range is read lazily on the first callback, once
            // the app bar has been laid out.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The bar is fully collapsed when the offset cancels the range; with a range of
                // 300, an offset of -300 gives 0 and sets isShow. The flag only drives logging
                // here.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;

                    Log.d("verticaloffset", verticalOffset + " " + scrollRange);
                } else if (isShow) {
                    isShow = false;

                }
            }
        });

        CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("Filter");
        radioGroupTd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Month-to-date hides both the general filter block and the on-time block, because
                // that request is drawn as a list that ignores them; any other choice restores
                // both.
                if (i == R.id.mtdRadioButton) {
                    selectedPeriod = "mtd";
                    llFilter.setVisibility(View.GONE);

                    LinearLayout llCot = rootView.findViewById(R.id.ll_cot);
                    llCot.setVisibility(View.GONE);
                } else {
                    selectedPeriod = "ftd";
                    llFilter.setVisibility(View.VISIBLE);

                    LinearLayout llCot = rootView.findViewById(R.id.ll_cot);
                    llCot.setVisibility(View.VISIBLE);
                }
            }
        });

        setHasOptionsMenu(true);

        final ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_textview, Arrays.asList(getResources().getStringArray(R.array.array_period)));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mCheckInPeriod.setAdapter(spinnerArrayAdapter);
        mCheckInPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("pos", (String) spinnerArrayAdapter.getItem(i));
                // A spinner position above 0 turns off the on-time radios and sets
                // isTimeFilterSelected, so applychanges then forces selectedCot to "all". Position
                // 0 re-enables them. Together with the on-time listener, only one of the two
                // filters can be active at a time.
                if (i > 0) {
                    allCOTRadioButton.setEnabled(false);
                    allCOTRadioButton.setAlpha(0.5f);
                    lateCotRadioButton.setEnabled(false);
                    lateCotRadioButton.setAlpha(0.5f);
                    onTimeCOTRadioButton.setEnabled(false);
                    onTimeCOTRadioButton.setAlpha(0.5f);
                    isTimeFilterSelected = true;

                } else if (i == 0) {
                    isTimeFilterSelected = false;

                    onTimeCOTRadioButton.setEnabled(true);
                    onTimeCOTRadioButton.setAlpha(1);
                    allCOTRadioButton.setEnabled(true);
                    allCOTRadioButton.setAlpha(1);
                    lateCotRadioButton.setEnabled(true);
                    lateCotRadioButton.setAlpha(1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mCheckFromRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps to the is_checkin_in_range parameter; any checked id other than the "all"
                // and "yes" buttons becomes "no".
                if (i == R.id.allCheckFromCentreRadioButton) {
                    checkInForm = "all";
                } else if (i == R.id.yesCheckFromCentreRadioButton) {
                    checkInForm = "yes";
                } else {
                    checkInForm = "no";
                }

            }
        });

        dateEditText.setText(currentDate);
        dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picked date is formatted as yyyy-MM-dd into the field, and applychanges
                // later reads it back from there as text.
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        dateEditText.setText(dateFormatter.format(newDate.getTime()));
                    }

                }, year, day, month);
                // updateDate positions the picker on the day, month and year captured at creation,
                // so it always reopens there rather than on the last picked date. setMaxDate
                // blocks dates after the current moment.
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });

        radioGroupCot = rootView.findViewById(R.id.radioGroupCot);
        ftdRadioButton = rootView.findViewById(R.id.ftdRadioButton);
        // Checking this after the radioGroupTd listener is attached runs that listener, which sets
        // "ftd" and makes the filter blocks visible.
        ftdRadioButton.setChecked(true);
        mtdRadioButton = rootView.findViewById(R.id.mtdRadioButton);
        applyButton = rootView.findViewById(R.id.applyButton);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applychanges();
            }
        });

        // Users whose type is below 7 can see the month-to-date button but cannot select it.
        if (type < 7) {
            mtdRadioButton.setEnabled(false);
            mtdRadioButton.setAlpha(0.5f);
        }

        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabs);
        // Links the tabs now; the call is repeated once the adapter exists, because the pager has
        // no adapter at this point.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Asks the content-wrapping pager to refresh each time a different tab becomes the
                // selected page.
                viewPager.onRefresh();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Initial load with the defaults: "ftd", today's date, the spinner's current position,
        // "all", no extra filter and "all".
        getDashBoardData(selectedPeriod, dateEditText.getText().toString(), String.valueOf(mCheckInPeriod.getSelectedItemPosition()), checkInForm, "", selectedCot);

        rlBuTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        radioGroupCot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Picking on-time or late greys out and disables the check-in period spinner, and
                // "all" re-enables it. The spinner's position is still sent in the request while
                // it is disabled.
                if (i == R.id.allCOTRadioButton) {
                    mCheckInPeriod.setAlpha(1);
                    mCheckInPeriod.setEnabled(true);
                    selectedCot = "all";
                } else if (i == R.id.onTimeCOTRadioButton) {
                    mCheckInPeriod.setEnabled(false);
                    mCheckInPeriod.setAlpha(0.5f);
                    selectedCot = "on-time";
                } else {
                    mCheckInPeriod.setEnabled(false);
                    mCheckInPeriod.setAlpha(0.5f);
                    selectedCot = "late";
                }
            }
        });

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Shown only because setHasOptionsMenu(true) was called in onCreateView.
        inflater.inflate(R.menu.mre_dashboard_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_Filter: {
                // Launches the filter screen with the current selections; its reply arrives in
                // onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(getActivity(), CREFilterActivity.class);
                intent.putExtra("isFromAttendance", true);
                intent.putExtra("selectedMap", selectedMap);
                startActivityForResult(intent, REQUEST_CODE);

                return true;
            }
            case R.id.clear_Filter: {
                // Resets the stored filter values and reloads. The clear applies to these fields,
                // the matching controls and the date text.
                filter = "";
                selectedPeriod = "ftd";
                checkInForm = "all";
                selectedCot = "all";
                // Checking each group fires its listener, which also restores the visibility and
                // enabled state tied to that choice.
                mCheckInPeriod.setSelection(0);
                radioGroupTd.check(R.id.ftdRadioButton);
                mCheckFromRadioGroup.check(R.id.allCheckFromCentreRadioButton);
                radioGroupCot.check(R.id.allCOTRadioButton);
                dateEditText.setText(currentDate);
                selectedMap.clear();
                getDashBoardData(selectedPeriod, dateEditText.getText().toString(), String.valueOf(mCheckInPeriod.getSelectedItemPosition()), checkInForm, filter, selectedCot);
                return true;

            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String path, JSONObject jsonObject, String error) {
        // Only replies for the dashboard endpoint passed in getDashBoardData are handled. A failed
        // or unsuccessful reply changes nothing, so the previous data stays on screen.
        if (success && path.equalsIgnoreCase("https://circulation.example/api/dashboard/get-attendance-dashboard-data/")) {
            Gson gson = new Gson();
            attendanceDashBoardPojo = gson.fromJson(jsonObject.toString(), AttendanceDashBoardPojo.class);
            if (attendanceDashBoardPojo.isSuccess()) {
                // requestedPeriod holds the period of the last request sent, so the response is
                // drawn for the period it was requested with.
                if (requestedPeriod.equalsIgnoreCase("ftd")) {
                    llMtd.setVisibility(View.GONE);

                    // Summary rows are rebuilt from scratch on each reply, and a row is added only
                    // while the fragment has an activity to inflate from.
                    if (attendanceDashBoardPojo.getResult().getSummary_result().size() > 0) {
                        cvSummary.setVisibility(View.VISIBLE);
                        if (llSummary.getChildCount() > 0) {
                            llSummary.removeAllViews();
                        }
                        for (int i = 0; i < attendanceDashBoardPojo.getResult().getSummary_result().size(); i++) {
                            if (getActivity() != null) {
                                setUi(attendanceDashBoardPojo.getResult().getSummary_result(), i);
                            }

                        }
                    } else {
                        cvSummary.setVisibility(View.GONE);
                    }
                    // Both lists must be non-null, and at least one must have entries, for the
                    // tabbed card to show.
                    if (attendanceDashBoardPojo.getResult().getDetailed_result() != null && attendanceDashBoardPojo.getResult().getOthers_result() != null && (attendanceDashBoardPojo.getResult().getDetailed_result().size() > 0 || attendanceDashBoardPojo.getResult().getOthers_result().size() > 0)) {
                        rlCard.setVisibility(View.VISIBLE);

                        // The adapter is created once. Later replies swap in the new lists, return
                        // to the first tab and notify; because getItemPosition answers
                        // POSITION_NONE, both pages are then recreated with the new data.
                        if (viewPagerAdapter == null) {
                            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), attendanceDashBoardPojo.getResult().getDetailed_result(), attendanceDashBoardPojo.getResult().getOthers_result());
                            viewPager.setAdapter(viewPagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                        } else {
                            viewPager.setCurrentItem(0);
                            viewPagerAdapter.setDetailed_result(attendanceDashBoardPojo.getResult().getDetailed_result());
                            viewPagerAdapter.setOthers_result(attendanceDashBoardPojo.getResult().getOthers_result());
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rlCard.setVisibility(View.GONE);
                    }

                    // Business-unit rows go to llBu (setBuUi type 1) and location rows to
                    // llLocation (type 2), each container being emptied first.
                    if (attendanceDashBoardPojo.getResult().getBu() != null && attendanceDashBoardPojo.getResult().getBu().size() > 0) {
                        cvBu.setVisibility(View.VISIBLE);
                        if (llBu.getChildCount() > 0) {
                            llBu.removeAllViews();
                        }
                        for (int i = 0; i < attendanceDashBoardPojo.getResult().getBu().size(); i++) {
                            if (getActivity() != null) {
                                setBuUi(attendanceDashBoardPojo.getResult().getBu(), i, 1);
                            }

                        }
                    } else {
                        cvBu.setVisibility(View.GONE);
                    }

                    if (attendanceDashBoardPojo.getResult().getLocation() != null && attendanceDashBoardPojo.getResult().getLocation().size() > 0) {
                        cvLocation.setVisibility(View.VISIBLE);
                        if (llLocation.getChildCount() > 0) {
                            llLocation.removeAllViews();
                        }
                        for (int i = 0; i < attendanceDashBoardPojo.getResult().getLocation().size(); i++) {
                            if (getActivity() != null) {
                                setBuUi(attendanceDashBoardPojo.getResult().getLocation(), i, 2);
                            }

                        }
                    } else {
                        cvLocation.setVisibility(View.GONE);
                    }


                } else {
                    // The month-to-date view hides every "ftd" card and shows only the expandable
                    // list.
                    cvSummary.setVisibility(View.GONE);
                    cvLocation.setVisibility(View.GONE);
                    cvBu.setVisibility(View.GONE);
                    rlCard.setVisibility(View.GONE);
                    llMtd.setVisibility(View.VISIBLE);
                    // An empty month-to-date result clears the list adapter's previous contents.
                    if (attendanceDashBoardPojo.getResult().getDetailed_result().size() > 0) {
                        for (int i = 0; i < attendanceDashBoardPojo.getResult().getDetailed_result().size(); i++) {
                            // The list adapter is created on the first non-empty month-to-date
                            // reply and reused after that by replacing its child rows.
                            if (listAdapter == null) {
                                listAdapter = new AttendanceExpandableMtdListAdapter(getActivity(), type, attendanceDashBoardPojo.getResult().getDetailed_result());
                                llMtd.setAdapter(listAdapter);
                            } else {
                                listAdapter.setChildrow(attendanceDashBoardPojo.getResult().getDetailed_result());
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (listAdapter != null) {
                        listAdapter.setChildrow(attendanceDashBoardPojo.getResult().getDetailed_result());
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void setUi(ArrayList<AttendanceDashBoardPojo.Summary_result> result, int i) {
        // Inflating with a null parent means the row gets default layout parameters when llSummary
        // adds it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_summary_attendance_detail, null, false);
        TextView tvUserType = view.findViewById(R.id.tv_user_type);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvFourThirty = view.findViewById(R.id.tv_fourThirty_value);
        TextView tvFourThirtyToFive = view.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tvFiveToFiveThirty = view.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tvFiveToThirtyToSix = view.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tvSix = view.findViewById(R.id.tv_six_value);
        // The title is the display name followed by the total in brackets, so a name X with 12
        // users reads "X(12)".
        tvUserType.setText(String.format("%s(%s)", result.get(i).getDisplay_name(), result.get(i).getTotal_users()));
        // The present_summary string resource is formatted with the present count first and then
        // the total users.
        tvCount.setText(getString(R.string.present_summary, result.get(i).getTotal_present(), result.get(i).getTotal_users()));
        // The five period values fill the five time-bucket columns in order: period_1 into the
        // first column through period_5 into the last.
        tvFourThirty.setText(result.get(i).getPeriod_1());
        tvFourThirtyToFive.setText(result.get(i).getPeriod_2());
        tvFiveToFiveThirty.setText(result.get(i).getPeriod_3());
        tvFiveToThirtyToSix.setText(result.get(i).getPeriod_4());
        tvSix.setText(result.get(i).getPeriod_5());
        llSummary.addView(view);
    }

    /**
     * Uses the same row layout as setUi, but titled by plain name. Its type parameter hides the
     * field of the same name: 1 adds the row to llBu and any other value adds it to llLocation.
     */
    private void setBuUi(ArrayList<AttendanceDashBoardPojo.User_detail> result, int i, int type) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_summary_attendance_detail, null, false);
        TextView tvUserType = view.findViewById(R.id.tv_user_type);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvFourThirty = view.findViewById(R.id.tv_fourThirty_value);
        TextView tvFourThirtyToFive = view.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tvFiveToFiveThirty = view.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tvFiveToThirtyToSix = view.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tvSix = view.findViewById(R.id.tv_six_value);
        tvUserType.setText(result.get(i).getName());
        tvCount.setText(getString(R.string.present_summary, result.get(i).getTotal_present(), result.get(i).getTotal_users()));
        tvFourThirty.setText(result.get(i).getPeriod_1());
        tvFourThirtyToFive.setText(result.get(i).getPeriod_2());
        tvFiveToFiveThirty.setText(result.get(i).getPeriod_3());
        tvFiveToThirtyToSix.setText(result.get(i).getPeriod_4());
        tvSix.setText(result.get(i).getPeriod_5());
        if (type == 1) {
            llBu.addView(view);
        } else {
            llLocation.addView(view);
        }

    }

    /**
     * Builds one month-to-date user row and appends it directly to llMtd rather than through the
     * list adapter.
     */
    private void setUiMtd(ArrayList<AttendanceDashBoardPojo.User_detail> result, int i) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mtd_layout, null, false);
        TextView tvUserType = view.findViewById(R.id.tv_user_type);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvFourThirty = view.findViewById(R.id.tv_fourThirty_value);
        TextView tvFourThirtyToFive = view.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tvFiveToFiveThirty = view.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tvFiveToThirtyToSix = view.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tvSix = view.findViewById(R.id.tv_six_value);
        tvUserType.setText(result.get(i).getName());
        // Counts are joined without spaces before the labels: 5 present days and 2 weekly-off days
        // give "5Present | 2Weekly Off".
        tvCount.setText(result.get(i).getPresent_days() + "Present" + " | " + result.get(i).getTotal_weekly_off_days() + "Weekly Off");
        tvFourThirty.setText(result.get(i).getPeriod_1());
        tvFourThirtyToFive.setText(result.get(i).getPeriod_2());
        tvFiveToFiveThirty.setText(result.get(i).getPeriod_3());
        tvFiveToThirtyToSix.setText(result.get(i).getPeriod_4());
        tvSix.setText(result.get(i).getPeriod_5());
        llMtd.addView(view);
    }

    /**
     * Adds a titled card for entry i, then one setUiMtd row for each of its user details, all
     * appended to llMtd.
     */
    private void addCardView(ArrayList<AttendanceDashBoardPojo.Detailed_result> result, int i) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mtd_card_layout, null, false);
        TextView tvCardName = view.findViewById(R.id.cardmtdName);
        tvCardName.setText(result.get(i).getDisplay_name());
        llMtd.addView(view);
        for (int j = 0; j < result.get(i).getUser_details().size(); j++) {
            setUiMtd(result.get(i).getUser_details(), j);
        }
    }

    /**
     * Shared across replies and null until the first non-empty month-to-date result arrives.
     */
    AttendanceExpandableMtdListAdapter listAdapter;

    public void filterDialog() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // The dialog's date field gets its own picker, which writes into the dialog's field and
        // not into dateEditText.
        View filterDialogView = layoutInflater.inflate(R.layout.attendance_layout_filter_dialog_layout, null);
        EditText editText = filterDialogView.findViewById(R.id.dateEditText);
        RadioButton radioButton = filterDialogView.findViewById(R.id.ftdRadioButton);
        RadioButton mtdRadioButton = filterDialogView.findViewById(R.id.mtdRadioButton);
        editText.setOnClickListener(new View.OnClickListener() {
            public DatePickerDialog datePickerDialog;

            @Override
            public void onClick(View v) {

                // Uses the anonymous listener's own datePickerDialog field instead of the
                // fragment's field of the same name. It opens on the creation-time date with
                // future dates blocked, as the main picker does.
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        editText.setText(dateFormatter.format(newDate.getTime()));
                    }

                }, year, day, month);
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Filter");
        alertDialog.setView(filterDialogView);
        // Not cancelable, so only the Cancel or Apply button closes it.
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }

    /**
     * Forwards the filter values to each child fragment that is an
     * AttendanceDashBoardPresentFragment; child fragments of any other type are skipped.
     */
    public void getSelectedFragment(String selectedPeriod, String selectedDate, String selectedOption, String checkInCenter, String filter) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof AttendanceDashBoardPresentFragment) {
                ((AttendanceDashBoardPresentFragment) fragment).onFilterChange(selectedPeriod, selectedDate, selectedOption, checkInCenter, filter);
            }
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FilterChange, otherwise attaching fails with a RuntimeException
        // that names the context.
        if (context instanceof FilterChange) {
            onListner = (FilterChange) context;
        } else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment stops holding the activity.
        onListner = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for REQUEST_CODE 11. The "data" extra becomes the raw query
        // suffix and "selectedMap" the saved selections, and the reload then uses the on-screen
        // controls as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            filter = data.getStringExtra("data");
            selectedMap = (HashMap<String, ArrayList<BaseFilterPojo>>) data.getSerializableExtra("selectedMap");

            applychanges();

        }
    }

    private void applychanges() {
        // The period is taken from the radio button's state rather than from selectedPeriod, so
        // the checked button always decides.
        if (ftdRadioButton.isChecked()) {
            selectedPeriod = "ftd";
        } else {
            selectedPeriod = "mtd";
        }
        // A spinner position above 0 overrides any on-time choice with "all", because the two
        // filters are not sent together.
        if (isTimeFilterSelected) {
            selectedCot = "all";
        }
        // The spinner position is sent as its index in text, so position 2 becomes "2".
        getDashBoardData(selectedPeriod, dateEditText.getText().toString(), String.valueOf(mCheckInPeriod.getSelectedItemPosition()), checkInForm, filter, selectedCot);

    }

    private boolean isTimeFilterSelected = false;
    private String requestedPeriod = "ftd";

    public void getDashBoardData(String selectedPeriod, String selectedDate, String selectedOption, String checkInCenter, String filter, String allCot) {
        // Values are inserted without URL encoding. With "ftd", position "0", "all", no filter and
        // "all", the query reads
        // period_selection=ftd&split=false&selected_date=<date>&selected_period=0&is_checkin_in_range=all&is_filter_on_cot=all.
        String url = "https://circulation.example/api/dashboard/get-attendance-dashboard-data/" + "?period_selection=" + selectedPeriod + "&split=false&selected_date=" + selectedDate + "&selected_period=" + selectedOption + "&is_checkin_in_range="
                + checkInCenter + filter + "&is_filter_on_cot=" + allCot;
        Log.d("url", url);
        // Recorded before sending so the reply is drawn for the period it was requested with, even
        // if the radios change while it is in flight.
        requestedPeriod = selectedPeriod;
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://circulation.example/api/dashboard/get-attendance-dashboard-data/", url, true, false);

    }

    @Override
    public void getJsonFromServer(boolean success, String path, String response, String error) {
    }

    public interface FilterChange {
        /**
         * Carries the same values as getSelectedFragment forwards, without the on-time filter.
         */
        void onFilterChange(String selectedPeriod, String selectedDate, String selectedOption, String checkInCenter, String filter);
    }


    /**
     * Serves two tabs that both come from AttendanceDashBoardFtdFragment with the same two lists
     * and differ only in the mode number passed to newInstance.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the fragment last built by getItem or last made primary by setPrimaryItem.
         */
        Fragment fragment = null;

        int count = 2;
        public ArrayList<AttendanceDashBoardPojo.Detailed_result> detailed_result = new ArrayList<>();
        public ArrayList<AttendanceDashBoardPojo.Others_result> others_result = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, ArrayList<AttendanceDashBoardPojo.Detailed_result> detailed_result, ArrayList<AttendanceDashBoardPojo.Others_result> others_result) {
            super(fm);

            this.detailed_result = detailed_result;
            this.others_result = others_result;
        }

        public ArrayList<AttendanceDashBoardPojo.Detailed_result> getDetailed_result() {
            return detailed_result;
        }

        public void setDetailed_result(ArrayList<AttendanceDashBoardPojo.Detailed_result> detailed_result) {
            this.detailed_result = detailed_result;
        }

        public ArrayList<AttendanceDashBoardPojo.Others_result> getOthers_result() {
            return others_result;
        }

        public void setOthers_result(ArrayList<AttendanceDashBoardPojo.Others_result> others_result) {
            this.others_result = others_result;
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                // Position 0 builds mode 1 and position 1 builds mode 2, matching the Present and
                // Absent titles.
                fragment = AttendanceDashBoardFtdFragment.newInstance(1, detailed_result, others_result);
            } else if (position == 1) {
                fragment = AttendanceDashBoardFtdFragment.newInstance(2, detailed_result, others_result);
            }
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            fragment = ((Fragment) object);
        }

        @Override
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            // Notifies only when the count actually changes, which avoids rebuilding the pages for
            // nothing.
            if (this.count != count) {
                this.count = count;
                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources: position 0 is present and position 1 is absent,
            // and any other position has no title.
            if (position == 0) {
                return getString(R.string.present);
            } else if (position == 1) {
                return getString(R.string.absent);
            } else {
                return null;
            }
        }


        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged recreate both pages, so
            // they receive the lists set by the setters.
            return POSITION_NONE;
        }
    }
}
