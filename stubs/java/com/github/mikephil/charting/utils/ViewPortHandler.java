// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.utils;

/** Only a parameter type of IValueFormatter here; nothing of it is read. */
public class ViewPortHandler {
}
