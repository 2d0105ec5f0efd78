/*
 * First information screen, reached from MainActivity's info button. On creation it reads AppPrefs
 * and, only when the on/off flag is "on", runs one of three setups chosen by the priority string:
 * "FB", "AM" or anything else. The next image then opens Info2. In the "AM" case with a network
 * connection, opening Info2 is handed to AllAdCommonClass as a callback. Back simply finishes this
 * screen.
 */
package com.galvonex.screenmirroring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

public class InformationActivity extends AppCompatActivity {
    ImageView next;
    AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        appPrefs = new AppPrefs(this);
        // equalsIgnoreCase also accepts "ON" or "On", and any other value skips all three setups.
        // matches treats "FB" as a regex, which here only equals the exact string.
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.LoadInterstitialAds(this);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
            } else {
                CommanSDK.sdkinter(this);
            }
        }
        next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh AppPrefs is read on each click, so a value changed since onCreate is
                // used.
                appPrefs = new AppPrefs(InformationActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")) {
                        startActivity(new Intent(InformationActivity.this, Info2.class));
                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        // Offline, Info2 opens at once; online, it opens only when the listener's
                        // callback runs.
                        if (Comman.isNetworkConnected(InformationActivity.this)) {
                            AllAdCommonClass.AdShowActivityQue(InformationActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(InformationActivity.this, Info2.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(InformationActivity.this, Info2.class));
                        }
                    } else {
                        startActivity(new Intent(InformationActivity.this, Info2.class));
                    }
                } else {
                    startActivity(new Intent(InformationActivity.this, Info2.class));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish returns to whatever launched this screen.
        finish();
    }
}
