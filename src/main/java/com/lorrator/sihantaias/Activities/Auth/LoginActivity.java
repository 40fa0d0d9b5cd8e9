/*
 * Lets the user sign in. A tap sends the two typed fields to the login call, and the answer
 * arrives later through a callback on the main thread. An accepted answer (success "1") writes the
 * token, name and email into UserPrefManager, then raises the logged-in flag in MyAppPrefsManager,
 * then closes the screen. Any other success value shows the server's message, and a failed call
 * shows a fixed retry message; both go through showError.
 */
package com.lorrator.sihantaias.Activities.Auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.model.AuthModel.LoginModel;
import com.lorrator.sihantaias.network.APIClient;
import com.lorrator.sihantaias.prefmgr.MyAppPrefsManager;
import com.lorrator.sihantaias.prefmgr.UserPrefManager;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen that My Course and UserPrefManager.Logout send to. A successful login stores
 * what the other screens read and closes the screen.
 */
public class LoginActivity extends AppCompatActivity {
    EditText email, password;
    Button login;
    /**
     * Both managers are made in onCreate from this activity. They are used only from the callback,
     * which runs after onCreate has set them.
     */
    UserPrefManager userPrefManager;
    MyAppPrefsManager myAppPrefsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);

        userPrefManager = new UserPrefManager(this);
        myAppPrefsManager = new MyAppPrefsManager(this);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read at tap time and sent as typed, with no trimming or empty
                // check. Each tap starts a new call, so two quick taps send two.
                APIClient.getInstance().userLogin(email.getText().toString(), password.getText().toString())
                        .enqueue(new Callback<LoginModel>() {
                            @Override
                            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                if (response.isSuccessful())
                                {
                                    // The flag is compared as a string, so "1" is accepted while,
                                    // for example, "0" or "true" goes to the message branch.
                                    if (response.body().getSuccess().equals("1"))
                                    {
                                        // The raw token: setAuthToken adds the "Token " prefix.
                                        userPrefManager.setAuthToken(response.body().getToken());
                                        userPrefManager.setUserName(response.body().getName());
                                        userPrefManager.setUser_email(response.body().getEmail());
                                        // The flag is raised only after the three user values are
                                        // written, so a screen that greets by name when logged in
                                        // finds the name already there.
                                        myAppPrefsManager.setUserLoggedIn(true);
                                        finish();
                                    }
                                    else
                                    {
                                        showError(response.body().getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginModel> call, Throwable t) {
                                // Reached when the call itself fails, not on a refusal. The fields
                                // stay as typed so the user can tap again.
                                showError("Please Try Again");
                            }
                        });
            }
        });
    }

    void showError(String message) {
        // Anchored to the login button, so the snackbar attaches to this screen's view tree and
        // stays for the long duration.
        Snackbar snackbar = Snackbar.make(login, message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.red_active));
        snackbar.show();
    }
}
