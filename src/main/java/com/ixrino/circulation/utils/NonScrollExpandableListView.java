/*
 * An ExpandableListView that measures itself at the full height of all its rows, so the whole list
 * is laid out instead of scrolling. The three constructors just pass through to the superclass, so
 * the view can be built in code or inflated from XML with or without a style.
 */
package com.ixrino.circulation.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView
{
    public NonScrollExpandableListView(Context context)
    {
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure with the largest possible height so every row is laid out and nothing scrolls
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        // Storing the measured height in the layout params keeps the full height for later layout
        // passes. The Integer.MAX_VALUE >> 2 above fits in the 30 bits MeasureSpec keeps for the
        // size, because the top two bits hold the mode.
        getLayoutParams().height = getMeasuredHeight();
    }
}
