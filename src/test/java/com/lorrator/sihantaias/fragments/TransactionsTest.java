package com.lorrator.sihantaias.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorrator.sihantaias.Activities.Auth.LoginActivity;
import com.lorrator.sihantaias.Activities.Course.OurCoursesActivity;
import com.lorrator.sihantaias.Activities.MainActivity;
import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.StandInServerTest;
import com.lorrator.sihantaias.prefmgr.MyAppPrefsManager;
import com.lorrator.sihantaias.prefmgr.UserPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TransactionsTest extends StandInServerTest {

    static MainActivity openTransactions(String token) {
        new UserPrefManager(RuntimeEnvironment.getApplication()).setAuthToken(token);
        MainActivity activity = startMainActivity();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_transactions);
        // Idling runs the tab's fragment commit, so the transactions fragment is in place before
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheUsersTransactions() throws InterruptedException {
        MainActivity activity = openTransactions("a1b2c3");
        RecyclerView list = activity.findViewById(R.id.transaction_recycler);
        // Two rows, for the two records served to this token.
        waitFor(() -> list.getChildCount() == 2);

        // text finds the first matching view, so these values come from the first row.
        assertEquals("Prelims foundation course", text(activity, R.id.transaction_title));
        assertEquals("4999", text(activity, R.id.transaction_amount));
        assertEquals("2026-11-02", text(activity, R.id.transaction_date));
        // The empty-state view stays hidden while records show.
        assertEquals(View.GONE, activity.findViewById(R.id.no_transactions).getVisibility());
    }

    @Test
    public void aTokenThatNoUserHoldsLogsOut() throws InterruptedException {
        // Raised first, so that its clearing marks the logout.
        new MyAppPrefsManager(RuntimeEnvironment.getApplication()).setUserLoggedIn(true);
        MainActivity activity = openTransactions("expired");
        waitFor(() -> !new MyAppPrefsManager(activity).isUserLoggedIn());

        // Logging out also clears the token and opens the login screen.
        assertNull(new UserPrefManager(activity).getAuthToken());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity(activity));
    }

    @Test
    public void noTransactionsShowsTheServersMessage() throws InterruptedException {
        MainActivity activity = openTransactions("d4e5f6");
        waitFor(() -> snackbarText(activity) != null);

        assertEquals("No transactions yet", snackbarText(activity));
        // The empty-state view shows along with the server's message.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_transactions).getVisibility());
    }

    @Test
    public void theMessageStillShowsWhenTheScreenTurnsBeforeTheAnswer() throws InterruptedException {
        new UserPrefManager(RuntimeEnvironment.getApplication()).setAuthToken("d4e5f6");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_transactions);
        // The fragment must exist and show its loading dialog before the screen turns, so its
        // transaction is run now.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        Dialog oldLoading = ShadowDialog.getLatestDialog();
        controller.recreate();
        // The restored transactions fragment shows a new dialog on the recreated screen.
        Dialog newLoading = ShadowDialog.getLatestDialog();
        // Waiting for both dialogs covers the answer to either fragment.
        waitFor(() -> !oldLoading.isShowing() && !newLoading.isShowing());

        // The message is read from the new screen, the one the user sees after turning.
        assertEquals("No transactions yet", snackbarText(controller.get()));
    }

    @Test
    public void aFailedCallAsksToTryAgain() throws InterruptedException {
        // A token that can't be sent in a header fails the call before it leaves.
        MainActivity activity = openTransactions("\u00e9");
        waitFor(() -> snackbarText(activity) != null);

        assertEquals("Please Try Again", snackbarText(activity));
        // A failed call leaves the empty-state view hidden, so that view shows only when the
        // server reports no records.
        assertEquals(View.GONE, activity.findViewById(R.id.no_transactions).getVisibility());
    }

    @Test
    public void buyButtonOpensTheCourses() {
        MainActivity activity = openTransactions("d4e5f6");
        activity.findViewById(R.id.buy_all_course).performClick();
        // The buy button opens the course list.
        assertEquals(OurCoursesActivity.class.getName(), nextStartedActivity(activity));
    }
}
