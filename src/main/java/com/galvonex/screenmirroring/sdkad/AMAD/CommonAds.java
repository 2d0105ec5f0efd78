/*
 * Fills ad slots in a caller's ViewGroup using Google Mobile Ads. The two native loaders inflate
 * one template layout into the container and hide both of its templates. When a native ad arrives
 * they reveal the large or the small template. When it fails, they build a fallback banner AdView
 * that replaces the container's content only once it loads, and they show or hide the caller's
 * placeholder views to match. A third path sizes an anchored adaptive banner to the screen width
 * in dp, and every AdRequest here carries the test-device id from AllAdsKeyPlace.
 */
package com.galvonex.screenmirroring.sdkad.AMAD;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class CommonAds {
    /**
     * img and imgBLur act as placeholders. They are hidden when the native ad loads and shown
     * again when it fails. The fallback banner then hides them if it loads and shows them if it
     * also fails. Any exception during setup is printed and leaves the container in whatever state
     * it had reached.
     */
    public static void NativeAdd(final Context context, final ViewGroup viewGroup, final ImageView img, final ImageView imgBLur) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.am_activity_native_ads_temp, viewGroup, false);

            final TemplateView templateView = view.findViewById(R.id.my_template_large);
            TemplateView templateSmall = view.findViewById(R.id.my_template_small);
            templateSmall.setVisibility(View.GONE);
            // Both templates start hidden, so the inflated layout shows nothing until the loaded
            // callback reveals the large one.
            templateView.setVisibility(View.GONE);

            // Clearing first means the container holds only this template layout, and any earlier
            // content, such as a previous ad, is dropped.
            viewGroup.removeAllViews();
            viewGroup.addView(view);
            AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
            Log.e("amnative", AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The style is built with no settings, and it is applied before the ad is
                    // handed to the template.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    templateView.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                    imgBLur.setVisibility(View.GONE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(unifiedNativeAd);
                }
            });
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // The int is the load error code from the listener, and it is logged with the
                    // "NativeAds" tag.
                    Log.e("NativeAds", "Error" + i);
                    img.setVisibility(View.VISIBLE);
                    imgBLur.setVisibility(View.VISIBLE);
                    templateView.setVisibility(View.GONE);
                    // Fall back to a medium rectangle banner when the native ad fails
                    try {
                        // The fallback banner is created only after the native request fails. It
                        // is not added to the container until onAdLoaded, so the hidden template
                        // layout stays in place while the banner loads.
                        final AdView adView = new AdView(context);
                        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        adView.setAdUnitId(AllAdsKeyPlace.AM_MEDIUM_RECTANGLE);
                        AdRequest adRequest = new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
                        adView.loadAd(adRequest);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    img.setVisibility(View.GONE);
                                    imgBLur.setVisibility(View.GONE);
                                    // The banner replaces the template layout instead of sitting
                                    // beside it.
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(adView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                img.setVisibility(View.VISIBLE);
                                imgBLur.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as NativeAdd but uses the small template and one placeholder layout.
     * The placeholder is hidden when either ad loads. It becomes visible again only if the native
     * ad and the fallback banner both fail, since the native failure alone does not touch it.
     */
    public static void NativeBannerAdd120(final Context context, final ViewGroup viewGroup,
                                          final LinearLayout placeholder) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.am_activity_native_ads_temp, viewGroup, false);

            // The large template is hidden here and never shown by this method.
            TemplateView templateBigAd = view.findViewById(R.id.my_template_large);
            final TemplateView templateSmall = view.findViewById(R.id.my_template_small);
            templateBigAd.setVisibility(View.GONE);
            templateSmall.setVisibility(View.GONE);


            viewGroup.removeAllViews();
            viewGroup.addView(view);
            AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateSmall.setVisibility(View.VISIBLE);

                    placeholder.setVisibility(View.GONE);
                    templateSmall.setStyles(styles);
                    templateSmall.setNativeAd(unifiedNativeAd);
                }
            });
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    templateSmall.setVisibility(View.GONE);
                    try {
                        final AdView adViewLarge = new AdView(context);
                        // The fallback here is a LARGE_BANNER size, not the medium rectangle used
                        // in NativeAdd, though it takes its unit id from the same
                        // AM_MEDIUM_RECTANGLE key.
                        adViewLarge.setAdSize(AdSize.LARGE_BANNER);
                        adViewLarge.setAdUnitId(AllAdsKeyPlace.AM_MEDIUM_RECTANGLE);
                        AdRequest adRequest = new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
                        adViewLarge.loadAd(adRequest);
                        adViewLarge.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    placeholder.setVisibility(View.GONE);
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(adViewLarge);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // The placeholder comes back only on this second failure.
                                placeholder.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The AdView is added to the container before it is sized and loaded. Nothing is removed
     * first, so each call appends another banner. The context must be an Activity because
     * getAdSize casts it.
     */
    public static void adaptiveBanner(Context context, FrameLayout bannerContainer) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(AllAdsKeyPlace.AM_ADAPTIVE_BANNER);
        bannerContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
        adView.setAdSize(getAdSize(context));
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to dp and truncates the result. For example, 1080 px
     * at density 2.75 gives 392.7, which becomes 392 dp. That width is then used for an anchored
     * adaptive banner in the current orientation. Passing a non-Activity context throws a
     * ClassCastException at the cast.
     */
    private static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
