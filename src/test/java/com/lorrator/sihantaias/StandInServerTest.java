/*
 * Base for the app's screen tests. It holds shared helpers to start a main screen, wait on the
 * main looper for a condition, read a text view or the snackbar, and read the next started screen.
 */
package com.lorrator.sihantaias;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lorrator.sihantaias.Activities.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.ApiServer;

/**
 * Starts the stand-in server once for the whole run and points the app's API client at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInServerTest {
    static {
        // Set in a static block, so it happens before any test in a subclass runs.
        System.setProperty("api.base_url", ApiServer.start());
    }

    protected static MainActivity startMainActivity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling followed by a 10 ms sleep, about five seconds in all. The
        // final assert then fails the test instead of letting it hang.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Null when the activity has no view with that id, which is how a snackbar that has not
        // shown yet reads.
        return view == null ? null : view.getText().toString();
    }

    protected static String snackbarText(Activity activity) {
        // Idling first runs any queued work, so a pending snackbar is in the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, com.google.android.material.R.id.snackbar_text);
    }

    protected static String nextStartedActivity(Activity activity) {
        // Each call takes one recorded start off the queue, so calling again reads the next one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
