/*
 * Holds shared static ad settings that the other helpers read. The BG_ placement strings feed the
 * interstitial, native, native-banner and rectangle requests, and NativeAddLoaded steers one
 * branch of ShowInterstitialAd. The two static methods forward to AllInterstitialAdPriority0.
 */
package com.galvonex.screenmirroring.sdkad.FBAD;

import android.content.Context;

public class AllAdsKeyPlace {


    //App id
    public static String AM_AppID="";
public static   String AM_FB_Priority="";



  //   TEST Id
    public static String TestDeviceFB="a26b3fd7-e6b2-45ca-aba6-e046a60b763e";
    public static String TestDeviceID="1A64A448EAEBF8C30C514B64FD25EC46";




    public static String AM_NATIVE_BIG_HOME="";
    public static String AM_MEDIUM_RECTANGLE="";
    public static String AM_INTERTITIAL="";
    public static String AM_ADAPTIVE_BANNER="";



    public static  String BG_AppID="";
    public static String BG_Native_Banner ="";
    public static String BG_Native_KEY="";
    public static String BG_Rectangle_KEY="";
    public static String BG_Intertitial_KEY="";
    public static String BG_Banner ="";




    // To Manage Ads
    public static int NativeAddLoaded=0;
    public static int NativeAddLoaded1=0;
    public static int Counter=0;





// LoadADs
public static  void  LoadInterstitialAds(Context mContext){
    // The "Fail" tag makes onInterstitialDismissed skip both the reload and the close listener for
    // this ad.
    AllInterstitialAdPriority0.LoadInterstitialAd(mContext,"Fail");
}

public static  void  ShowInterstitialAdsOnCreate(Context mContext){
        // Does nothing while a request is still pending.
        AllInterstitialAdPriority0.ShowAdsOnCreate(mContext);
}



    public static   String  cf="";
    public static  String  curl="";
    public static String giftPakageName="";


    }
