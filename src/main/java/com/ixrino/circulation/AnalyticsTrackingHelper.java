/*
 * Static helpers that send screen names, events and user properties to the analytics object held
 * by the app's AppController. Each one does nothing when given a null activity.
 */
package com.ixrino.circulation;

import android.app.Activity;
import android.os.Bundle;

public class AnalyticsTrackingHelper {

    public static void trackScreenName(Activity context, String screenName) {
        if (context != null && screenName != null) {
            // Any exception, including a failed cast when the application is not an AppController,
            // is caught and ignored, so tracking never stops the calling screen.
            try {
                ((AppController) context.getApplication()).getmFirebaseAnalytics().setCurrentScreen(context, screenName, null /* class override */);
            } catch (Exception e) {

            }
        }
    }

    public static void logEvent(Activity activity, String category, Bundle bundle) {
        if (activity != null) {
            try {
                ((AppController) activity.getApplication()).getmFirebaseAnalytics().logEvent(category, bundle);
            } catch (Exception e) {

            }
        }
    }

    public static void setUserProperty(Activity activity, String property, String value) {
        if (activity != null) {
            try {
                ((AppController) activity.getApplication()).getmFirebaseAnalytics().setUserProperty(property, value);
            } catch (Exception e) {

            }
        }
    }
}
