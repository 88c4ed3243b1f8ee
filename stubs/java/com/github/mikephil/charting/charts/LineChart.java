// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws each data set of its LineData as a line through its entries, with points, values, axes
 * with grid lines and labels, and a legend. A tap selects the nearest entry (shown with cross
 * lines and the marker); each gesture is reported to the gesture listener. Zooming and dragging
 * the plot are not offered: their switches change nothing.
 */
public class LineChart extends View {

    private LineData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener valueListener;
    private IMarker marker;
    private Highlight highlight;
    private boolean drawGridBackground = true, touchEnabled = true;
    private float phaseX = 1f;
    private float cl, ct, cr, cb, xMin, xRange, yMin, yRange;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private final float dp = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new Gestures());
    }

    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { valueListener = l; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }
    public Description getDescription() { return description; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /**
     * Empty in this stub, as are setScaleEnabled and setPinchZoom, so dragging and zooming stay
     * off whatever is passed; in MPAndroidChart these turn dragging, scaling on both axes and
     * pinch zoom on or off.
     */
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public LineData getData() { return data; }

    /** Shows new data; any selection is dropped. */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Draws the lines growing from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private LineDataSet set(int i) {
        return (LineDataSet) data.getDataSetByIndex(i);
    }

    private boolean hasEntries() {
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            if (!set(i).values.isEmpty()) return true;
        }
        return false;
    }

    private float px(float x) { return cl + (x - xMin) / xRange * (cr - cl); }
    private float py(float y) { return cb - (y - yMin) / yRange * (cb - ct); }

    /** Works out the plot area and the value ranges it shows. */
    private void computeBounds() {
        cl = (axisLeft.isEnabled() ? 40 : 10) * dp;
        cr = getWidth() - (axisRight.isEnabled() ? 40 : 10) * dp;
        ct = 15 * dp;
        cb = getHeight() - 45 * dp;
        xMin = data.xMin;
        xRange = Math.max(data.xMax - xMin, 1f);
        yMin = axisLeft.getAxisMinimum(data.yMin);
        yRange = axisLeft.getAxisMaximum(data.yMax) - yMin;
        if (yRange <= 0) yRange = 1f;
    }

    private void style(Paint.Style style, int color, float textSize) {
        paint.setStyle(style);
        paint.setColor(color);
        paint.setTextSize(textSize * dp);
        paint.setPathEffect(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasEntries()) {
            style(Paint.Style.FILL, Color.rgb(247, 189, 51), 12);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        if (drawGridBackground) {
            style(Paint.Style.FILL, Color.rgb(240, 240, 240), 0);
            canvas.drawRect(cl, ct, cr, cb, paint);
        }
        for (int i = 0; i <= 4; i++) {
            float value = yMin + yRange * i / 4, y = py(value);
            if (y < ct - 1 || y > cb + 1) continue;
            gridLine(canvas, axisLeft, cl, y, cr, y);
            label(canvas, axisLeft, value, cl - 4 * dp, y + 4 * dp, Paint.Align.RIGHT);
            label(canvas, axisRight, value, cr + 4 * dp, y + 4 * dp, Paint.Align.LEFT);
        }
        // One label for every whole x, or every few when they would overlap.
        int step = Math.max(1, (int) Math.ceil(xRange * 50 * dp / (cr - cl)));
        for (float x = (float) Math.ceil(xMin); x <= xMin + xRange; x += step) {
            float cx = px(x);
            if (cx < cl - 1 || cx > cr + 1) continue;
            gridLine(canvas, xAxis, cx, ct, cx, cb);
            label(canvas, xAxis, x, cx, cb + 14 * dp, Paint.Align.CENTER);
        }
        int saved = canvas.save();
        canvas.clipRect(cl, ct - 15 * dp, cr, cb);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, set(i));
        }
        canvas.restoreToCount(saved);
        drawLegend(canvas);
        if (highlight != null) {
            float x = px(highlight.getX()), y = py(highlight.getY());
            style(Paint.Style.STROKE, set(highlight.getDataSetIndex()).color, 0);
            paint.setPathEffect(set(highlight.getDataSetIndex()).highlightDashEffect);
            canvas.drawLine(x, ct, x, cb, paint);
            canvas.drawLine(cl, y, cr, y, paint);
            if (marker != null) marker.draw(canvas, x, y);
        }
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isEnabled()) return;
        style(Paint.Style.STROKE, Color.LTGRAY, 0);
        paint.setStrokeWidth(dp / 2);
        paint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void label(Canvas canvas, AxisBase axis, float value, float x, float y, Paint.Align align) {
        String text = axis.isEnabled() ? axis.getFormattedLabel(value) : null;
        if (text == null) return;
        style(Paint.Style.FILL, Color.DKGRAY, 10);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int count = (int) Math.ceil(set.values.size() * phaseX);
        if (count == 0) return;
        Path path = new Path();
        for (int j = 0; j < count; j++) {
            Entry e = set.values.get(j);
            if (j == 0) path.moveTo(px(e.getX()), py(e.getY()));
            else path.lineTo(px(e.getX()), py(e.getY()));
        }
        style(Paint.Style.STROKE, set.color, 0);
        paint.setStrokeWidth(set.lineWidth * dp);
        paint.setPathEffect(set.dashEffect);
        canvas.drawPath(path, paint);
        for (int j = 0; j < count; j++) {
            Entry e = set.values.get(j);
            float x = px(e.getX()), y = py(e.getY()), r = set.circleRadius * dp;
            style(Paint.Style.FILL, set.circleColor, set.valueTextSize);
            canvas.drawCircle(x, y, r, paint);
            if (set.drawCircleHole) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, r / 2, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(axisLeft.getFormattedLabel(e.getY()), x, y - r - 3 * dp, paint);
        }
    }

    /** One square (the only form asked for) in each data set's colour, then its label. */
    private void drawLegend(Canvas canvas) {
        float x = cl, y = getHeight() - 10 * dp;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = set(i);
            float size = set.formSize * dp, mid = y - 4 * dp;
            style(Paint.Style.FILL, set.color, 11);
            canvas.drawRect(x, mid - size / 2, x + size, mid + size / 2, paint);
            String label = set.label == null ? "" : set.label;
            style(Paint.Style.FILL, Color.DKGRAY, 11);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, x + size + 4 * dp, y, paint);
            x += size + paint.measureText(label) + 14 * dp;
        }
    }

    /** Selects the entry nearest to the tap, or clears the selection when it is tapped again. */
    private void selectNearest(float tapX, float tapY) {
        Highlight nearest = null;
        Entry nearestEntry = null;
        double best = Double.MAX_VALUE;
        if (hasEntries()) {
            computeBounds();
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : set(i).values) {
                    double d = Math.hypot(px(e.getX()) - tapX, py(e.getY()) - tapY);
                    if (d < best) {
                        best = d;
                        nearestEntry = e;
                        nearest = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
        }
        boolean again = nearest != null && highlight != null && highlight.getDataSetIndex() == nearest.getDataSetIndex()
                && highlight.getX() == nearest.getX() && highlight.getY() == nearest.getY();
        highlight = again ? null : nearest;
        if (highlight == null) {
            if (valueListener != null) valueListener.onNothingSelected();
        } else {
            if (marker != null) marker.refreshContent(nearestEntry, highlight);
            if (valueListener != null) valueListener.onValueSelected(nearestEntry, highlight);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (gestureListener != null) gestureListener.onChartGestureStart(event, lastGesture);
        }
        gestures.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            lastGesture = ChartGesture.SINGLE_TAP;
            if (gestureListener != null) gestureListener.onChartSingleTapped(e);
            selectNearest(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            lastGesture = ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = ChartGesture.LONG_PRESS;
            if (gestureListener != null) gestureListener.onChartLongPressed(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastGesture = ChartGesture.FLING;
            if (gestureListener != null) gestureListener.onChartFling(e1, e2, velocityX, velocityY);
            return true;
        }
    }
}
