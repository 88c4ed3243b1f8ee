// Stand-in for material-calendarview 2.0.x (only 1.4.x is served), written for this project.
package com.prolificinteractive.materialcalendarview;

/** Decorates the days it chooses: the calendar calls decorate for each day shouldDecorate accepts. */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
