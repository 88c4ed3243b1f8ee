// Stand-in for material-calendarview 2.0.x (only 1.4.x is served), written for this project.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/** What a decorator may change on a day: spans (android.text.style) set over the day's number. */
public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();

    public void addSpan(Object span) {
        spans.add(span);
    }
}
