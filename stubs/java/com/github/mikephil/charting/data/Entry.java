// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One point of a data set; its icon is not drawn (the project turns icons off). */
public class Entry {

    private final float x, y;

    public Entry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
