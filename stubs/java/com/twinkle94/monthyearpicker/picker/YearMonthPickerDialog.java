// Stand-in for the monthyearpicker library (not served here), written for this project.
package com.twinkle94.monthyearpicker.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/** A dialog to pick a month and a year, starting at the given calendar's. */
public class YearMonthPickerDialog {

    /** Told the chosen year and month (0-based, as Calendar.MONTH) when OK is tapped. */
    public interface OnDateSetListener {
        void onYearMonthSet(int year, int month);
    }

    private final AlertDialog dialog;

    public YearMonthPickerDialog(Context context, Calendar calendar, OnDateSetListener listener) {
        dialog = build(context, calendar, true, listener);
    }

    public void show() {
        dialog.show();
    }

    /** Number pickers for the month and, withYear, the year; OK tells the listener both. */
    static AlertDialog build(Context context, Calendar calendar, boolean withYear, final OnDateSetListener listener) {
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        final NumberPicker yearPicker = new NumberPicker(context);
        int year = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(year - 50);
        yearPicker.setMaxValue(year + 50);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(monthPicker);
        if (withYear) {
            pickers.addView(yearPicker);
        }
        return new AlertDialog.Builder(context).setView(pickers)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onYearMonthSet(yearPicker.getValue(), monthPicker.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
