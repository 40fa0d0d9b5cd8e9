package com.lorrator.sihantaias.Activities.Auth;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The login screen that My Course and UserPrefManager.Logout send to.
 */
public class LoginActivity extends AppCompatActivity {
}
