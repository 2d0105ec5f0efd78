/*
 * Stores ad configuration strings in a private SharedPreferences file named by USER_PREFS, one key
 * per value. Each getter reads its key and returns an empty string when nothing has been stored.
 * Each setter writes through the single editor created in the constructor and commits at once, so
 * the value is on disk before the setter returns.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs_sdk {
    /**
     * Both handles are created once per instance. Instances built over the same file name see the
     * same stored data, because the platform hands back one preferences object per name within a
     * process.
     */
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public static final String USER_PREFS = "USER PREFS";

    /**
     * Key strings are plain instance fields, not constants. Changing one only redirects this
     * instance, and values saved under the old key are no longer read.
     */
    public String ad_id = "ad_id";
    public String ad_native = "ad_native";
    public String ad_inter = "ad_inter";
    public String ad_rect = "ad_rect";
    /**
     * The stored key is "ad_ban", not the field name, and fb_ad_banner likewise stores under
     * "fb_ad_ban". Keep these strings when renaming, or previously saved values will read back as
     * empty.
     */
    public String ad_banner = "ad_ban";
    public String pri = "pri";
    public String f_ads = "f_ads";

    public String fb_ad_id = "fb_ad_id";
    public String fb_ad_native = "fb_ad_native";
    public String fb_ad_inter = "fb_ad_inter";
    public String fb_ad_rect = "fb_ad_rect";
    public String fb_ad_banner = "fb_ad_ban";
    public String fb_nav_banner = "fb_nav_banner";
    public String ad_start = "ad_start";


    public AppPrefs_sdk(Context pContext) {
        appSharedPref = pContext.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor is reused by every setter. Each put is committed immediately, so no pending
        // edit is left for a later setter to flush.
        prefEditor = appSharedPref.edit();
    }

    public String getF_ads() {
        // Returns "" rather than null when the key is missing, so callers should test for
        // emptiness, not null.
        return appSharedPref.getString(f_ads, "");
    }

    public void setF_ads(String value) {
        // commit() writes synchronously on the calling thread, so a call from the UI thread waits
        // for the file write. The boolean that commit returns is not passed back to the caller.
        prefEditor.putString(f_ads, value).commit();
    }

    public String getPri() {
        return appSharedPref.getString(pri, "");
    }

    public void setPri(String value) {
        prefEditor.putString(pri, value).commit();
    }

    public String getFb_nav_banner() {
        return appSharedPref.getString(fb_nav_banner, "");
    }

    public void setFb_nav_banner(String value) {
        prefEditor.putString(fb_nav_banner, value).commit();
    }



    public String getFb_ad_id() {
        return appSharedPref.getString(fb_ad_id, "");
    }

    public void setFb_ad_id(String value) {
        prefEditor.putString(fb_ad_id, value).commit();
    }

    public String getFb_ad_native() {
        return appSharedPref.getString(fb_ad_native, "");
    }

    public void setFb_ad_native(String value) {
        prefEditor.putString(fb_ad_native, value).commit();
    }

    public String getFb_ad_inter() {
        return appSharedPref.getString(fb_ad_inter, "");
    }

    public void setFb_ad_inter(String value) {
        prefEditor.putString(fb_ad_inter, value).commit();
    }

    public String getFb_ad_rect() {
        return appSharedPref.getString(fb_ad_rect, "");
    }

    public void setFb_ad_rect(String value) {
        prefEditor.putString(fb_ad_rect, value).commit();
    }

    public String getFb_ad_banner() {
        return appSharedPref.getString(fb_ad_banner, "");
    }

    public void setFb_ad_banner(String value) {
        prefEditor.putString(fb_ad_banner, value).commit();
    }

    public String getAd_banner() {
        return appSharedPref.getString(ad_banner, "");
    }

    public void setAd_banner(String value) {
        prefEditor.putString(ad_banner, value).commit();
    }

    public String getAd_start() {
        return appSharedPref.getString(ad_start, "");
    }

    public void setAd_start(String value) {
        prefEditor.putString(ad_start, value).commit();
    }

    public String getAd_id() {
        return appSharedPref.getString(ad_id, "");
    }

    public void setAd_id(String value) {
        prefEditor.putString(ad_id, value).commit();
    }


    public String getAd_native() {
        return appSharedPref.getString(ad_native, "");
    }

    public void setAd_native(String value) {
        prefEditor.putString(ad_native, value).commit();
    }

    public String getAd_inter() {
        return appSharedPref.getString(ad_inter, "");
    }

    public void setAd_inter(String value) {
        prefEditor.putString(ad_inter, value).commit();
    }

    public String getAd_rect() {
        return appSharedPref.getString(ad_rect, "");
    }

    public void setAd_rect(String value) {
        prefEditor.putString(ad_rect, value).commit();
    }


}
