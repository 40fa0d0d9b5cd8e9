/*
 * Stores the signed-in user's details and auth token in the user_study_pref file, committing each
 * write at once. Logout wipes this file, sets the logged-in flag kept by MyAppPrefsManager to
 * false, and opens LoginActivity. Getters return null for keys never set, except the messaging
 * token, which returns an empty string.
 */
package com.lorrator.sihantaias.prefmgr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorrator.sihantaias.Activities.Auth.LoginActivity;

public class UserPrefManager {
    private static final String PREF_NAME = "user_study_pref";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor prefsEditor;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    public Context context;

    /**
     * Created only inside Logout and null until then.
     */
    MyAppPrefsManager myAppPrefsManager;

    public UserPrefManager(Context context){
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        this.context = context;
        this.prefsEditor = sharedPreferences.edit();
    }

    public String getUser_email(){ return sharedPreferences.getString("user_email",null) ; }
    public void setUser_email(String email){
        prefsEditor.putString("user_email",email);
        prefsEditor.commit();
    }

    public String getUser_id(){ return sharedPreferences.getString("user_id",null) ; }
    public void setUser_id(String userId){
        prefsEditor.putString("user_id",userId);
        prefsEditor.commit();
    }

    public String getAuthToken(){ return sharedPreferences.getString("auth_token",null) ; }
    /**
     * Prepends Token and a space, so abc is saved as Token abc, and getAuthToken returns that
     * whole string.
     */
    public void setAuthToken(String token){
        prefsEditor.putString("auth_token","Token "+token);
        prefsEditor.commit();
    }

    public String getUserName (){ return sharedPreferences.getString("user_name",null) ; }
    public void setUserName(String uname){
        prefsEditor.putString("user_name",uname);
        prefsEditor.commit();
    }

    public String getUserPhone(){ return sharedPreferences.getString("user_phone",null) ; }
    public void setUserPhone(String phone){
        prefsEditor.putString("user_phone",phone);
        prefsEditor.commit();
    }

    /**
     * Clears only this file, so the first-launch, notification count and subscription values in
     * the other file survive. The session data is cleared before the logged-in flag is set to
     * false, and the activity is started from the context given to the constructor.
     */
    public void Logout(){
        myAppPrefsManager = new MyAppPrefsManager(context);
        prefsEditor.clear();
        prefsEditor.commit();
        myAppPrefsManager.setUserLoggedIn(false);
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public boolean isGoogleAuth(){ return sharedPreferences.getBoolean("user_google",false) ; }

    public void setGoogleAuth(boolean isGoogleAuth){
        prefsEditor.putBoolean("user_google",isGoogleAuth);
        prefsEditor.commit();
    }

    public void setFirebaseMessToken(String token ){
        prefsEditor.putString("firmesstoken",token) ;
        prefsEditor.commit();
    }

    /**
     * Defaults to an empty string rather than null, unlike the other getters here.
     */
    public String getFirebaseMessToken(){
        return sharedPreferences.getString("firmesstoken","") ;
    }

}
