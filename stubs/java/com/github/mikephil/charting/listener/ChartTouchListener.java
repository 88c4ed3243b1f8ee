// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.listener;

/** Holds the kinds of gesture LineChart reports to its OnChartGestureListener. */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
