/*
 * Routes interstitial requests using two saved settings. Ads run only when f_ads is exactly "on";
 * pri "AM" goes to AllAdCommonClass, "FB" to AllAdsKeyPlace, and any other value to a
 * cross-promotion dialog built from Const.crossPlatformData. loadAds starts loading for AM and FB
 * but shows the dialog at once otherwise. The dialog alternates between entries 0 and 1 through
 * the shared Const.rcnt and opens the promoted app's store page from its call-to-action.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.AllInterstitialAdPriority0;

public class AllIntertitial {

    public static void loadAds(Context context) {
        AppPrefs_sdk prefs = new AppPrefs_sdk(context);
        Log.e("TAG", "onResponse:1 " +prefs.getF_ads());
        Log.e("TAG", "onResponse:2 " + prefs.getPri());
        // String.matches requires the whole value to match, so only the exact text "on" enables
        // ads; "On" or "on " does not.
        if (prefs.getF_ads().matches("on")) {
            // AM makes the same call here as in showAds.
            if (prefs.getPri().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(context);
            } else if (prefs.getPri().matches("FB")) {
                AllAdsKeyPlace.LoadInterstitialAds(context);
            } else {
                // For any other pri, loading means showing the cross-promotion dialog straight
                // away.
                showAds(context);
            }
        }
    }

    public static void showAds(Context context) {
        final AppPrefs_sdk prefs = new AppPrefs_sdk(context);
        if (prefs.getF_ads().matches("on")) {
            if (prefs.getPri().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(context);
            } else if (prefs.getPri().matches("FB")) {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(context);
            } else {


                Dialog dialog = new Dialog(context, R.style.Theme_Dialog);

                dialog.setContentView(R.layout.cust_int);
                // Alternate between the first two cross-promotion entries
                if (Const.rcnt == 0) {
                    Const.rcnt = 1;
                } else {
                    Const.rcnt = 0;
                }


                // Worked example: rcnt 0 becomes 1, so this call shows entry 1 and the next call
                // shows entry 0. temp is fixed here, so the click handler opens the entry shown
                // even after later calls flip rcnt. crossPlatformData must hold at least two
                // entries.
                final int temp = Const.rcnt;
                ImageView native_ad_media = dialog.findViewById(R.id.native_ad_media);
                ImageView ImgClose = dialog.findViewById(R.id.ImgClose);

                ImageView native_ad_icon = dialog.findViewById(R.id.native_ad_icon);
                TextView native_ad_title = dialog.findViewById(R.id.native_ad_title);

                TextView native_ad_social_context = dialog.findViewById(R.id.native_ad_social_context);


                // The banner drawable shows until the promo image has loaded.
                Glide.with(context).load(Const.crossPlatformData.get(temp).getPromoBanner())
                        .placeholder(R.drawable.banner)
                        .into(native_ad_media);

                Log.e("devuser", "showAds: "+Const.crossPlatformData.get(temp).getPromoBanner() );
                Glide.with(context).load(Const.crossPlatformData.get(temp).getLogo()).into(native_ad_icon);
                native_ad_title.setText(Const.crossPlatformData.get(temp).getAppName());
                native_ad_social_context.setText(Const.crossPlatformData.get(temp).getShortDiscription());

                dialog.findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appPackageName = Const.crossPlatformData.get(temp).getPackageName();
                        // Without a store app for the market scheme, the https store page opens.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                });
                dialog.show();

                ImgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only dismisses the dialog; no other callback is told.
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    public static void backAds(Activity context) {
        // Unlike loadAds and showAds, this ignores f_ads and pri and always goes through
        // AllInterstitialAdPriority0.
        AllInterstitialAdPriority0.ShowAdsOnCreate(context);
    }


    public static void startappsinit(Context context) {
    }

}
