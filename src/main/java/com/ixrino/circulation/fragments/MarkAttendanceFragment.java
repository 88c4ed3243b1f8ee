/*
 * Shows the signed-in user's attendance on a calendar and drives a check-in/check-out button
 * backed by the server's attendance endpoints. On start it asks the server whether the user is
 * checked in, which sets the button's label, colour and enabled state. It also loads the current
 * month's attendance and marks present days green and absent days red. A button press is throttled
 * by a timestamp kept in PrefManager, then goes through a location request, an address
 * confirmation dialog and a POST to complete-task. Every network reply comes back to one of the
 * two getJsonFromServer overloads, which route on the api name passed with the request.
 */
package com.ixrino.circulation.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.databinding.FragmentMarkAttendanceBinding;
import com.ixrino.circulation.fieldreporting.OfficeActivity;
import com.ixrino.circulation.interfaces.OnLocationUpdate;
import com.ixrino.circulation.pojo.GetAttendancePojo;
import com.ixrino.circulation.pojo.IsAttendanceMarked;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.EventDecorator;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;

/**
 * Acts as both the listener for MyJsonRequest replies and the OnLocationUpdate receiver; it
 * registers itself for location updates in onActivityCreated, so requestForLocation results come
 * back to getUpdatedLocation.
 */
public class MarkAttendanceFragment extends BaseFragment implements MyJsonRequest.OnServerResponse, OnLocationUpdate {


    /**
     * Request code for OfficeActivity, matched in onActivityResult to lock the button after a
     * final checkout.
     */
    public static final int OFFICE_ACTIVITY = 1212;
    FragmentMarkAttendanceBinding binding;
    /**
     * Mirrors the server state: true when the user is currently checked in, so the next press
     * offers a checkout.
     */
    private boolean isCheckIn;
    /**
     * isUserCheckIn is true while the action in progress is a checkout; isUserFinalCheckIn records
     * whether the final option was chosen in the checkout dialog.
     */
    private boolean isUserCheckIn, isUserFinalCheckIn;

    private PrefManager prefManager;
    /**
     * Millis of the last successful mark, read from prefs on each press; 0 means nothing has been
     * stored yet.
     */
    private long time;
    /**
     * Sent as attendance_type: "checkin" or "checkout", set just before the location request it
     * belongs to.
     */
    private String userCheckIn;
    /**
     * Bounds of the current month's range: the 1st of this month and today, reused when the user
     * pages back to this month.
     */
    private LocalDate firstofCurrent;
    private LocalDate lastOfCurrent;

