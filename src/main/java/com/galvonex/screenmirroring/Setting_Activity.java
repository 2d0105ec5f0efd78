/*
 * Builds the settings screen, which has rows for Wi-Fi and language and a back button. On
 * creation, if the stored on/off string reads "on", the stored priority string picks one of three
 * ad setups, each placing a native ad in views of this layout. Each row's click reads the
 * preferences again and either opens its screen at once or, under the "AM" priority with a network
 * connection, passes the navigation as a callback to AllAdCommonClass.AdShowActivityQue. The back
 * button and the system back key both finish this activity.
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

public class Setting_Activity extends AppCompatActivity {

    ImageView back;
    LinearLayout wifi,language;
    AppPrefs appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the ad calls below, since they look up views such as
        // nativeAdContainer and MainContainer in it.
        setContentView(R.layout.activity_setting_);
        appPrefs = new AppPrefs(Setting_Activity.this);
        // The case-insensitive compare means "ON" or "On" also turns the ad setup on; any other
        // value skips it.
        if(appPrefs.getonoff().equalsIgnoreCase("on")) {
            // matches() takes a regex, but "FB" holds no special characters, so this is true only
            // when the whole string is exactly "FB", case-sensitive unlike the on/off check.
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
                CommanAdsFB.NativeAddFB(this, findViewById(R.id.nativeAdContainer), findViewById(R.id.img), findViewById(R.id.imgBLur));
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
                CommonAds.NativeAdd(this, findViewById(R.id.nativeAdContainer), findViewById(R.id.img), findViewById(R.id.imgBLur));
            } else {
                CommanSDK.sdkinter(this);
                CommanSDK.sdknative(this, findViewById(R.id.MainContainer));
            }
        }
        wifi = findViewById(R.id.wifi);
        language = findViewById(R.id.language);
        back = findViewById(R.id.back);


        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new AppPrefs is built on each click instead of reusing the one from onCreate.
                appPrefs = new AppPrefs(Setting_Activity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if(appPrefs.getAd_Priority().matches("FB")) {
                        startActivity(new Intent(Setting_Activity.this,MainWifiActivity.class));
                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        // Only the "AM" priority with a network connection holds the navigation
                        // back; there the Wi-Fi screen is started from the callback, not right
                        // after the call.
                        if (Comman.isNetworkConnected(Setting_Activity.this)) {
                            AllAdCommonClass.AdShowActivityQue(Setting_Activity.this,new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(Setting_Activity.this,MainWifiActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(Setting_Activity.this,MainWifiActivity.class));
                        }
                    } else {
                        startActivity(new Intent(Setting_Activity.this,MainWifiActivity.class));
                    }
                } else {
                    startActivity(new Intent(Setting_Activity.this,MainWifiActivity.class));
                }
            }

            
        });
        
        
        // Same branching as the Wi-Fi row, but opening SelectLanguageActivity.
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appPrefs = new AppPrefs(Setting_Activity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if(appPrefs.getAd_Priority().matches("FB")) {
                        startActivity(new Intent(Setting_Activity.this,SelectLanguageActivity.class));
                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        if (Comman.isNetworkConnected(Setting_Activity.this)) {
                            AllAdCommonClass.AdShowActivityQue(Setting_Activity.this,new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(Setting_Activity.this,SelectLanguageActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(Setting_Activity.this,SelectLanguageActivity.class));
                        }
                    } else {
                        startActivity(new Intent(Setting_Activity.this,SelectLanguageActivity.class));
                    }
                } else {
                    startActivity(new Intent(Setting_Activity.this,SelectLanguageActivity.class));
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed gives the button and the system back key the same
                // behaviour.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The super call is skipped, so back always just closes this screen.
        finish();
    }
}
