/*
 * Checks the bottom bar. The main screen opens on Home with the shared avatar visible, and
 * choosing the transactions item swaps in the transactions fragment and hides the avatar.
 */
package com.lorrator.sihantaias.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.fragments.Fragment_Home;
import com.lorrator.sihantaias.fragments.Fragment_Transactions;

import com.lorrator.sihantaias.StandInServerTest;

import org.junit.Test;

public class MainActivityTest extends StandInServerTest {

    @Test
    public void opensOnHomeAndSwitchesToTransactionsFromTheBar() {
        MainActivity activity = startMainActivity();
        // The avatar belongs to the activity, not a fragment, so the same view is checked before
        // and after the switch.
        View avatar = activity.findViewById(R.id.displayImageView);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Fragment_Home);
        assertEquals(View.VISIBLE, avatar.getVisibility());

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_transactions);
        // Selecting by id runs the listener as a tap would. The commit it makes takes effect only
        // when pending transactions are executed.
        activity.getSupportFragmentManager().executePendingTransactions();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Fragment_Transactions);
        assertEquals(View.INVISIBLE, avatar.getVisibility());
    }
}
