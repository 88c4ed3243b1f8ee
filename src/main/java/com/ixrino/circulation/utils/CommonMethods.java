package com.ixrino.circulation.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.ixrino.circulation.interfaces.OnAlertOk;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.UserTypePojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: the last known location, date formatting, user types,
 * time-difference checks, dialogs and small view helpers.
 */
public class CommonMethods {

    /**
     * The lead-context data is fetched again once this much time has passed since the last fetch.
     */
    private static final long LEAD_CONTEXT_REFRESH_MILLIS = 60 * 60 * 1000;

    /**
     * Attendance can be marked again only this long after the last successful mark.
     */
    private static final int ATTENDANCE_WAIT_SECONDS = 60;

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * User types by user_value, senior first, as the backend's users carry them. A lower value is a
     * more senior type; the screens compare with it (below 7 are managers, 22 is a CRE who makes
     * calls).
     */
    private static final int[] USER_TYPE_VALUES = {1, 6, 12, 22};
    private static final String[] USER_TYPE_NAMES = {"Admin", "Circulation Manager", "Circulation Executive", "CRE"};

    /**
     * Last known location, kept by the location flow and sent along with orders and attendance.
     */
    private static double lat, lng;
    private static String address = "";

    public static double getLat() {
        return lat;
    }

    public static void setLat(double lat) {
        CommonMethods.lat = lat;
    }

    public static double getLng() {
        return lng;
    }

    public static void setLng(double lng) {
        CommonMethods.lng = lng;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        CommonMethods.address = address;
    }

    /**
     * Rewrites a date from one pattern to another, or gives "" when it doesn't parse. A time
     * marked as UTC by a literal 'Z' in the pattern is shown in the device's time zone; any other
     * value is taken as local.
     */
    public static String getFormattedDate(String date, String inPattern, String outPattern) {
        return format(date, inPattern, outPattern, inPattern.contains("'Z'"));
    }

    /**
     * Like getFormattedDate, with no time-zone conversion at all.
     */
    public static String getFormattedDateWithoutTimeZone(String date, String inPattern, String outPattern) {
        return format(date, inPattern, outPattern, false);
    }

    /**
     * Shows a UTC time in the device's time zone, or gives "" when it doesn't parse.
     */
    public static String convertUtc(String inPattern, String utcTime, String outPattern) {
        return format(utcTime, inPattern, outPattern, true);
    }

    private static String format(String date, String inPattern, String outPattern, boolean fromUtc) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(inPattern);
            if (fromUtc) {
                in.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            return new SimpleDateFormat(outPattern).format(in.parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    public static String currentTime(SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date());
    }

    /**
     * The date that lies dayOffset days from the given one (-1 is the day before), in the same
     * pattern; "" when the date doesn't parse.
     */
    public static String getRequiredDate(String date, String pattern, int dayOffset) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A date picker that opens on today and writes the chosen day into field as yyyy-MM-dd; the
     * caller bounds and shows it.
     */
    public static DatePickerDialog datePicker(Context context, final TextView field) {
        Calendar c = Calendar.getInstance();
        return new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The user's own type: the first user_value of the login response, 0 when there is none.
     */
    public static int getUserType(ArrayList<LoginPojo.User_type> userTypes) {
        if (userTypes == null || userTypes.isEmpty()) {
            return 0;
        }
        return userTypes.get(0).getUser_value();
    }

    /**
     * The user's most senior type among all of its user_values, 0 when there is none.
     */
    public static int getRole(ArrayList<LoginPojo.User_type> userTypes) {
        int role = 0;
        if (userTypes != null) {
            for (LoginPojo.User_type userType : userTypes) {
                if (role == 0 || userType.getUser_value() < role) {
                    role = userType.getUser_value();
                }
            }
        }
        return role;
    }

    /**
     * The user types junior to the given role, senior first: the types a user may look up.
     */
    public static ArrayList<UserTypePojo> getListAccToRole(int role) {
        ArrayList<UserTypePojo> list = new ArrayList<>();
        for (int i = 0; i < USER_TYPE_VALUES.length; i++) {
            if (USER_TYPE_VALUES[i] > role) {
                list.add(new UserTypePojo(USER_TYPE_NAMES[i], USER_TYPE_VALUES[i]));
            }
        }
        return list;
    }

    /**
     * Runtime permissions exist from Android 6.0 (API 23).
     */
    public static boolean shouldAskPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True when Google Play services can be used. Otherwise the user is offered the fix, where
     * there is one.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(result)) {
                availability.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    /**
     * True once the lead-context refresh interval has passed since the given time.
     */
    public static boolean checkTimeDifference(long time) {
        return System.currentTimeMillis() - time >= LEAD_CONTEXT_REFRESH_MILLIS;
    }

    /**
     * True once the attendance wait (in seconds) has passed since the given time.
     */
    public static boolean checkTimeDifferenceforsec(long time) {
        return (System.currentTimeMillis() - time) / 1000 >= ATTENDANCE_WAIT_SECONDS;
    }

    /**
     * A Yes/No dialog; Yes calls onAgree with an empty first value and the tag as the second.
     */
    public static void showAlertDialog(Context context, String title, String msg, OnAlertOk onAlertOk, String tag) {
        showAlertDialog(context, null, title, msg, onAlertOk, "", tag);
    }

    /**
     * A Yes/No dialog; Yes calls onAgree with the payload and the extra, as given. Nothing is
     * shown once the activity is finishing.
     */
    public static void showAlertDialog(Context context, Activity activity, String title, String msg,
                                       final OnAlertOk onAlertOk, final String payload, final String extra) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onAlertOk.onAgree(dialog, which, payload, extra);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    public static void showSnackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The callers size layout margins with it, so it gives the pixels of the given dp count.
     */
    public static int pxToDp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
