package com.lorrator.sihantaias.Activities.TestSeries;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Its screen is not part of this code; the action bar shows the label that the manifest gives.
 */
public class TestSeriesLanding extends AppCompatActivity {
}
