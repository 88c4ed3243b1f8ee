/*
 * A CoordinatorLayout scrolling-view behavior. Besides placing the child under an AppBarLayout as
 * the base class does, it sets the child's bottom padding to the part of the app bar's scroll
 * range not yet scrolled away, so content near the bottom stays reachable while the bar is
 * expanded.
 */
package com.ixrino.circulation.stickyHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FooterBarLayout extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Cached from the first dependency change; the cast assumes the dependency is the AppBarLayout
     * that ScrollingViewBehavior depends on.
     */
    private AppBarLayout appBarLayout;

    /**
     * The no-arg form attaches the behavior in code; the Context and AttributeSet form is the one
     * used when it is declared in a layout XML.
     */
    public FooterBarLayout() {}

    public FooterBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if(appBarLayout == null){
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean changed = super.onDependentViewChanged(parent, child, dependency);

        // Padding is reset and laid out again only when it differs, which avoids a layout request
        // on every scroll step.
        int newPadding = calculateBottomPadding(appBarLayout);
        boolean paddingChanged = newPadding != child.getPaddingBottom();
        if(paddingChanged){
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newPadding);
            child.requestLayout();
        }

        // Reports a change if either the base offset or the padding moved.
        return changed || paddingChanged;
    }


    private int calculateBottomPadding(AppBarLayout appBarLayout){
        // getTop is 0 when the bar is fully expanded and goes negative as it scrolls up: with a
        // range of 200 and a top of -50 the padding is 150, and it reaches 0 when fully collapsed.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
