/*
 * Shows the final thank-you screen. onCreate runs the same ad selection as StartActivity: the "on"
 * switch, then "FB", "AM", or the SDK fallback. The yes button closes every activity in the task's
 * affinity chain, rate calls CommonClass.rateUs, and nonever opens StartActivity again. Back
 * presses do nothing, so the user can leave only through these buttons.
 */
package com.galvonex.screenmirroring.sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

public class Thankyou extends AppCompatActivity {

    TextView yesexit, nonever;
    LinearLayout rate;
    AppPrefs appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);

        appPrefs = new AppPrefs(Thankyou.this);
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Thankyou.this);
                // The FB and AM paths load the native ad into nativeAdContainer with img and
                // imgBLur as placeholders. The SDK path uses MainContainer instead.
                CommanAdsFB.NativeAddFB(this, findViewById(R.id.nativeAdContainer),findViewById(R.id.img),
                        findViewById(R.id.imgBLur));
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
                CommonAds.NativeAdd(this, findViewById(R.id.nativeAdContainer),findViewById(R.id.img),
                        findViewById(R.id.imgBLur));
            } else {
                CommanSDK.sdkinter(Thankyou.this);
                CommanSDK.sdknative(Thankyou.this, findViewById(R.id.MainContainer));
            }
        }

        yesexit = findViewById(R.id.yesexit);
        yesexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // finishAffinity closes this activity and all activities below it in the task that
              // share its affinity, which ends the app's visible stack.
              finishAffinity();
            }
        });

        rate = findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonClass.rateUs(Thankyou.this);
            }
        });

        nonever = findViewById(R.id.nonever);
        nonever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StartActivity is started without finishing this screen, so this screen stays on
                // the back stack beneath it.
                startActivity(new Intent(Thankyou.this,StartActivity.class));
            }
        });
    }

    /**
     * The empty override swallows the back press instead of calling super, so this screen cannot
     * be closed with back.
     */
    @Override
    public void onBackPressed() {

    }
}
