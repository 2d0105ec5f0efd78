/*
 * Keeps the selected theme index in a private preferences file under "theme"; apply saves
 * asynchronously, and loading returns 0 when nothing was stored.
 */
package com.galvonex.screenmirroring.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private SharedPreferences mySharedPref;

    public SharedPref(Context context){
        mySharedPref=context.getSharedPreferences("filename",Context.MODE_PRIVATE);
    }

    public void settingTheme(int i){
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("theme",i);
        editor.apply();
    }

    public int loading(){
        return mySharedPref.getInt("theme",0);
    }
}
