/*
 * Drives the home screen. When the stored ad switch is "on", onCreate picks an ad network from the
 * stored priority: "FB", "AM", or anything else for the SDK path. It then shows an interstitial
 * and a native ad, and a horizontal list of apps is filled from AppController.appList. The start
 * button opens SecondActivity, on the AM path only after the ad-queue callback when online. Back
 * opens a non-cancelable exit dialog with its own native ad, and its yes button moves on to
 * ExitActivity and finishes this screen.
 */
package com.galvonex.screenmirroring.sdkad;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.SecondActivity;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

public class StartActivity extends AppCompatActivity {

    /**
     * Re-created inside each handler, so every click reads the currently stored switch and
     * priority rather than the values seen in onCreate.
     */
    AppPrefs appPrefs;
    private RecyclerView recycler_view;
    RelativeLayout start, share, rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        appPrefs = new AppPrefs(StartActivity.this);

        // The switch check ignores case, so "ON" also enables ads. Any other value skips all ad
        // calls.
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            // String.matches needs the whole string to equal "FB" exactly, with case mattering,
            // unlike the on/off check. Any value other than "FB" or "AM", including an empty one,
            // falls through to the SDK branch.
            if (appPrefs.getAd_Priority().matches("FB")){
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(StartActivity.this);
                CommanAdsFB.NativeAddFB(this, findViewById(R.id.nativeAdContainer), findViewById(R.id.img),
                        findViewById(R.id.imgBLur));
            } else if (appPrefs.getAd_Priority().matches("AM")){
                AllAdCommonClass.AdSplashRequestQue(this);
                CommonAds.NativeAdd(this, findViewById(R.id.nativeAdContainer), findViewById(R.id.img),
                        findViewById(R.id.imgBLur));
            } else {
                // The SDK path puts its native ad into MainContainer, not nativeAdContainer, so
                // the layout must provide both ids.
                CommanSDK.sdkinter(StartActivity.this);
                CommanSDK.sdknative(StartActivity.this, findViewById(R.id.MainContainer));
            }
        }

        recycler_view = findViewById(R.id.recycler_view);
        // The adapter uses the shared static AppController.appList, and the layout manager lays
        // items out horizontally without reversing them.
        ExitAppDataAdapter exitAppDataAdapter = new ExitAppDataAdapter(StartActivity.this, AppController.appList);
        recycler_view.setLayoutManager(new LinearLayoutManager(StartActivity.this, RecyclerView.HORIZONTAL, false));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(exitAppDataAdapter);

        start = findViewById(R.id.start);
        share = findViewById(R.id.share);
        rate = findViewById(R.id.rate);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPrefs = new AppPrefs(StartActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")){
                        // On the FB path the click navigates straight away, with no ad call at
                        // this point.
                        startActivity(new Intent(StartActivity.this, SecondActivity.class));
                    } else if (appPrefs.getAd_Priority().matches("AM")){
                        // When online on the AM path, SecondActivity starts only when
                        // AdShowActivityQue invokes the listener's callback. When offline, it
                        // starts directly.
                        if (Comman.isNetworkConnected(StartActivity.this))
                            AllAdCommonClass.AdShowActivityQue(StartActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(StartActivity.this, SecondActivity.class));
                                }
                            });
                        else
                            startActivity(new Intent(StartActivity.this, SecondActivity.class));
                    } else {
                        startActivity(new Intent(StartActivity.this, SecondActivity.class));
                    }
                } else
                    startActivity(new Intent(StartActivity.this, SecondActivity.class));
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonClass.ShareApp(StartActivity.this);

            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonClass.rateUs(StartActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; it always opens the exit dialog.
        showDialog();
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // so only the no and yes buttons dismiss it.
        dialog.setCancelable(false);
        // The transparent window background lets the exit_dialog layout's own shape and background
        // show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        appPrefs = new AppPrefs(StartActivity.this);
        // The dialog is new on every back press, so a fresh native ad request is made into the
        // dialog's own views each time. This uses dialog.findViewById, so exit_dialog must contain
        // these ids.
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")){
                CommanAdsFB.NativeAddFB(this, dialog.findViewById(R.id.nativeAdContainer), dialog.findViewById(R.id.img),
                        dialog.findViewById(R.id.imgBLur));
            } else if (appPrefs.getAd_Priority().matches("AM")){
                CommonAds.NativeAdd(this, dialog.findViewById(R.id.nativeAdContainer), dialog.findViewById(R.id.img),
                        dialog.findViewById(R.id.imgBLur));
            } else{
                CommanSDK.sdknative(StartActivity.this, dialog.findViewById(R.id.MainContainer));
            }
        }
        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        LinearLayout app = dialog.findViewById(R.id.app);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before starting the next activity keeps the dialog from outliving the
                // activity that finish() closes.
                dialog.dismiss();
                appPrefs = new AppPrefs(StartActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")){
                        startActivity(new Intent(StartActivity.this, ExitActivity.class));
                                // finish() removes this screen, so backing out of ExitActivity
                                // does not return here.
                                finish();
                    } else if (appPrefs.getAd_Priority().matches("AM")){
                        if (Comman.isNetworkConnected(StartActivity.this)) {
                            // As with the start button, ExitActivity opens and this screen
                            // finishes only inside the callback when online.
                            AllAdCommonClass.AdShowActivityQue(StartActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(StartActivity.this, ExitActivity.class));
                                    finish();
                                }
                            });
                        }
                        else {
                            startActivity(new Intent(StartActivity.this, ExitActivity.class));
                                finish();
                        }
                    } else{
                        startActivity(new Intent(StartActivity.this, ExitActivity.class));
                            finish();
                    }
                } else {
                    startActivity(new Intent(StartActivity.this, ExitActivity.class));
                        finish();
                }


            }
        });


        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Play Store details page for this app's own package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        dialog.show();
    }

}
