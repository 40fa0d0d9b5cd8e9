package com.lorrator.sihantaias.Activities.Auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.StandInServerTest;
import com.lorrator.sihantaias.prefmgr.MyAppPrefsManager;
import com.lorrator.sihantaias.prefmgr.UserPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends StandInServerTest {

    /**
     * Returns right after the tap, before the answer has arrived, so callers must wait for its
     * effect.
     */
    static LoginActivity logIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void successStoresWhatTheOtherScreensReadAndCloses() throws InterruptedException {
        LoginActivity activity = logIn("asha@example.com", "asha-pass");
        // Finishing is the last step of an accepted login, so once it holds every value is already
        // stored.
        waitFor(activity::isFinishing);

        UserPrefManager user = new UserPrefManager(activity);
        assertEquals("Token a1b2c3", user.getAuthToken());
        assertEquals("Asha", user.getUserName());
        assertEquals("asha@example.com", user.getUser_email());
        assertTrue(new MyAppPrefsManager(activity).isUserLoggedIn());
        // A main screen started after login greets by the stored name.
        assertEquals("Hello, Asha", text(startMainActivity(), R.id.name));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws InterruptedException {
        LoginActivity activity = logIn("asha@example.com", "wrong");
        waitFor(() -> snackbarText(activity) != null);

        assertEquals("Wrong email or password", snackbarText(activity));
        // A refusal leaves the screen open for another try.
        assertFalse(activity.isFinishing());
        assertFalse(new MyAppPrefsManager(activity).isUserLoggedIn());
    }
}
