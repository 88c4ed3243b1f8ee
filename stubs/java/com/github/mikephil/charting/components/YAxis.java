// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.components;

/**
 * A vertical axis. Its range follows the data unless a minimum or maximum is set. No caller adds
 * a limit line or turns the zero line on, so those calls have nothing to change.
 */
public class YAxis extends AxisBase {

    private Float axisMinimum, axisMaximum;

    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The lowest value shown: the set minimum, else dataMin. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    /** The highest value shown: the set maximum, else dataMax. */
    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }
}
