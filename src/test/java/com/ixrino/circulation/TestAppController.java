package com.ixrino.circulation;

import com.android.volley.RequestQueue;

/**
 * Test side: the application that Robolectric creates for each test in place of AppController (it
 * takes "Test" + the manifest's application class when the class exists), and terminates when the
 * test ends. Then the Volley queue drops its pending answers and stops its threads, so an answer
 * to an earlier test is not delivered on the main looper of the next one.
 */
public class TestAppController extends AppController {

    @Override
    public void onTerminate() {
        RequestQueue queue = getRequestQueue();
        queue.cancelAll(request -> true);
        queue.stop();
        super.onTerminate();
    }
}
