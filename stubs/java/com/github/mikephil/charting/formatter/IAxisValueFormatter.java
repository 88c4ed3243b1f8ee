// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a position on an axis into its label; LineChart draws what this returns (nothing for null). */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
