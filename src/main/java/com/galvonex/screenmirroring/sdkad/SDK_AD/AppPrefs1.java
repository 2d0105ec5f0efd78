/*
 * Reads and writes ad settings as strings in one private SharedPreferences file. Each key name is
 * held in an instance field, and each getter returns an empty string when its key has never been
 * written. Each setter puts its value through one shared Editor and commits it straight away. The
 * keys cover two sets of ad ids, plain and fb_-prefixed, plus the pri, f_ads, ad_start and
 * fb_nav_banner values.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs1
{
    /**
     * Name of the preferences file; any code in the app that opens this same name shares these
     * values.
     */
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    /**
     * Created once in the constructor and reused by every setter, each of which puts one value and
     * commits it.
     */
    public SharedPreferences.Editor prefEditor;

    /**
     * The field values are the key strings actually stored; they are public and not final, so
     * changing one makes later reads and writes use a different key.
     */
    public String ad_id = "ad_id";
    public String ad_native = "ad_native";
    public String ad_inter = "ad_inter";
    public String ad_rect = "ad_rect";
    /**
     * The stored key is "ad_ban", not "ad_banner"; anything that reads the file directly must use
     * that string.
     */
    public String ad_banner = "ad_ban";
    public String pri = "pri";
    public String f_ads = "f_ads";

    public String fb_ad_id = "fb_ad_id";
    public String fb_ad_native = "fb_ad_native";
    public String fb_ad_inter = "fb_ad_inter";
    public String fb_ad_rect = "fb_ad_rect";
    /**
     * The stored key here is "fb_ad_ban".
     */
    public String fb_ad_banner = "fb_ad_ban";
    public String fb_nav_banner = "fb_nav_banner";

    public String ad_start = "ad_start";



    public AppPrefs1(Context context)
    {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public String getF_ads()
    {
        // An unset key yields the empty-string default, not null.
        return appSharedPref.getString(f_ads, "");
    }
    /**
     * commit writes to storage synchronously on the calling thread before it returns.
     */
    public void setF_ads(String text)
    {prefEditor.putString(f_ads, text).commit();}


    public String getPri()
    {
        return appSharedPref.getString(pri, "");
    }
    public void setPri(String text)
    {prefEditor.putString(pri, text).commit();}


    public String getFb_nav_banner()
    {
        return appSharedPref.getString(fb_nav_banner, "");
    }
    public void setFb_nav_banner(String text)
    {prefEditor.putString(fb_nav_banner, text).commit();}


    //FILL AD_ID
    public String getFb_ad_id()
    {
        return appSharedPref.getString(fb_ad_id, "");
    }
    public void setFb_ad_id(String text)
    {prefEditor.putString(fb_ad_id, text).commit();}

    //FILL AD_NATIVE
    public String getFb_ad_native()
    {
        return appSharedPref.getString(fb_ad_native, "");
    }
    public void setFb_ad_native(String text)
    {prefEditor.putString(fb_ad_native, text).commit();}

    //FILL AD_INTER
    public String getFb_ad_inter()
    {
        return appSharedPref.getString(fb_ad_inter, "");
    }
    public void setFb_ad_inter(String text)
    {prefEditor.putString(fb_ad_inter, text).commit();}

    //FILL AD_RECT
    public String getFb_ad_rect()
    {
        return appSharedPref.getString(fb_ad_rect, "");
    }
    public void setFb_ad_rect(String text)
    {prefEditor.putString(fb_ad_rect, text).commit();}

    //FILL AD_BANNER
    public String getFb_ad_banner()
    {
        return appSharedPref.getString(fb_ad_banner, "");
    }
    public void setFb_ad_banner(String text)
    {prefEditor.putString(fb_ad_banner, text).commit();}


    public String getAd_banner()
    {
        return appSharedPref.getString(ad_banner, "");
    }
    public void setAd_banner(String text)
    {prefEditor.putString(ad_banner, text).commit();}



    //FILL AD_START
    public String getAd_start()
    {
        // An empty string here means ad_start has never been saved.
        return appSharedPref.getString(ad_start, "");
    }
    public void setAd_start(String text)
    {prefEditor.putString(ad_start, text).commit();}

    //FILL AD_ID
    public String getAd_id()
    {
        return appSharedPref.getString(ad_id, "");
    }
    public void setAd_id(String text)
    {prefEditor.putString(ad_id, text).commit();}

    //FILL AD_NATIVE
    public String getAd_native()
    {
        return appSharedPref.getString(ad_native, "");
    }
    public void setAd_native(String text)
    {prefEditor.putString(ad_native, text).commit();}

    //FILL AD_INTER
    public String getAd_inter()
    {
        return appSharedPref.getString(ad_inter, "");
    }
    public void setAd_inter(String text)
    {prefEditor.putString(ad_inter, text).commit();}

    //FILL AD_RECT
    public String getAd_rect()
    {
        return appSharedPref.getString(ad_rect, "");
    }
    public void setAd_rect(String text)
    {prefEditor.putString(ad_rect,text).commit();}


}
