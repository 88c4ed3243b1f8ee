package com.ixrino.circulation;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrino.circulation.db.NewDBAdapter;

import java.sql.SQLException;

/**
 * The application object. It holds the one Volley request queue, the opened offline order store
 * and the Firebase Analytics instance that the screens share.
 */
public class AppController extends Application {

    private static AppController mInstance;

    /**
     * Opened in onCreate, so callers can read and write orders without calling open() themselves.
     */
    public static NewDBAdapter newDBAdapter;

    private RequestQueue mRequestQueue;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        newDBAdapter = new NewDBAdapter(this);
        try {
            newDBAdapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Created on first use and kept for the life of the process.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }
}
