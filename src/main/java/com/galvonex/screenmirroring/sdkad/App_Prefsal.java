/*
 * Stores a second set of values in the same "USER PREFS" file that AppPrefs uses: a first-run
 * marker, a video address and size, and four ad identifiers. Each setter commits at once through
 * the single Editor made in the constructor. String getters default to an empty string and the
 * video size defaults to 50.
 */
package com.galvonex.screenmirroring.sdkad;

import android.content.Context;
import android.content.SharedPreferences;

public class App_Prefsal
{

public SharedPreferences appSharedPref;
public SharedPreferences.Editor prefEditor;

/**
 * Shares its file name with AppPrefs so both classes read one store; the key names below differ
 * from the AppPrefs keys, so neither class overwrites the other's values.
 */
public static final String USER_PREFS = "USER PREFS";

public String isFirstTime = "isFirstTime";

public String vidourl = "videourl";

public String vidosize = "videosize";

public String ad_id = "ad_id";

public String ad_native = "ad_native";

public String ad_inter = "ad_inter";
public String ad_start = "ad_start";

public String ad_rect = "ad_rect";


public App_Prefsal(Context context)
{
this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
this.prefEditor = appSharedPref.edit();
}

public String getAd_start() {

	return appSharedPref.getString(ad_start, "");
}


public void setAd_start(String value) {

	prefEditor.putString(ad_start, value).commit();
}
public int getVideosize() {

	// Returns 50 when the key is absent; getInt throws ClassCastException if this key was ever
	// saved with a non-int type.
	return appSharedPref.getInt(vidosize, 50);
}



public void setVideosize(int value) {

	prefEditor.putInt(vidosize, value).commit();
}


public String getVideoUrl() {

	return appSharedPref.getString(vidourl, "");
}



public void setVideoUrl(String value) {

	prefEditor.putString(vidourl, value).commit();
}


	public String getisFirstTime() {

		return appSharedPref.getString(isFirstTime, "");
	}

	public void setisFirstTime(String value) {

		prefEditor.putString(isFirstTime, value).commit();
	}

	public String getAd_id() {

		return appSharedPref.getString(ad_id, "");
	}



	public void setAd_id(String ad_id) {

		// The parameter shadows the key field, so this.ad_id is the key and ad_id the value;
		// without this. the value would be stored under its own text as key.
		prefEditor.putString(this.ad_id, ad_id).commit();
	}


	public String getAd_native() {

		return appSharedPref.getString(ad_native, "");
	}



	public void setAd_native(String ad_native) {

		// Same shadowing as in setAd_id: this.ad_native names the key and the parameter is the
		// value.
		prefEditor.putString(this.ad_native, ad_native).commit();
	}

	public String getAd_inter() {

		return appSharedPref.getString(ad_inter, "");
	}



	public void setAd_inter(String ad_inter) {

		prefEditor.putString(this.ad_inter, ad_inter).commit();
	}


	public String getAd_rect() {

		return appSharedPref.getString(ad_rect, "");
	}



	public void setAd_rect(String ad_rect) {

		prefEditor.putString(this.ad_rect, ad_rect).commit();
	}


}
