/*
 * Manages one shared interstitial through static state. LoadInterstitialAd starts a request only
 * when none is outstanding. ShowInterstitialAd either shows the loaded ad behind a three-second
 * progress dialog, or starts a new request and lets the caller continue at once, and the dismiss
 * callback reloads and notifies the stored listener. FBCreateLoadedFlag, FBCreateRequestFlag,
 * FinishTag, mContext and adsListener1 are shared by all these paths, so each call overwrites what
 * the previous one stored. The activity helpers build on ShowInterstitialAd to start a screen
 * after the ad closes.
 */
package com.galvonex.screenmirroring.sdkad.FBAD;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AllInterstitialAdPriority0 {

    private static InterstitialAd ANInterstitialAd;
    private static Context mContext;
    private static onInterstitialAdsClose adsListener1;
    private static String FinishTag="";
    /**
     * Set when a request starts, not when it completes, and cleared on error, after showing, or
     * before a forced reload. It therefore means a request exists that has not failed or been
     * used.
     */
    public static boolean FBCreateLoadedFlag=false;
    /**
     * True while a load is pending and cleared in onAdLoaded; onError clears both flags, so the
     * next request loads again.
     */
    public static  boolean FBCreateRequestFlag=false;

    /**
     * Kept static so the delayed runnable in ShowInterstitialAd can dismiss the dialog that init
     * opened.
     */
    static ProgressDialog pd;


    public static   void  LoadInterstitialAd(Context mContext, String finishTag){
        AllInterstitialAdPriority0.mContext=mContext;

        // Guards against duplicate requests: a second call while the flag is set leaves FinishTag
        // and the current ad untouched.
        if (!FBCreateLoadedFlag) {
            Log.e("Ads", "FB Req");

            FinishTag=finishTag;
            FBCreateLoadedFlag=true;
            FBCreateRequestFlag=true;
            loadFBInterstitialAd();
        }
    }

    private static void  loadFBInterstitialAd(){
        ANInterstitialAd = new InterstitialAd(mContext,AllAdsKeyPlace.BG_Intertitial_KEY);
        InterstitialAdListener interstitialAdListener=new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // For the "Fail" tag nothing happens here; for any other tag a new request starts
                // and the listener from the latest ShowInterstitialAd call runs.
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext,FinishTag);
                    adsListener1.onAdsClose();

                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                FBCreateLoadedFlag=false;
                FBCreateRequestFlag=false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                FBCreateRequestFlag=false;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        ANInterstitialAd.setAdListener(interstitialAdListener);
        ANInterstitialAd.loadAd();

    }


    public static void ShowInterstitialAd(final Context mContext, final String finishTag, final onInterstitialAdsClose adsListener){
        AllInterstitialAdPriority0.mContext=mContext;

        if (FBCreateLoadedFlag){
            try {

                AllInterstitialAdPriority0.adsListener1=adsListener;

                if (ANInterstitialAd.isAdLoaded()){

                    try {
                        init(AllInterstitialAdPriority0.mContext);
                        // Handler() binds to the calling thread's looper, so this call must run on
                        // a thread with one, normally the main thread; the ad shows 3000 ms after
                        // the dialog appears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    pd.dismiss();
                                    FinishTag=finishTag;
                                    ANInterstitialAd.show();




                                    // Cleared after show so the reload triggered on dismiss passes
                                    // the guard in LoadInterstitialAd.
                                    FBCreateLoadedFlag=false;
                                }catch (Exception e1){
                                    e1.printStackTrace();
                                }
                            }
                        },3*1000);

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                }else {
                    if (AllAdsKeyPlace.NativeAddLoaded==1) {
                        FinishTag = finishTag;
                        FBCreateLoadedFlag=false;
                    }
                    else {
                        // Clearing the flag first lets LoadInterstitialAd start a fresh request;
                        // the listener is then called at once so the caller goes on without an ad.
                        FBCreateLoadedFlag=false;
                        FinishTag = finishTag;
                        LoadInterstitialAd(AllInterstitialAdPriority0.mContext, FinishTag);
                        AllInterstitialAdPriority0.adsListener1 = adsListener;
                        AllInterstitialAdPriority0.adsListener1.onAdsClose();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }


        }else {
            FBCreateLoadedFlag=false;
            FinishTag = finishTag;
            LoadInterstitialAd(AllInterstitialAdPriority0.mContext, FinishTag);
            AllInterstitialAdPriority0.adsListener1 = adsListener;
            AllInterstitialAdPriority0.adsListener1.onAdsClose();
        }
    }

    private static void init(Context mContext){

        pd = new ProgressDialog(mContext);
        pd.setMessage("Loading Ads....");
        pd.setCanceledOnTouchOutside(false);
        // Not cancelable, so the user cannot close it during the delay.
        pd.setCancelable(false);

        pd.show();
    }




    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag){
        // While a request is pending the ad is skipped and the activity starts right away.
        if (!FBCreateRequestFlag){
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                    Intent intent=new Intent(SourceActivity,DestinationClass);
                    SourceActivity.startActivity(intent);
                    // Only these three spellings finish the source; for example "tRue" or "yes"
                    // leave it running.
                    if (FinisTag.equals("true") ||FinisTag.equals("True") ||FinisTag.equals("TRUE") )
                        SourceActivity.finish();

                }
            });

        }else {
            Intent intent=new Intent(SourceActivity,DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") ||FinisTag.equals("True") ||FinisTag.equals("TRUE") )
                SourceActivity.finish();
        }
    }

    public static void ChangeActivityWithoutAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag){
        Intent intent=new Intent(SourceActivity,DestinationClass);
        SourceActivity.startActivity(intent);
        if (FinisTag.equals("true") ||FinisTag.equals("True") ||FinisTag.equals("TRUE") )
            SourceActivity.finish();
    }

    public static void ShowAdsOnCreate(Context mContext){
        if (!FBCreateRequestFlag) {
            // The "false" tag is not "Fail", so dismissing this ad still reloads and calls the
            // empty listener.
            ShowInterstitialAd(mContext, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {


                }
            });
        }
    }
}
