// Stand-in for the monthyearpicker library (not served here), written for this project.
package com.twinkle94.monthyearpicker.picker;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Calendar;

/** A dialog to pick only a month; the year reported is the given calendar's. */
public class MonthOnly {

    /** Told the year and the chosen month (0-based, as Calendar.MONTH) when OK is tapped. */
    public interface OnDateSetListener {
        void onYearMonthSet(int year, int month);
    }

    private final AlertDialog dialog;

    public MonthOnly(Context context, Calendar calendar, OnDateSetListener listener) {
        dialog = YearMonthPickerDialog.build(context, calendar, false, listener::onYearMonthSet);
    }

    public void show() {
        dialog.show();
    }
}
