package com.galvonex.screenmirroring.sdkad.AMAD;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one shared AdMob interstitial and its listener in static fields: screens request it ahead
 * with AdSplashRequestQue and navigate from the callback given to AdShowActivityQue.
 */
public class AllAdCommonClass {

    private static InterstitialAd mInterstitialAd;
    private static Context mContext;
    /**
     * The listener of the ad on screen. It is cleared before it runs, so each one runs once, and
     * while it is set no second ad is shown.
     */
    private static MyListener myListener;

    public interface MyListener {
        void callback();
    }

    /**
     * Starts a load unless an ad is already loaded or loading. The context is kept to request the
     * next ad when this one closes.
     */
    public static void AdSplashRequestQue(Context context) {
        mContext = context;
        if (mInterstitialAd != null && (mInterstitialAd.isLoaded() || mInterstitialAd.isLoading())) {
            return;
        }
        try {
            Log.e("Ads", "AM Req");
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(AllAdsKeyPlace.AM_INTERTITIAL);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // As in the FB queue, the next ad is requested first, then the screen moves
                    // on.
                    AdSplashRequestQue(mContext);
                    MyListener listener = myListener;
                    myListener = null;
                    if (listener != null) {
                        listener.callback();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Nothing waits on a load: AdShowActivityQue shows only a loaded ad, so a
                    // failure just leaves the next show call without one.
                    Log.e("Ads", "AM Inter Error " + i);
                }
            });
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loaded ad and runs listener.callback() when it closes. With no ad loaded, another
     * ad still on screen, or show() throwing, it requests the next ad and runs the callback at
     * once. The SDK reports no other failure to show, so an ad that silently fails to open keeps
     * its callback until it closes.
     */
    public static void AdShowActivityQue(Activity activity, MyListener listener) {
        mContext = activity;
        if (myListener == null && mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            myListener = listener;
            try {
                mInterstitialAd.show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                myListener = null;
            }
        }
        AdSplashRequestQue(activity);
        listener.callback();
    }
}
