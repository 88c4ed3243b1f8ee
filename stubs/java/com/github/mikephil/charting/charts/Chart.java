// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The base of the charts; LineChart is the only one the project uses. */
public abstract class Chart extends View {

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
