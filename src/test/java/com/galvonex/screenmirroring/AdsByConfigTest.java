package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.screenmirroring.sdkad.FBAD.AllInterstitialAdPriority0;
import com.galvonex.screenmirroring.sdkad.SDK_AD.Const;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 17: each priority of the ad config runs its branch on each kind of screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsByConfigTest {

    /**
     * "AM": the screens queue an AdMob interstitial and fill their slots (a hidden native template
     * over the placeholders, the adaptive banner); a row navigates through AllAdCommonClass's
     * callback with no ad loaded.
     */
    @Test
    public void admob() throws Exception {
        Steps.ads("on", "AM");
        SecondActivity menu = Steps.open(SecondActivity.class, new Intent());
        ViewGroup slot = menu.findViewById(R.id.nativeAdContainer);
        assertEquals(1, slot.getChildCount());
        assertEquals(View.GONE, slot.findViewById(R.id.my_template_large).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.img).getVisibility());
        SelectLanguageActivity language = Steps.open(SelectLanguageActivity.class, new Intent());
        assertEquals(View.GONE, language.findViewById(R.id.my_template_small).getVisibility());
        ViewGroup banner = language.findViewById(R.id.adaptiveContainer);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNull(ShadowDialog.getLatestDialog());

        menu.findViewById(R.id.startnext).performClick();
        Steps.next(menu, MainActivity.class);
    }

    /**
     * "FB": the screens request the Facebook interstitial and slots; every load ends in onError,
     * so the placeholders stay, and the rows navigate at once.
     */
    @Test
    public void facebook() throws Exception {
        Steps.ads("on", "FB");
        AllInterstitialAdPriority0.FBCreateLoadedFlag = false;
        AllInterstitialAdPriority0.FBCreateRequestFlag = false;
        SecondActivity menu = Steps.open(SecondActivity.class, new Intent());
        assertTrue(AllInterstitialAdPriority0.FBCreateRequestFlag);
        SelectLanguageActivity language = Steps.open(SelectLanguageActivity.class, new Intent());
        Steps.run(Duration.ofSeconds(5));
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.nativeAdContainer)).getChildCount());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.img).getVisibility());
        assertEquals(0, ((ViewGroup) language.findViewById(R.id.nativeBannerAd)).getChildCount());
        assertEquals(View.VISIBLE, language.findViewById(R.id.customLL).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        menu.findViewById(R.id.startnext).performClick();
        Steps.next(menu, MainActivity.class);
    }

    /**
     * Any other priority: each screen shows the cross-promotion dialog (cust_int) and a card
     * (cust_large, cust_small) with apps from Const.crossPlatformData; the dialog's button opens
     * the app's store page and its close button closes it; the rows navigate at once.
     */
    @Test
    public void crossPromotion() throws Exception {
        Steps.ads("on", "SDK");
        Steps.apps("Alpha", "Beta");
        Const.rcnt = 1;
        SecondActivity menu = Steps.open(SecondActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alpha", Steps.text(dialog.findViewById(R.id.native_ad_title)));
        assertEquals("About Alpha", Steps.text(dialog.findViewById(R.id.native_ad_social_context)));
        View card = menu.findViewById(R.id.MainContainer);
        assertEquals("Alpha", Steps.text(card.findViewById(R.id.primary)));
        assertEquals("About Alpha", Steps.text(card.findViewById(R.id.body)));
        dialog.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals("market://details?id=com.example.alpha",
                shadowOf(menu).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.ImgClose).performClick();
        assertFalse(dialog.isShowing());

        SelectLanguageActivity language = Steps.open(SelectLanguageActivity.class, new Intent());
        assertEquals("Beta", Steps.text(ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_title)));
        card = language.findViewById(R.id.MainContainer);
        assertEquals("Beta", Steps.text(card.findViewById(R.id.primary)));
        assertEquals("About Beta", Steps.text(card.findViewById(R.id.secondary)));

        menu.findViewById(R.id.startnext).performClick();
        Steps.next(menu, MainActivity.class);
    }
}