    private HashMap<String, String> params;
    private AlertDialog alert;
    private LocationRequest mLocationRequest;
    /**
     * Last address from getUpdatedLocation, shown in the confirmation dialog.
     */
    private String currentAddress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (FragmentMarkAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mark_attendance, container, false);
        // SHOW_ALL also draws days outside the displayed month, so their attendance decorations
        // stay visible.
        binding.calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd");
        String currentDate = CommonMethods.currentTime(simpleDateFormat);
        prefManager = new PrefManager(getActivity());
        setOnLocationUpdate(this);
        Calendar instance = Calendar.getInstance();
        instance.clear(Calendar.HOUR_OF_DAY); //clears current hour of day
        instance.clear(Calendar.MINUTE); //clears current minute
        instance.clear(Calendar.SECOND); //clears current second
        instance.clear(Calendar.MILLISECOND); //clears current millisecond
        ((Calendar) instance.clone()).add(Calendar.MONTH, -1);
        ((Calendar) instance.clone()).add(Calendar.MONTH, 1);
        // Limits navigation to three months: from the 1st of the month two months back up to
        // today, e.g. with today in May the earliest date is the 1st of March.
        LocalDate firstDay = LocalDate.of(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), 1);
        // Back two months from this month
        LocalDate minDate = firstDay.plusMonths(-2);
        binding.calendarView.state().edit()
                .setMinimumDate(minDate)
                .setMaximumDate(CalendarDay.today())
                .commit();
        // Fires the is-user-checked-in request; until it answers, isCheckIn stays false, so an
        // early press starts a check-in.
        isUserCheckIn();
        binding.calendarView.setSelectedDate(CalendarDay.today());
        binding.buttonCheckinCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttle: a press goes ahead when nothing has been stored (0) or CommonMethods
                // reports enough time has passed since the last mark; otherwise only the error
                // toast is shown.
                time = prefManager.gettimeforCheckinCheckout();

                if (time != 0 && CommonMethods.checkTimeDifferenceforsec(time)) {

                    checkincheckout();

                } else if (time == 0) {
                    checkincheckout();

                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_for_checkincheckout), Toast.LENGTH_LONG).show();
                }


            }
        });
        binding.tvToday.setText(currentDate);
        // The first load covers the 1st of this month to today, not the whole month, since later
        // days cannot have attendance yet.
        firstofCurrent = CalendarDay.today().getDate().with(TemporalAdjusters.firstDayOfMonth());
        lastOfCurrent = CalendarDay.today().getDate();
        getAttendance(firstofCurrent.toString(), lastOfCurrent.toString());
        binding.calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // These locals shadow the fields. A month that starts before the current one is
                // fetched in full; paging back to the current month refetches only its 1st to
                // today. E.g. with today the 15th, moving back one month loads that month's 1st to
                // its last day, and moving forward again loads the 1st to the 15th.
                LocalDate firstofCurrent = date.getDate().with(TemporalAdjusters.firstDayOfMonth());
                LocalDate lastOfCurrent = date.getDate().with(TemporalAdjusters.lastDayOfMonth());
                if (firstofCurrent.isBefore(MarkAttendanceFragment.this.firstofCurrent)) {
                    getAttendance(firstofCurrent.toString(), lastOfCurrent.toString());
                } else {
                    getAttendance(MarkAttendanceFragment.this.firstofCurrent.toString(), MarkAttendanceFragment.this.lastOfCurrent.toString());
                }


            }
        });
        final CalendarDay today = CalendarDay.today();
        binding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Tapping a day opens CheckInCheckDetailFragment for that ISO date under the
                // "dialog" tag, removing any earlier one first so only one detail dialog is
                // attached.
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();

                    Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        transaction.remove(prev);
                    }
                    transaction.addToBackStack(null);
                    Bundle args = new Bundle();
                    args.putString("date", date.getDate().toString());
                    DialogFragment dialogFragment1 = new CheckInCheckDetailFragment();
                    dialogFragment1.setArguments(args);
                    dialogFragment1.show(transaction, "dialog");
                }
                // The selection always snaps back to today, so tapping a day only opens its
                // details and never leaves it highlighted.
                binding.calendarView.setSelectedDate(today);

            }
        });

    }


    /**
     * With the user checked in, the checkout dialog decides between a final and a continuing
     * checkout; otherwise a check-in starts at once with a location request whose result reaches
     * getUpdatedLocation.
     */
    private void checkincheckout() {
        if (isCheckIn) {
            isUserCheckIn = true;
            showCheckOutDialog();
        } else {
            isUserCheckIn = false;
            userCheckIn = "checkin";
            requestForLocation();
        }
    }

    /**
     * Builds the query URL, but passes the bare endpoint as the api name so the reply handler can
     * match it without the query string.
     */
    private void getAttendance(String fromDate, String toDate) {
        String URL = "https://frs.example/frs/api/get-attendance" + "?from_date=" + fromDate + "&" + "to_date=" + toDate;
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://frs.example/frs/api/get-attendance", URL, true, false);
    }

    /**
     * Asks whether the user is checked in; the reply sets isCheckIn and the button state in
     * getJsonFromServer.
     */
    private void isUserCheckIn() {
        String URL = "https://frs.example/frs/api/is-user-checked-in/";
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://frs.example/frs/api/is-user-checked-in/", URL, true, false);
    }

    @Override
    public void getJsonFromServer(boolean success, String apiName, JSONObject jsonObj, String error) {
        if (success) {
            if (apiName.equalsIgnoreCase("https://frs.example/frs/api/get-attendance")) {
                GetAttendancePojo getAttendancePojo = new Gson().fromJson(jsonObj.toString(), GetAttendancePojo.class);
                // An empty or missing list leaves the calendar as it is; the average hours below
                // are still shown.
                if (getAttendancePojo.getAttendance() != null && getAttendancePojo.getAttendance().size() > 0) {

                    ArrayList<CalendarDay> presentDays = new ArrayList<>();
                    ArrayList<CalendarDay> absentDays = new ArrayList<>();
                    for (int i = 0; i < getAttendancePojo.getAttendance().size(); i++) {
                        if (getAttendancePojo.getAttendance().get(i).isIs_present()) {
                            // Dates are expected as year-month-day, e.g. "2-digit" parts from
                            // "yyyy-MM-dd" split on "-" into year, month and day for
                            // CalendarDay.from.
                            String[] split = getAttendancePojo.getAttendance().get(i).getDate().split("-");
                            presentDays.add(CalendarDay.from(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2])));
                        } else {
                            String[] split = getAttendancePojo.getAttendance().get(i).getDate().split("-");
                            absentDays.add(CalendarDay.from(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2])));
                        }
                    }
                    // Each colour gets a decorator only when it has days, so a month with no
                    // absences adds no red decorator.
                    if (absentDays.size() > 0) {
                        binding.calendarView.addDecorator(new EventDecorator(Color.RED, absentDays));
                    }
                    if (presentDays.size() > 0) {
                        binding.calendarView.addDecorator(new EventDecorator(Color.GREEN, presentDays));
                    }
                }
                // The average hours label is set only while attached to an activity and when the
                // response carries the value.
                if (getActivity() != null && getAttendancePojo.getAvg_working_hours() != null) {
                    binding.tvAvergeTime.setText(getString(R.string.average_hr, getAttendancePojo.getAvg_working_hours().getAvg_working_hours()));
                }

            } else if (apiName.equalsIgnoreCase("https://frs.example/frs/api/is-user-checked-in/")) {
                // A final checkout locks the button greyed out. Otherwise the checked-in flag
                // picks between the blue Check In and the red Check Out state, and isCheckIn is
                // updated to match.
                IsAttendanceMarked attendanceMarked = new Gson().fromJson(jsonObj.toString(), IsAttendanceMarked.class);
                if (attendanceMarked.isSuccess()) {
                    if (attendanceMarked.getDetails().isIs_final_checkout()) {
                        if (getActivity() != null) {
                            binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blue1));
                            binding.buttonCheckinCheckout.setText(getString(R.string.check_in));
                        }
                        binding.buttonCheckinCheckout.setAlpha(.5f);
                        binding.buttonCheckinCheckout.setEnabled(false);
                    } else {
                        if (!attendanceMarked.getDetails().isIs_checked_in()) {
                            if (getActivity() != null) {
                                binding.buttonCheckinCheckout.setText(getString(R.string.check_in));
                                binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blue1));
                                binding.buttonCheckinCheckout.setEnabled(true);
                            }
                            isCheckIn = false;
                        } else {
                            if (getActivity() != null) {
                                binding.buttonCheckinCheckout.setText(getString(R.string.check_out));
                                binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_red1));
                                binding.buttonCheckinCheckout.setEnabled(true);
                            }
                            isCheckIn = true;

                        }
                    }


                } else if (attendanceMarked.isIs_error()) {
                    // A server-side error also greys out and disables the button, the same as
                    // after a final checkout.
                    if (getActivity() != null) {
                        binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blue1));
                        binding.buttonCheckinCheckout.setText(getString(R.string.check_in));
                    }
                    binding.buttonCheckinCheckout.setAlpha(.5f);
                    binding.buttonCheckinCheckout.setEnabled(false);

                }


            }
        } else {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String apiName, String jsonObj, String error) {
        if (success) {
            if (apiName.equalsIgnoreCase("https://frs.example/frs/api/complete-task/")) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonObj);
                    if (jsonObject.getBoolean("success")) {
                        // The confirmation dialog from showDialog stays open until the server
                        // confirms, then it is closed here.
                        alert.dismiss();
                        Toast.makeText(getActivity(), "Attendance Marked Successfully.", Toast.LENGTH_SHORT).show();
                        // This timestamp is what the button's click handler reads to throttle the
                        // next press.
                        prefManager.timeforCheckinCheckout(System.currentTimeMillis());

                        // After a check-in the button turns into Check Out and today's attendance
                        // is refetched so today's mark appears on the calendar.
                        if (!isUserCheckIn) {
                            binding.buttonCheckinCheckout.setText(getString(R.string.check_out));
                            if (getActivity() != null) {
                                binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_red1));
                            }
                            isCheckIn = true;
                            binding.buttonCheckinCheckout.setEnabled(true);
                            LocalDate date1 = CalendarDay.today().getDate();
                            getAttendance(date1.toString(), date1.toString());
                        } else {
                            // A continuing checkout re-enables Check In; a final one leaves the
                            // button greyed out and disabled.
                            if (!isUserFinalCheckIn) {
                                if (getActivity() != null) {
                                    binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blue1));
                                }
                                binding.buttonCheckinCheckout.setText(getString(R.string.check_in));
                                isCheckIn = false;
                                binding.buttonCheckinCheckout.setEnabled(true);
                            } else {
                                if (getActivity() != null) {
                                    binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blue1));
                                }
                                binding.buttonCheckinCheckout.setText(getString(R.string.check_in));
                                isCheckIn = false;


                                binding.buttonCheckinCheckout.setAlpha(.5f);
                                binding.buttonCheckinCheckout.setEnabled(false);
                            }
                        }

                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        } else {

            if (apiName.equalsIgnoreCase("https://frs.example/frs/api/complete-task/")) {
                // The connection message is matched as exact text from MyJsonRequest; any other
                // error gets the generic failure toast, using isUserCheckIn to name check-out or
                // check-in.
                if (error.equalsIgnoreCase("Internet is not available, Please try again.")) {
                    Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_SHORT).show();

                } else {
                    String attend_type;
                    if (isUserCheckIn) {
                        attend_type = "check-out";
                    } else {
                        attend_type = "check-in";
                    }
                    Toast.makeText(getActivity(), "Failed to " + attend_type + " Please try again later!!!", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    /**
     * The dialog cannot be dismissed by tapping outside; the user must pick final, continue or
     * cancel.
     */
    private void showCheckOutDialog() {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_checkin_checkout, null, false);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCancelable(false);
            dialog.show();
            Button final_address = dialog.findViewById(R.id.bt_final);
            Button continue_address = dialog.findViewById(R.id.bt_continue);
            Button cancel_address = dialog.findViewById(R.id.bt_cancel);

            // Final checkout goes through OfficeActivity; its RESULT_OK reply, handled in
            // onActivityResult, locks the button.
            final_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    isUserFinalCheckIn = true;
                    Intent intent = new Intent(getActivity(), OfficeActivity.class);
                    intent.putExtra("markAttendance", true);
                    startActivityForResult(intent, OFFICE_ACTIVITY);

                }
            });
            // Continuing checkout sets userCheckIn to "checkout" in the same click as the location
            // request, before the location reply reaches showDialog.
            continue_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestForLocation();
                    isUserFinalCheckIn = false;
                    userCheckIn = "checkout";
                    dialog.dismiss();
                }
            });
            cancel_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Asks the user to confirm the fetched address. The positive button, hidden when error is
     * true, posts the attendance with the coordinates from the location update.
     */
    private void showDialog(final String latitude, final String longitude, boolean error) {

        if (getActivity() != null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            // An empty address gives a retry prompt in place of the confirmation text;
            // currentAddress must be set before this runs.
            builder1.setMessage(currentAddress.isEmpty() ? "Couldn't find the location.Please try again to fetch you location" : currentAddress + ". Are you sure address is correct?")
                    .setTitle("Your current address")
                    .setCancelable(false).setNeutralButton("try again", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Retrying requests a fresh location, which calls this method again and
                    // replaces the open alert.
                    requestForLocation();
                }
            })
                    .setNegativeButton("Back",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
            if (!error) {
                // The label follows isUserCheckIn, so it reads Check Out during a checkout and
                // Check In otherwise.
                builder1.setPositiveButton(isUserCheckIn ? "Check Out" : "Check In",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                checkInAndCheckout(latitude, longitude, CommonMethods.getAddress(), userCheckIn);
                            }
                        });
            }
            // Any earlier alert is closed first so a retry never stacks dialogs, and the field
            // always holds the alert that the success handler closes.
            if (alert != null && alert.isShowing()) {
                alert.dismiss();
            }
            alert = builder1.create();
            alert.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Only RESULT_OK replies are acted on: code 2002 repeats the location request, and
        // OFFICE_ACTIVITY locks the button as after a final checkout.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    requestForLocation();
                    break;
                case OFFICE_ACTIVITY:
                    if (getActivity() != null) {
                        binding.buttonCheckinCheckout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blue1));
                    }
                    binding.buttonCheckinCheckout.setText(getString(R.string.check_in));
                    isCheckIn = false;
                    binding.buttonCheckinCheckout.setAlpha(.5f);
                    binding.buttonCheckinCheckout.setEnabled(false);
                    break;

            }


        }
    }

    /**
     * Builds the form for complete-task; the endpoint is also the api name, so the reply comes to
     * the String overload of getJsonFromServer.
     */
    private void checkInAndCheckout(String latitude, String longitude, String address, String attendanceType) {

        params = new HashMap<>();
        params.put("attendance_type", attendanceType);
        // is_final_checkout is sent only for the "checkout" type and always as "0", since a final
        // checkout goes through OfficeActivity.
        if (attendanceType.equalsIgnoreCase("checkout")) {
            params.put("is_final_checkout", "0");
        }
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("task_type", "2");
        // A null address leaves the key out of the form.
        if (address != null) {
            params.put("address", address);
        }

        new MyJsonRequest(getActivity(), this).postRequest("https://frs.example/frs/api/complete-task/", "https://frs.example/frs/api/complete-task/", true, params, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }


    @Override
    public void getUpdatedLocation(HashMap<String, String> location) {
        Log.d("location", "upated location");
        if (location.containsKey("address")) {
            currentAddress = location.get("address");
            showDialog(location.get("lat"), location.get("lng"), false);
        }
    }

    @Override
    public void getAddress(String address) {

    }
}
