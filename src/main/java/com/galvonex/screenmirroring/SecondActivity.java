/*
 * Menu screen with two entries, start (opens MainActivity) and settings (opens Setting_Activity),
 * plus a back icon. When the AppPrefs switch is "on", onCreate shows a native ad from the FB, AM
 * or fallback SDK path, chosen by the priority string. A click re-reads the preferences. Only
 * under the AM priority with a network connection does it go through
 * AllAdCommonClass.AdShowActivityQue and open the next screen from the listener callback; every
 * other path opens it at once.
 */
package com.galvonex.screenmirroring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

public class SecondActivity extends AppCompatActivity {

    LinearLayout startnext;
    LinearLayout setting;
    ImageView back;
    AppPrefs appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        appPrefs = new AppPrefs(this);

        // equalsIgnoreCase accepts any casing of "on"; matches needs the whole priority string to
        // be "FB" or "AM".
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
                CommanAdsFB.NativeAddFB(this, findViewById(R.id.nativeAdContainer),
                        findViewById(R.id.img),findViewById(R.id.imgBLur));
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
                CommonAds.NativeAdd(this, findViewById(R.id.nativeAdContainer),
                        findViewById(R.id.img),findViewById(R.id.imgBLur));
            } else {
                CommanSDK.sdkinter(this);
                CommanSDK.sdknative(this, findViewById(R.id.MainContainer));
            }
        }
        startnext = findViewById(R.id.startnext);
        setting = findViewById(R.id.setting);
        back = findViewById(R.id.back);
        startnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh AppPrefs is built on every click instead of reusing the one from
                // onCreate.
                appPrefs = new AppPrefs(SecondActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")) {
                        startActivity(new Intent(SecondActivity.this, MainActivity.class));

                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        // When offline the ad step is skipped and MainActivity opens at once. When
                        // online, MainActivity opens only when the listener's callback runs.
                        if (Comman.isNetworkConnected(SecondActivity.this)) {
                            AllAdCommonClass.AdShowActivityQue(SecondActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(SecondActivity.this, MainActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(SecondActivity.this, MainActivity.class));
                        }
                    } else {

                        startActivity(new Intent(SecondActivity.this, MainActivity.class));

                    }
                } else {

                    startActivity(new Intent(SecondActivity.this, MainActivity.class));

                }
            }
        });

        // Follows the same branching as the start entry, with Setting_Activity as the target.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPrefs = new AppPrefs(SecondActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")) {
                        startActivity(new Intent(SecondActivity.this, Setting_Activity.class));

                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        if (Comman.isNetworkConnected(SecondActivity.this)) {
                            AllAdCommonClass.AdShowActivityQue(SecondActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(SecondActivity.this, Setting_Activity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(SecondActivity.this, Setting_Activity.class));
                        }
                    } else {

                        startActivity(new Intent(SecondActivity.this, Setting_Activity.class));

                    }
                } else {

                    startActivity(new Intent(SecondActivity.this, Setting_Activity.class));

                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the override below, so the back icon and the system back key both
                // finish this screen.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
