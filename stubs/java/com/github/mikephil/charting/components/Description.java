// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.components;

/** The chart's description. No caller gives it a text, so there is nothing to show or hide. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
