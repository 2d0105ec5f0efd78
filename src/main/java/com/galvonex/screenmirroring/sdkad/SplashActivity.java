/*
 * Runs the launch screen: it checks the two storage permissions, then after two chained 5-second
 * delays moves on to SkipActivity. Meanwhile onCreate copies cached ad settings from
 * AppController.pref and AppPrefs into static fields here and in AllAdsKeyPlace, initializes
 * MobileAds and starts ad loads. It also sends a Retrofit request whose response rewrites
 * AppPrefs, AppPrefs1, AllAdsKeyPlace and Const and rebuilds the promoted-app list shared through
 * Const.crossPlatformData and AppController.appList. The single handler holds the pending
 * navigation, and onDestroy clears it.
 */
package com.galvonex.screenmirroring.sdkad;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.SDK_AD.APIClient;
import com.galvonex.screenmirroring.sdkad.SDK_AD.APIInterface;
import com.galvonex.screenmirroring.sdkad.SDK_AD.AccountwiseApp;
import com.galvonex.screenmirroring.sdkad.SDK_AD.AllHotlink;
import com.galvonex.screenmirroring.sdkad.SDK_AD.AllIntertitial;
import com.galvonex.screenmirroring.sdkad.SDK_AD.AppPrefs1;
import com.galvonex.screenmirroring.sdkad.SDK_AD.Const;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CrossPlatformDatum;
import com.galvonex.screenmirroring.sdkad.SDK_AD.MainAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {
    List<CrossPlatformDatum> crossPlatformDatumList = new ArrayList<>();
    List<AllHotlink> allHotlinkArrayList = new ArrayList<>();
    List<AccountwiseApp> accountwiseAppArrayList = new ArrayList<>();
    /**
     * These are public static, so they outlive this activity; each onCreate refills them from
     * AppController.pref, the values saved on an earlier start.
     */
    public static String cf, curl, AD_Priority, facebook_Banner_Native, facebook_native, facebook_reward_video, facebook_Interstitial, FB_App_ID, StartAppId, AM_App_ID, am_Interstitial, am_native, am_banner;
    /**
     * A second preference store, written only in onResponse.
     */
    AppPrefs1 pro;
    /**
     * This is read by the navigation runnable in setView and written by onResponse, so a response
     * that arrives before the delays end changes which branch is taken.
     */
    AppPrefs prefs;
    Call<MainAd> mainAdCall;
    /**
     * Both delayed runnables of setView go through this handler, which is why onDestroy can cancel
     * them in one call.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // If permission is already granted, the timer starts here. Otherwise it starts from
        // onRequestPermissionsResult, whatever the user answers. The rest of onCreate runs in both
        // cases.
        if (CheckingPermissionIsEnabledOrNot()) {
            setView();
        } else {
            RequestMultiplePermission();
        }

        cf = AppController.pref.getcf();
        curl = AppController.pref.getcurl();
        AD_Priority = AppController.pref.getAd_Priority();

        AM_App_ID = AppController.pref.getAm_app_id();
        am_Interstitial = AppController.pref.getAm_inter();
        am_native = AppController.pref.getAm_native();
        am_banner = AppController.pref.getAm_Banner();


        FB_App_ID = AppController.pref.getFb_App_id();
        facebook_Interstitial = AppController.pref.getFb_inter();
        facebook_Banner_Native = AppController.pref.getFb_Banner();
        facebook_native = AppController.pref.getFb_Native();
        facebook_reward_video = AppController.pref.getFb_Reward_Video();
        StartAppId = AppController.pref.getStartAppId();

        // setView may already have been called above, but its runnable reads prefs only after 10
        // seconds, by which time this field is set.
        prefs = new AppPrefs(SplashActivity.this);
        pro = new AppPrefs1(SplashActivity.this);


        // Cached IDs are placed in AllAdsKeyPlace before any load starts, so this launch's ads use
        // the last saved config; onResponse overwrites them later.
        AllAdsKeyPlace.cf = prefs.getcf();
        AllAdsKeyPlace.curl = prefs.getcurl();
        AllAdsKeyPlace.AM_FB_Priority = prefs.getAd_Priority();

        AllAdsKeyPlace.BG_AppID = prefs.getFb_App_id();
        AllAdsKeyPlace.BG_Intertitial_KEY = prefs.getFb_inter();
        AllAdsKeyPlace.BG_Native_Banner = prefs.getFb_Nativebanner();
        AllAdsKeyPlace.BG_Native_KEY = prefs.getFb_Native();
        AllAdsKeyPlace.BG_Banner = prefs.getFb_Banner();
        AllAdsKeyPlace.BG_Rectangle_KEY = prefs.getFb_rect();

        AllAdsKeyPlace.AM_AppID = prefs.getAm_app_id();
        AllAdsKeyPlace.AM_INTERTITIAL = prefs.getAm_inter();
        AllAdsKeyPlace.AM_NATIVE_BIG_HOME = prefs.getAm_native();
        AllAdsKeyPlace.AM_MEDIUM_RECTANGLE = prefs.getAm_rect();
        AllAdsKeyPlace.AM_ADAPTIVE_BANNER = prefs.getAm_Banner();

        // Initialized with the cached AM app ID, not the one the request below may return.
        MobileAds.initialize(SplashActivity.this, AllAdsKeyPlace.AM_AppID);

        AllAdCommonClass.AdSplashRequestQue(SplashActivity.this);

        prefs.setAlterNetInter("Yes");

        AllAdsKeyPlace.LoadInterstitialAds(SplashActivity.this);
        AllIntertitial.loadAds(SplashActivity.this);

        Log.e("appid", AllAdsKeyPlace.BG_AppID);
        Log.e("amappid", AllAdsKeyPlace.AM_AppID);
        Log.e("cf", AllAdsKeyPlace.cf);
        Log.e("curl", AllAdsKeyPlace.curl);

        if (prefs.getonoff().equalsIgnoreCase("on")) {
            // String.matches needs the whole string to match, so only exactly "FB" or "AM" is
            // taken, while the "on" test above ignores case. A stored "fb" falls through both
            // branches.
            if (prefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.LoadInterstitialAds(SplashActivity.this);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(SplashActivity.this);
            } else if (prefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(SplashActivity.this);
            }
        }

        // This test is case-sensitive: a stored "ON" passes the check above but still logs here.
        if (!AppController.pref.getonoff().matches("on")) {
            Log.e("AdLoad", "AD is not LOAded");
        }

        // This replaces the instance created above; onResponse and the delayed navigation both use
        // this one.
        prefs = new AppPrefs(SplashActivity.this);

        // enqueue runs the request in the background, and Retrofit on Android calls back on the
        // main thread. The result may land before or after navigation; later screens and the next
        // launch read what it wrote.
        mainAdCall = APIClient.getClient().create(APIInterface.class).doGetListResources();
        mainAdCall.enqueue(new Callback<MainAd>() {

            @Override
            public void onResponse(@NonNull Call<MainAd> call, @NonNull Response<MainAd> response) {
                try {

                    // A non-success response has a null body, and the NullPointerException that
                    // follows is caught below. Values written before that point stay written.
                    accountwiseAppArrayList = response.body().getAccountwiseApp();
                    allHotlinkArrayList = response.body().getAllHotlink();
                    crossPlatformDatumList = response.body().getCrossPlatformData();
                    // The list is rebuilt on every response. Hotlinks come first in server order,
                    // then the shuffled cross-platform list, then the shuffled account-wise apps.
                    // With 2, 3 and 4 entries they fill 0–1, 2–4 and 5–8, and cnt is 2.
                    Const.crossPlatformData = new ArrayList<>();

                    if (allHotlinkArrayList != null) {
                        for (int i = 0; i < allHotlinkArrayList.size(); i++) {
                            CrossPlatformDatum crossPlatformDatum = new CrossPlatformDatum();
                            crossPlatformDatum.setAppName(allHotlinkArrayList.get(i).getAppName());
                            crossPlatformDatum.setLogo(allHotlinkArrayList.get(i).getLogo());
                            crossPlatformDatum.setPackageName(allHotlinkArrayList.get(i).getPackageName());
                            crossPlatformDatum.setPromoBanner(allHotlinkArrayList.get(i).getPromoBanner());
                            crossPlatformDatum.setShortDiscription(allHotlinkArrayList.get(i).getShortDiscription());
                            Const.crossPlatformData.add(crossPlatformDatum);
                        }
                        // cnt counts the leading hotlink entries only, and is left unchanged when
                        // there are no hotlinks.
                        Const.cnt = allHotlinkArrayList.size();
                    }
                    // This list has no null check, so a missing one throws into the catch, and
                    // none of the settings below get written.
                    Collections.shuffle(crossPlatformDatumList);
                    Const.crossPlatformData.addAll(crossPlatformDatumList);

                    Const.cf = response.body().getJsonData().getCF();
                    Const.curl = response.body().getJsonData().getCURL();

                    pro.setF_ads(response.body().getAdsShowFlag());
                    pro.setPri(response.body().getJsonData().getAMFBPriority());

                    pro.setFb_ad_id(response.body().getJsonData().getFBAppID());
                    pro.setFb_ad_inter(response.body().getJsonData().getFBINTERSTITIAL());
                    pro.setFb_ad_native(response.body().getJsonData().getFBNATIVE());
                    // AppPrefs1 gets the adaptive-banner value here, while AppPrefs below stores
                    // getFBBANNER.
                    pro.setFb_ad_banner(response.body().getJsonData().getFBADAPTIVEBANNER());
                    pro.setFb_ad_rect(response.body().getJsonData().getFBRECTANGLE());
                    pro.setFb_nav_banner(response.body().getJsonData().getFBNATIVEBANNER());

                    pro.setAd_id(response.body().getJsonData().getAMAPPID());
                    pro.setAd_inter(response.body().getJsonData().getAMINTERSTITIAL());
                    pro.setAd_native(response.body().getJsonData().getAMNATIVE());
                    pro.setAd_rect(response.body().getJsonData().getAMRECTANGLE());
                    pro.setAd_banner(response.body().getJsonData().getAMADAPTIVEBANNER());

                    Log.e("devuser", "onResponse: " + pro.getPri());

                    // The same values go into AppPrefs, which the screens read and onCreate
                    // reads back as the cached config on the next start.
                    prefs.setonoff(response.body().getAdsShowFlag());
                    prefs.setAd_Priority(response.body().getJsonData().getAMFBPriority());
                    prefs.setcf(response.body().getJsonData().getCF());
                    prefs.setcurl(response.body().getJsonData().getCURL());

                    prefs.setFb_App_id(response.body().getJsonData().getFBAppID());
                    prefs.setFb_inter(response.body().getJsonData().getFBINTERSTITIAL());
                    prefs.setFb_Nativebanner(response.body().getJsonData().getFBNATIVEBANNER());
                    prefs.setFb_Native(response.body().getJsonData().getFBNATIVE());
                    prefs.setFb_Banner(response.body().getJsonData().getFBBANNER());
                    prefs.setFb_Rect(response.body().getJsonData().getFBRECTANGLE());
                    prefs.setFb_Reward_Video(response.body().getJsonData().getFBRewardVideo());

                    prefs.setAm_app_id(response.body().getJsonData().getAMAPPID());
                    prefs.setAm_inter(response.body().getJsonData().getAMINTERSTITIAL());
                    prefs.setAm_native(response.body().getJsonData().getAMNATIVE());
                    prefs.setAm_rect(response.body().getJsonData().getAMRECTANGLE());
                    prefs.setAm_Banner(response.body().getJsonData().getAMBANNER());

                    // Ads loaded after this point use the fresh IDs; loads started in onCreate
                    // keep the cached ones.
                    AllAdsKeyPlace.BG_AppID = response.body().getJsonData().getFBAppID();
                    AllAdsKeyPlace.BG_Banner = response.body().getJsonData().getFBBANNER();
                    AllAdsKeyPlace.BG_Intertitial_KEY = response.body().getJsonData().getFBINTERSTITIAL();
                    AllAdsKeyPlace.BG_Native_Banner = response.body().getJsonData().getFBNATIVEBANNER();
                    AllAdsKeyPlace.BG_Native_KEY = response.body().getJsonData().getFBNATIVE();
                    AllAdsKeyPlace.BG_Rectangle_KEY = response.body().getJsonData().getFBRECTANGLE();


                    AllAdsKeyPlace.AM_AppID = response.body().getJsonData().getAMAPPID();
                    AllAdsKeyPlace.AM_INTERTITIAL = response.body().getJsonData().getAMINTERSTITIAL();
                    AllAdsKeyPlace.AM_MEDIUM_RECTANGLE = response.body().getJsonData().getAMRECTANGLE();
                    AllAdsKeyPlace.AM_NATIVE_BIG_HOME = response.body().getJsonData().getAMNATIVE();
                    AllAdsKeyPlace.AM_ADAPTIVE_BANNER = response.body().getJsonData().getAMBANNER();

                    if (accountwiseAppArrayList != null) {
                        // Shuffled in place before appending, so the account-wise order changes on
                        // each launch.
                        Collections.shuffle(accountwiseAppArrayList);
                        for (int i = 0; i < accountwiseAppArrayList.size(); i++) {
                            CrossPlatformDatum crossPlatformDatum = new CrossPlatformDatum();
                            crossPlatformDatum.setAppName(accountwiseAppArrayList.get(i).getAppName());
                            crossPlatformDatum.setLogo(accountwiseAppArrayList.get(i).getLogo());
                            crossPlatformDatum.setPackageName(accountwiseAppArrayList.get(i).getPackageName());
                            crossPlatformDatum.setPromoBanner(accountwiseAppArrayList.get(i).getPromoBanner());
                            crossPlatformDatum.setShortDiscription(accountwiseAppArrayList.get(i).getShortDiscription());
                            Const.crossPlatformData.add(crossPlatformDatum);
                        }
                    }

                    // The app lists of Skip, Start, Exit and Exit1 show the same entries.
                    AppController.appList.clear();
                    AppController.appList.addAll(Const.crossPlatformData);
                } catch (Exception e) {
                    // Any failure while parsing leaves the cached settings as they were, and
                    // navigation still goes ahead on its timer.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MainAd> call, @NonNull Throwable t) {
                // On failure only a log is written. The cached settings stay, and setView still
                // moves on to SkipActivity.
                Log.e("Error", t.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnables stops SkipActivity from being started after the splash
        // has been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setView() {
        // Two nested 5000 ms posts, so the navigation check runs about 10 seconds after setView is
        // called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Every branch ends in SkipActivity. Only the "on" and "AM" case with a
                        // network waits for AllAdCommonClass to call back first, and if that
                        // callback never fires, the splash stays open.
                        if (prefs.getonoff().equalsIgnoreCase("on")) {
                            if (prefs.getAd_Priority().matches("FB")) {
                                Intent intent = new Intent(SplashActivity.this, SkipActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (prefs.getAd_Priority().matches("AM")) {
                                if (Comman.isNetworkConnected(SplashActivity.this)) {
                                    // finish runs inside the callback, so the splash stays
                                    // underneath while the queued ad is shown.
                                    AllAdCommonClass.AdShowActivityQue(SplashActivity.this, new AllAdCommonClass.MyListener() {
                                        @Override
                                        public void callback() {
                                            Intent intent = new Intent(SplashActivity.this, SkipActivity.class);
                                            startActivity(intent);
                                            finish();

                                        }
                                    });

                                } else {
                                    Intent i = new Intent(SplashActivity.this, SkipActivity.class);
                                    startActivity(i);
                                    finish();
                                }
                            } else {
                                // Any other priority value, including "fb" in lower case, goes
                                // straight on.
                                Intent i = new Intent(SplashActivity.this, SkipActivity.class);
                                startActivity(i);
                                finish();
                            }
                        } else {
                            // With ads off, navigation skips the ad step.
                            Intent i = new Intent(SplashActivity.this, SkipActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                }, 5000);
            }
        }, 5000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 7 is the request code passed in RequestMultiplePermission.
            case 7:

                // The [1] read assumes both requested results are present. An empty array, as on a
                // cancelled request, goes on to setView as well.
                if (grantResults.length > 0) {

                    // Index 0 is READ and index 1 is WRITE, in the order of the array passed to
                    // requestPermissions.
                    boolean ReadExternalPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    boolean WriteExternalPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    // Granted or denied, the result is the same: denial does not block the app
                    // from starting.
                    if (ReadExternalPermission && WriteExternalPermission) {
                        setView();
                    } else {
                        setView();
                    }
                } else {
                    setView();
                }
                break;
        }
    }

    public boolean CheckingPermissionIsEnabledOrNot() {
        // Both permissions must be granted for this to return true; if either is missing, onCreate
        // requests both.
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        return SecondPermissionResult == PackageManager.PERMISSION_GRANTED &&
                FirstPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    private void RequestMultiplePermission() {
        // The answer comes back in onRequestPermissionsResult under code 7, which then starts the
        // navigation timer.
        ActivityCompat.requestPermissions(SplashActivity.this, new String[]
                {
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                }, 7);
    }
}
