/*
 * Hosts a single fragment container that the bottom bar fills. The transactions item shows
 * Fragment_Transactions and every other item shows Fragment_Home, each time as a new instance.
 */
package com.lorrator.sihantaias.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.fragments.Fragment_Home;
import com.lorrator.sihantaias.fragments.Fragment_Transactions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Hosts the avatar that both fragments look up, and switches between Home and Transactions from
 * the bottom bar.
 */
public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.nav_transactions)
                    showFragment(new Fragment_Transactions());
                else
                    showFragment(new Fragment_Home());
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        // On recreation the fragment manager restores whatever fragment the container held, so
        // adding Home again would replace a restored Transactions screen.
        if (savedInstanceState == null)
            showFragment(new Fragment_Home());
    }

    void showFragment(Fragment fragment) {
        // replace removes the current fragment before adding the new one. The commit runs later on
        // the main thread, not before this returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
