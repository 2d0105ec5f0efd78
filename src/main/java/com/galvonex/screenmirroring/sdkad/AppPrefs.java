/*
 * Wraps one private SharedPreferences file named "USER PREFS" with string getters and setters for
 * ad settings: an on/off switch, a priority value, per-network unit identifiers, and the cf flag
 * and curl address read by the skip screen. Each instance opens the file in its constructor and
 * keeps one Editor. Every setter writes through that editor and commits synchronously, so the
 * value is stored before the setter returns. Every getter falls back to an empty string when the
 * key is absent, so callers such as ExitActivity call equalsIgnoreCase and matches on the result
 * directly. App_Prefsal opens the same file name, so the keys of both classes live in one store.
 */
package com.galvonex.screenmirroring.sdkad;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

	public SharedPreferences appSharedPref;
	/**
	 * Created once in the constructor and reused by every setter; each put is followed by
	 * commit(), so no edits are left pending between calls.
	 */
	public SharedPreferences.Editor prefEditor;
	
	public String USER_PREFS = "USER PREFS";
	/**
	 * Key for the ad on/off switch, which callers compare to "on" ignoring case; the literal text
	 * here is the stored key, so changing it makes saved switches read as "".
	 */
	public String onoffAd = "password";
	
	 
	public String AlterNetInter = "AlterNetInter";
	/**
	 * These static strings are the persisted key names: changing any of them makes existing
	 * installs read the empty default for that setting.
	 */
	public static String cf = "CF";
	public static String curl = "CURL";
	public static String Am_app_id = "Am_app_id";
	public static String Am_native = "Am_native";
	public static String Am_inter = "Am_inter";
	public static String Am_rect = "AM RECTANGLE";
	public static String Am_Banner = "Am_Banner";
	public static String Fb_inter = "Fb_inter";
	public static String Fb_Banner = "Fb_Banner";
	public static String Fb_Native = "Fb_Native";
	public static String Fb_Reward_Video = "Fb_Reward_Video";
	public static String Fb_Rect = "Fb_Rect";
	public static String Fb_NativeBanner= "Fb_NativeBanner";
	public static String Fb_App_id = "Fb_App_id";
	/**
	 * Key for the network choice; callers test its value with String.matches against "FB", "AM" or
	 * "", and as regular expressions these match only those exact, case-sensitive strings.
	 */
	public static String Ad_Priority = "Ad_Priority";
	public static String StartAppId = "StartAppId";





	/**
	 * MODE_PRIVATE limits the file to this app; screens build a new instance on each click, and
	 * each one reads the file's current contents.
	 */
	public AppPrefs(Context context) {

		this.appSharedPref = context.getSharedPreferences(USER_PREFS,
				Context.MODE_PRIVATE);
		this.prefEditor = appSharedPref.edit();
	}

	
	public String getonoff() {

		// Returns "" when never set, so ExitActivity and SkipActivity treat a missing switch like
		// off and skip every ad branch.
		return appSharedPref.getString(onoffAd, "");
	}
	
	public void setonoff(String value) {

		// commit() writes synchronously; its boolean result is ignored here, as in every setter of
		// this class.
		prefEditor.putString(onoffAd, value).commit();
	}
	
	public String getAm_app_id() {

		return appSharedPref.getString(Am_app_id, "");
	}

	public void setAlterNetInter(String value) {

		prefEditor.putString(AlterNetInter, value).commit();
	}
	
	
	
	public void setAm_app_id(String value) {

		prefEditor.putString(Am_app_id, value).commit();
	}
	

	public void setcf(String cf_on_off) {

		prefEditor.putString(cf, cf_on_off).commit();
	}

	public void setcurl(String cf_url) {

		prefEditor.putString(curl, cf_url).commit();
	}
	public String getAm_native() {

		return appSharedPref.getString(Am_native, "");
	}

	/**
	 * SkipActivity shows its non-cancelable dialog only when this reads "true" ignoring case; the
	 * empty default keeps the normal skip flow.
	 */
	public String getcf() {

		return appSharedPref.getString(cf, "");
	}

	/**
	 * Address that the download button in SkipActivity's dialog opens with an ACTION_VIEW intent.
	 */
	public String getcurl() {

		return appSharedPref.getString(curl, "");
	}
	
	public String getAm_inter() {

		return appSharedPref.getString(Am_inter, "");
	}

	
	
	public void setAm_inter(String value) {

		prefEditor.putString(Am_inter, value).commit();
	}

	public String getAm_rect() {

		return appSharedPref.getString(Am_rect, "");
	}

	public void setAm_native(String value) {

		prefEditor.putString(Am_native, value).commit();
	}
	
	
	
	public void setAm_rect(String value) {

		prefEditor.putString(Am_rect, value).commit();
	}
	
	
	public String getAm_Banner() {

		return appSharedPref.getString(Am_Banner, "");
	}

	
	public void setAm_Banner(String value) {

		prefEditor.putString(Am_Banner, value).commit();
	}
	
	
	
	public String getFb_inter() {

		return appSharedPref.getString(Fb_inter, "");
	}


	public String getFb_Nativebanner() {

		return appSharedPref.getString(Fb_NativeBanner, "");
	}

	public void setFb_Nativebanner(String value) {

		prefEditor.putString(Fb_NativeBanner, value).commit();
	}
	public void setFb_inter(String value) {

		prefEditor.putString(Fb_inter, value).commit();
	}

	public String getFb_Banner() {

		return appSharedPref.getString(Fb_Banner, "");
	}

	
	public String getFb_rect() {

		return appSharedPref.getString(Fb_Rect, "");
	}

	
	public void setFb_Banner(String value) {

		prefEditor.putString(Fb_Banner, value).commit();
	}
	
	
	public void setFb_Rect(String value) {

		prefEditor.putString(Fb_Rect, value).commit();
	}
	
	
	public String getFb_Native() {

		return appSharedPref.getString(Fb_Native, "");
	}

	
	public void setFb_Native(String value) {

		prefEditor.putString(Fb_Native, value).commit();
	}
	
	public String getFb_Reward_Video() {

		return appSharedPref.getString(Fb_Reward_Video, "");
	}

	
	public void setFb_Reward_Video(String value) {

		prefEditor.putString(Fb_Reward_Video, value).commit();
	}
	
	
	public String getFb_App_id() {

		return appSharedPref.getString(Fb_App_id, "");
	}



	

	
	public void setFb_App_id(String value) {

		prefEditor.putString(Fb_App_id, value).commit();
	}
	
	public String getAd_Priority() {

		// With the empty default, ExitActivity1 falls through to CommanSDK.sdkinter, and
		// SkipActivity's onCreate reaches the same call through its matches("") test.
		return appSharedPref.getString(Ad_Priority, "");
	}



	

	
	public void setAd_Priority(String value) {

		prefEditor.putString(Ad_Priority, value).commit();
	}

	public String getStartAppId() {

		return appSharedPref.getString(StartAppId, "");
	}

	public void setStartAppId(String startAppId) {

		prefEditor.putString(StartAppId, startAppId).commit();
	}


}
