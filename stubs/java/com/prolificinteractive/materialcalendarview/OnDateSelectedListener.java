// Stand-in for material-calendarview 2.0.x (only 1.4.x is served), written for this project.
package com.prolificinteractive.materialcalendarview;

/** Told when the user taps a day that can be chosen. */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
