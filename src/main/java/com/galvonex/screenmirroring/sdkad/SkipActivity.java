/*
 * Screen showing the promoted-app grid that may start an ad on creation and then waits for the
 * skip image to be tapped. With an empty app list it jumps straight to StartActivity and finishes.
 * Tapping skip either shows a non-cancelable dialog, when the stored cf flag reads "true", or runs
 * the same network-dependent ad step as ExitActivity before opening StartActivity and finishing.
 * AppPrefs supplies every flag and is re-read on each tap.
 */
package com.galvonex.screenmirroring.sdkad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

public class SkipActivity extends Activity
{

    private RecyclerView recycler_view;
    private TextView txt_no_internet;
    AppPrefs appPrefs;
    private ImageView txt_skip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        appPrefs = new AppPrefs(this);
        // Three independent if tests, not else-if: only exact "FB", exact "AM" or an empty value
        // triggers an ad call, so a value like "fb" starts none here, unlike ExitActivity1 where
        // any other value reaches CommanSDK.
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(SkipActivity.this);
            }
            if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(SkipActivity.this);
            }
            if (appPrefs.getAd_Priority().matches("")) {
                CommanSDK.sdkinter(this);

            }
        }

       
        recycler_view = findViewById(R.id.recycler_view);

        txt_skip = findViewById(R.id.txt_skip);
        txt_no_internet = findViewById(R.id.txt_no_internet);

        // check if not empty > set adapter
        // if empty > go straight to the start screen
        if (AppController.appList.isEmpty()) {
            txt_no_internet.setVisibility(View.VISIBLE);
            startActivity(new Intent(getApplicationContext(), StartActivity.class));
            // finish() does not return from onCreate, so the skip listener below is still attached
            // although the activity is already closing.
            finish();
        } else {
            SkipAppDataAdapter appDataAdapter = new SkipAppDataAdapter(this, AppController.appList);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(appDataAdapter);
            txt_no_internet.setVisibility(View.GONE);
        }

        txt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPrefs = new AppPrefs(SkipActivity.this);
                // The cf check comes first, so with cf "true" the tap runs no ad and no
                // navigation; the dialog is its one outcome.
                if (appPrefs.getcf().equalsIgnoreCase("true")) {
                    showDialog();
                } else {

                    if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                        if (appPrefs.getAd_Priority().matches("FB")) {
                            startActivity(new Intent(SkipActivity.this, StartActivity.class));
                            finish();
                        } else if (appPrefs.getAd_Priority().matches("AM")) {
                            if (Comman.isNetworkConnected(SkipActivity.this)) {
                                // StartActivity opens and this screen finishes only inside the
                                // listener callback; offline, the else branch does both at once.
                                AllAdCommonClass.AdShowActivityQue(SkipActivity.this, new AllAdCommonClass.MyListener() {
                                    @Override
                                    public void callback() {

                                        startActivity(new Intent(SkipActivity.this, StartActivity.class));
                                        finish();
                                    }
                                });
                            } else {
                                startActivity(new Intent(SkipActivity.this, StartActivity.class));
                                finish();
                            }
                        } else {
                            // A priority other than exact "FB" or "AM" navigates without an ad
                            // step.
                            startActivity(new Intent(SkipActivity.this, StartActivity.class));
                            finish();
                        }

                    } else {
                        startActivity(new Intent(SkipActivity.this, StartActivity.class));
                        finish();
                    }
                }


            }
        });
        
    }

    /**
     * Uses the Theme_Dialog style and the cf_dialog layout; setCancelable(false) stops the back
     * key and outside taps from closing it.
     */
    public void showDialog(){ 
        final Dialog dialog = new Dialog(this,R.style.Theme_Dialog);

        dialog.setContentView(R.layout.cf_dialog);
        dialog.setCancelable(false);

        TextView btn = dialog.findViewById(R.id.download);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads curl at click time, so a value stored after the dialog opened is used; the
                // dialog is not dismissed here, so it is still showing when the user returns.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPrefs.getcurl()));
                startActivity(browserIntent);
            }
        });

        dialog.show();

    }
}
