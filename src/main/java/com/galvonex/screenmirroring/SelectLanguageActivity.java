/*
 * Lists 23 languages, each with an icon, in a one-column RecyclerView backed by
 * LanguageListAdapter. Before that it may load banner and native-banner ads, depending on the
 * AppPrefs switch and priority. The icon and name arrays are parallel, so they must be edited
 * together.
 */
package com.galvonex.screenmirroring;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

public class SelectLanguageActivity extends Activity {
    /**
     * Parallel to arr_lang_name: the entry at index i is the icon for the name at index i, for
     * example index 4 pairs english_icon with "English". Both arrays must stay the same length and
     * order.
     */
    int[] arr_lang_icon = new int[]{R.drawable.united_arab, R.drawable.croatia, R.drawable.czech_republic, R.drawable.netherland, R.drawable.english_icon, R.drawable.philippines, R.drawable.french_icon, R.drawable.germany, R.drawable.indonesia, R.drawable.italy, R.drawable.south_korea, R.drawable.malay, R.drawable.polland, R.drawable.portuguese_icon, R.drawable.russia, R.drawable.serbia, R.drawable.slovakia, R.drawable.slovenia, R.drawable.spanish_icon, R.drawable.swedan, R.drawable.thailand, R.drawable.turkey, R.drawable.vietnam};

    String[] arr_lang_name = new String[]{"Arabic", "Croatian", "Czech", "Dutch", "English", "Filipino", "French", "German", "Indonesian", "Italian", "Korean", "Malay", "Polish", "Portuguese", "Russian", "Serbian", "Slovak", "Slovenian", "Spanish", "Swedish", "Thai", "Turkish", "Vietnamese"};

    private LinearLayout adView;

    private LanguageListAdapter mAdapter;
    RecyclerView rv_language_list;
    AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);

        appPrefs = new AppPrefs(this);
        // Any casing of "on" enables ads. Only an exact "FB" or "AM" priority picks those paths;
        // anything else uses CommanSDK with a banner in MainContainer.
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.LoadInterstitialAds(this);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
                CommanAdsFB.NativeBannerAdd120FB(this, findViewById(R.id.nativeBannerAd)
                        , findViewById(R.id.customLL));
                CommanAdsFB.SmallBannerFB(this, findViewById(R.id.adaptiveContainer));
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
                CommonAds.NativeBannerAdd120(this, findViewById(R.id.nativeBannerAd)
                        , findViewById(R.id.customLL));
                CommonAds.adaptiveBanner(this, findViewById(R.id.adaptiveContainer));
            } else {
                CommanSDK.sdkinter(this);
                CommanSDK.sdkBanner(this, findViewById(R.id.MainContainer));

            }
        }
        rv_language_list = findViewById(R.id.rv_language_list);
        // The adapter receives the activity as its context and both parallel arrays, while the
        // layout manager below uses the application context.
        mAdapter = new LanguageListAdapter(SelectLanguageActivity.this, arr_lang_name, arr_lang_icon);
        // A span count of 1 gives a single vertical column.
        rv_language_list.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rv_language_list.setItemAnimator(new DefaultItemAnimator());
        rv_language_list.setAdapter(mAdapter);
        // The back icon goes through onBackPressed, which this class does not override, so the
        // default Activity behaviour of finishing the screen applies.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
