/*
 * Tests of the ad layer under Robolectric: each test opens SecondActivity through Steps as a host
 * screen, then calls the static ad classes directly and checks their callbacks, static flags and
 * dialogs. The interstitial, the Facebook flags and Const.rcnt live in static fields shared across
 * tests, so the tests set the values they read before acting. Callback counts live in int arrays
 * because lambdas can only change captured locals through such a holder.
 */
package com.galvonex.screenmirroring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;

import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.AllInterstitialAdPriority0;
import com.galvonex.screenmirroring.sdkad.FBAD.NativeAdsInterstitialAds;
import com.galvonex.screenmirroring.sdkad.SDK_AD.AllIntertitial;
import com.galvonex.screenmirroring.sdkad.SDK_AD.AppPrefs_sdk;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;
import com.galvonex.screenmirroring.sdkad.SDK_AD.Const;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The rules of the ad layer that job 17's screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /**
     * AllAdCommonClass runs each show's callback exactly once when no ad is loaded, while the ad
     * loads and after its load failed; neither the failure nor a close runs it again.
     */
    @Test
    public void admobCallsBackOnce() throws Exception {
        Activity screen = Steps.open(SecondActivity.class, new Intent());
        int[] calls = new int[2];
        AllAdCommonClass.AdSplashRequestQue(screen);
        // The ad is still loading, so AdShowActivityQue's request returns early and the callback
        // runs at once: calls[0] becomes 1.
        AllAdCommonClass.AdShowActivityQue(screen, () -> calls[0]++);
        assertEquals(1, calls[0]);

        // Advancing the clock 70 seconds lets the pending load end before the second show.
        Steps.run(Duration.ofSeconds(70));
        // No ad is loaded after the wait, so this callback also runs at once: calls[1] becomes 1.
        AllAdCommonClass.AdShowActivityQue(screen, () -> calls[1]++);
        // The interstitial is private, so reflection fetches it to reach the listener the SDK
        // holds.
        Field field = AllAdCommonClass.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        AdListener listener = ((InterstitialAd) field.get(null)).getAdListener();
        // Firing failure and close by hand: no ad was shown, so myListener is null and onAdClosed
        // only requests again, leaving the counts at {1, 1}.
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        listener.onAdClosed();
        assertArrayEquals(new int[]{1, 1}, calls);
    }

    /**
     * AllInterstitialAdPriority0: a load sets both flags; a failed load clears
     * them; a show without an ad calls back at once and requests again, unless
     * NativeAddLoaded is 1 (NativeAdsInterstitialAds sets 3 on its failed load); while a request
     * is pending ChangeActivityWithAds navigates at once and finishes on "true".
     */
    @Test
    public void facebookFlags() throws Exception {
        Activity screen = Steps.open(SecondActivity.class, new Intent());
        // Reset because an earlier test may leave these statics set.
        AllInterstitialAdPriority0.FBCreateLoadedFlag = false;
        AllInterstitialAdPriority0.FBCreateRequestFlag = false;
        AllAdsKeyPlace.NativeAddLoaded = 0;
        AllAdsKeyPlace.LoadInterstitialAds(screen);
        assertTrue(AllInterstitialAdPriority0.FBCreateLoadedFlag);
        assertTrue(AllInterstitialAdPriority0.FBCreateRequestFlag);
        int[] calls = new int[2];
        new NativeAdsInterstitialAds(screen, R.style.Theme_Dialog).setOnAdsListener(
                new NativeAdsInterstitialAds.OnAdsListener() {
                    @Override
                    public void onAddLoadedListener() {
                    }

                    @Override
                    public void onAddErrorListener() {
                        calls[1]++;
                    }
                });
        // At most 30 one-second steps, until the error arrives and the request flag clears; the
        // bound keeps a stuck load from looping forever and lets the assertions report it.
        for (int i = 0; i < 30 && (calls[1] == 0 || AllInterstitialAdPriority0.FBCreateRequestFlag); i++) {
            Steps.run(Duration.ofSeconds(1));
        }
        assertEquals(1, calls[1]);
        assertEquals(3, AllAdsKeyPlace.NativeAddLoaded);
        assertFalse(AllInterstitialAdPriority0.FBCreateLoadedFlag);
        assertFalse(AllInterstitialAdPriority0.FBCreateRequestFlag);

        // NativeAddLoaded is 3 here, so the show calls back at once, and its new request sets the
        // loaded flag again.
        AllInterstitialAdPriority0.ShowInterstitialAd(screen, "false", () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertTrue(AllInterstitialAdPriority0.FBCreateLoadedFlag);
        // With 1, the same call must not run the callback (calls[0] stays 1) and leaves the loaded
        // flag false.
        AllAdsKeyPlace.NativeAddLoaded = 1;
        AllInterstitialAdPriority0.ShowInterstitialAd(screen, "false", () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertFalse(AllInterstitialAdPriority0.FBCreateLoadedFlag);

        // "true" asks for the current screen to finish after navigating.
        AllInterstitialAdPriority0.ChangeActivityWithAds(screen, MainActivity.class, "true");
        Steps.next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    /**
     * Each cross-promotion interstitial (CommanSDK.sdkinter, AllIntertitial.showAds) flips
     * Const.rcnt between 0 and 1 and shows that entry; without a store app its button opens the
     * https store page; the cards show the entry last chosen, one card in the container.
     */
    @Test
    public void crossPromotionAlternates() {
        Activity screen = Steps.open(SecondActivity.class, new Intent());
        Steps.apps("Alpha", "Beta", "Gamma");
        AppPrefs_sdk prefs = new AppPrefs_sdk(screen);
        prefs.setF_ads("on");
        prefs.setPri("");
        // Starting at 1, the first flip selects entry 0 (Alpha), the next entry 1 (Beta); Gamma is
        // never reached since only 0 and 1 occur.
        Const.rcnt = 1;
        CommanSDK.sdkinter(screen);
        assertEquals("Alpha", title());
        CommanSDK.sdkinter(screen);
        assertEquals("Beta", title());
        // AllIntertitial flips the same Const.rcnt, so it goes back to Alpha.
        AllIntertitial.showAds(screen);
        assertEquals("Alpha", title());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // A browser for https links is registered, and checkActivities(true) makes an unresolved
        // start throw, so the market: intent fails and the https fallback is the one recorded.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, https);
        shadowOf(screen.getApplication()).checkActivities(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.alpha",
                shadowOf(screen).getNextStartedActivity().getDataString());

        FrameLayout card = new FrameLayout(screen);
        // Const.rcnt is 0 after showAds, so the banner card shows Alpha.
        CommanSDK.sdkBanner(screen, card);
        assertEquals("Alpha", Steps.text(card.getChildAt(0).findViewById(R.id.primary)));
        // sdkinter flips to 1; sdknative then replaces the card's child rather than adding one, so
        // it holds a single Beta card.
        CommanSDK.sdkinter(screen);
        CommanSDK.sdknative(screen, card);
        assertEquals(1, card.getChildCount());
        assertEquals("Beta", Steps.text(card.getChildAt(0).findViewById(R.id.primary)));
    }

    /**
     * Reads the title from the most recently created dialog, i.e. the last interstitial shown.
     */
    private static String title() {
        return Steps.text(ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_title));
    }
}
