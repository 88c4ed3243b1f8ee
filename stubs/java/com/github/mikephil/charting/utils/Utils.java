// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {

    private Utils() {
    }

    /** The platform's API level. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
