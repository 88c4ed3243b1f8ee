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

    /** Idles the main looper until answered is true, for at most thirty seconds (a loaded machine is slow). */
    public static void await(BooleanSupplier answered) {
        for (int i = 0; i < 1500 && !answered.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("No answer in time", answered.getAsBoolean());
    }
}
