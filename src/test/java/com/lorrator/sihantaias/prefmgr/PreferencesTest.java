/*
 * Checks, under Robolectric, how MyAppPrefsManager and UserPrefManager report defaults, store
 * values and behave on logout. Each test builds fresh managers on the one shared Activity context,
 * so what one manager writes the other can read back.
 */
package com.lorrator.sihantaias.prefmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    // Logout starts the login screen, which needs an Activity context, as the app gives it.
    Context context = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void notificationCountIsNewOnlyWhenStrictlyGreater() {
        MyAppPrefsManager app = new MyAppPrefsManager(context);
        // With nothing stored yet, a count of 1 already reads as new.
        assertTrue(app.getNotificationCount(1));
        app.setNotificationCount(5);
        // A count equal to the stored 5 is not new; only 6 and above are.
        assertFalse(app.getNotificationCount(5));
        assertTrue(app.getNotificationCount(6));
    }

    @Test
    public void firstLaunchDefaultsToTrue() {
        MyAppPrefsManager app = new MyAppPrefsManager(context);
        assertTrue(app.isFirstTimeLaunch());
        app.setFirstTimeLaunch(false);
        assertFalse(app.isFirstTimeLaunch());
    }

    @Test
    public void authTokenIsStoredWithTheTokenPrefix() {
        UserPrefManager user = new UserPrefManager(context);
        user.setAuthToken("abc");
        // The getter hands back the stored token with "Token " in front, so "abc" comes back as
        // "Token abc".
        assertEquals("Token abc", user.getAuthToken());
    }

    @Test
    public void logoutClearsTheUserFileAndKeepsTheAppFile() {
        MyAppPrefsManager app = new MyAppPrefsManager(context);
        app.setUserLoggedIn(true);
        app.setFirstTimeLaunch(false);
        app.setNotificationCount(3);
        app.setSubscription(true);
        UserPrefManager user = new UserPrefManager(context);
        user.setUserName("Asha");
        user.setGoogleAuth(true);
        user.setFirebaseMessToken("messaging-token");

        user.Logout();

        // The user's fields return to their defaults: name null, Google flag false, messaging
        // token the empty string.
        assertNull(user.getUserName());
        assertFalse(user.isGoogleAuth());
        assertEquals("", user.getFirebaseMessToken());
        // Logout also clears the logged-in flag in the app manager. First launch, the notification
        // count of 3 and the subscription all survive.
        assertFalse(app.isUserLoggedIn());
        assertFalse(app.isFirstTimeLaunch());
        assertFalse(app.getNotificationCount(3));
        assertTrue(app.isSubscribed());
    }
}
