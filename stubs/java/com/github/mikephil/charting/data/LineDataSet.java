// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A labelled list of entries with the styling LineChart draws it with (sizes in dp; LineChart reads
 * the fields). Fill, icons and the legend's line form are not drawn, so their setters change
 * nothing: the project turns the first two off and its legend uses squares.
 */
public class LineDataSet implements ILineDataSet {

    public final String label;
    public List<Entry> values;
    public int color = Color.DKGRAY, circleColor = Color.DKGRAY;
    public float lineWidth = 1f, circleRadius = 4f, valueTextSize = 9f, formSize = 8f;
    public boolean drawCircleHole = true;
    public DashPathEffect dashEffect, highlightDashEffect;

    public LineDataSet(List<Entry> values, String label) {
        this.label = label;
        this.values = values;
    }

    public void setValues(List<Entry> values) { this.values = values; }
    public void setDrawIcons(boolean drawIcons) { }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { dashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase); }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { highlightDashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase); }
    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }
    public void setDrawCircleHole(boolean drawCircleHole) { this.drawCircleHole = drawCircleHole; }
    public void setFormLineWidth(float formLineWidth) { }
    public void setFormLineDashEffect(DashPathEffect formLineDashEffect) { }
    public void setFormSize(float formSize) { this.formSize = formSize; }
    public void setValueTextSize(float valueTextSize) { this.valueTextSize = valueTextSize; }
    public void setDrawFilled(boolean drawFilled) { }
    public void setFillDrawable(Drawable fillDrawable) { }
    public void setFillColor(int fillColor) { }
}
