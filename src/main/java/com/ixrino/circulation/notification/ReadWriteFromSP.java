package com.ixrino.circulation.notification;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the push registration values in the app's default preferences.
 */
public class ReadWriteFromSP {

    public static void writeStringToSP(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Returns "" while nothing is stored, so the value can go straight into request params.
     */
    public static String readStringFromSP(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
