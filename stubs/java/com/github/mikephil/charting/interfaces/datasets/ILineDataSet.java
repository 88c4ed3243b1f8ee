// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.interfaces.datasets;

/** The type LineData holds its data sets as; LineDataSet is the only kind. */
public interface ILineDataSet {
}
