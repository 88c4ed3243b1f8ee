package com.ixrino.circulation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.Store;

/**
 * Test helper: starts the stand-in backend with a fresh copy of its data file, and waits for the
 * answers Volley delivers on the main looper.
 */
public final class Backend {

    public static void start() {
        StandIn.start();
        Store.reset();
    }

    /**
     * Idles the main looper until answered is true, for at most thirty seconds (a loaded machine is slow).
     * answered is asked once a round and not again at the end, as it may act (tap until a screen opens).
     */
    public static void await(BooleanSupplier answered) {
        boolean done = answered.getAsBoolean();
        for (int i = 0; i < 1500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            done = answered.getAsBoolean();
        }
        assertTrue("No answer in time", done);
    }
}
