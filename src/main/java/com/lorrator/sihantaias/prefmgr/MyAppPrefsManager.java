/*
 * Wraps the study_app_pref preferences file for app-wide flags: logged-in state, first launch, the
 * last seen notification count and message subscription. Each setter writes through one shared
 * editor and commits synchronously before returning.
 */
package com.lorrator.sihantaias.prefmgr;

import android.content.Context;
import android.content.SharedPreferences;

public class MyAppPrefsManager {

    private static final String PREF_NAME = "study_app_pref";
    private static final String IS_USER_LOGGED_IN = "isLogged_in";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    /**
     * The field is static but set by every constructor call, so it holds the context of the most
     * recent instance.
     */
    public static Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor prefsEditor;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    public static String BASE_URL = "";

    /**
     * The editor is created once and reused; because every setter commits, each change is on disk
     * when the setter returns.
     */
    public MyAppPrefsManager(Context context){
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        this.context = context;
        this.prefsEditor = sharedPreferences.edit();
    }

    public void setUserLoggedIn(boolean isUserLoggedIn ){
        prefsEditor.putBoolean(IS_USER_LOGGED_IN,isUserLoggedIn);
        prefsEditor.commit();
    }

    public boolean isUserLoggedIn(){
        return sharedPreferences.getBoolean(IS_USER_LOGGED_IN,false);
    }

    public void setFirstTimeLaunch(boolean isFirstLaunch){
        prefsEditor.putBoolean(IS_FIRST_TIME_LAUNCH,isFirstLaunch) ;
        prefsEditor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reads as a first launch until
        // setFirstTimeLaunch(false) is stored.
        return sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH,true) ;
    }

    /**
     * Only compares and never stores. It returns true only when count is strictly greater than
     * the saved count (0 if unset). For example, with 5 saved, 5 gives false and 6 gives true.
     */
    public boolean getNotificationCount(int count){
        int countExisting =  sharedPreferences.getInt("notificationCount",0);
        if(count > countExisting) return true;
        return false;
    }

    /**
     * Stores the baseline that getNotificationCount compares against; after storing 6, a later
     * count of 6 returns false.
     */
    public void setNotificationCount(int count)
    {
        prefsEditor.putInt("notificationCount",count);
        prefsEditor.commit();
    }

    public void setSubscription(boolean subscribed)
    {
        prefsEditor.putBoolean("msgSubscribed",subscribed);
        prefsEditor.commit();
    }

    public boolean isSubscribed()
    {
        return sharedPreferences.getBoolean("msgSubscribed",false) ;
    }
}
