// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** What a chart shows at the selected entry. */
public interface IMarker {

    /** Called with the newly selected entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at posX, posY of the chart. */
    void draw(Canvas canvas, float posX, float posY);
}
