/*
 * Lets a ViewPager take the height of its current page instead of filling its parent. onMeasure
 * measures the current child with unlimited height, then hands that height to the pager as an
 * exact spec. onRefresh repeats the child measure later and writes the height into the layout
 * params, reusing the width spec stored by the last onMeasure.
 */
package com.ixrino.circulation.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class ContentWrappingViewPager extends ViewPager {

    /**
     * Holds the packed width measure spec from the last onMeasure, not a pixel width; it is 0
     * until the first measure.
     */
    private int width = 0;

    public ContentWrappingViewPager(Context context) {
        super(context);
    }

    public ContentWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = 0;
        width = widthMeasureSpec;
        if (getChildCount() > getCurrentItem()) {
            View child = getChildAt(getCurrentItem());
            child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        if (height <= 0) {
            height = 0;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(width, heightMeasureSpec);

    }

    /**
     * Resizes through layout params rather than a measure pass; any exception, such as null layout
     * params before attachment, is printed and the height stays unchanged.
     */
    public void onRefresh() {
        int height = 0;
        try {
            if (getChildCount() > getCurrentItem()) {
                View child = getChildAt(getCurrentItem());
                child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }
            if (height <= 0) {
                height = 0;
            }

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
