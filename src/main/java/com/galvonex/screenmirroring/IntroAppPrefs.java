/*
 * Wraps the "USER PREFS" shared preferences file to store one boolean flag recording whether the
 * app is launching for the first time.
 */
package com.galvonex.screenmirroring;

import android.content.Context;
import android.content.SharedPreferences;

public class IntroAppPrefs {


    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public IntroAppPrefs(Context con) {
        appSharedPref = con.getSharedPreferences("USER PREFS", PRIVATE_MODE);
        prefEditor = appSharedPref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        prefEditor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously on the calling thread.
        prefEditor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true when nothing has been saved yet, so a fresh install counts as a first
        // launch.
        return appSharedPref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
