/*
 * Loads ads from the Facebook Audience Network SDK into caller-supplied containers and swaps them
 * in only when a load succeeds. NativeAddFB tries a 300-high native template and, on failure, a
 * 250-high rectangle banner. NativeBannerAdd120FB and SmallBannerFB render native banners at
 * heights 120 and 50. Each method starts one asynchronous request, so the views it receives must
 * stay valid until the callbacks run.
 */
package com.galvonex.screenmirroring.sdkad.FBAD;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class CommanAdsFB {


    /**
     * The two image views are hidden only after an ad is placed, so on total failure they stay
     * visible and the container keeps its old content.
     */
    public static void NativeAddFB(final Context context, final ViewGroup viewGroup, final ImageView imageView, final ImageView imageView2) {

        // This try only covers building and starting the request; the callbacks run later and have
        // their own try blocks.
        try {

            // Declared final so the listener can pass this same instance to the renderer once it
            // loads.
            final NativeAd nativeAd = new NativeAd(context, AllAdsKeyPlace.BG_Native_KEY);


            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    // Fall back to a rectangle banner when the native ad fails
                    try {
                        // A separate placement string is used for the fallback request, which
                        // starts only after the native request reports an error.
                        final AdView rectangleAdView = new AdView(context, AllAdsKeyPlace.BG_Rectangle_KEY, AdSize.RECTANGLE_HEIGHT_250);

                        AdListener adListener = new AdListener() {
                            // On fallback failure nothing changes in the views.
                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Clearing first means repeated calls replace the container's
                                // content instead of stacking ads.
                                viewGroup.removeAllViews();
                                viewGroup.addView(rectangleAdView);
                                imageView.setVisibility(View.GONE);
                                imageView2.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };


                        rectangleAdView.setAdListener(adListener);
                        rectangleAdView.loadAd();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


                @Override
                public void onAdLoaded(Ad ad) {

                    try {
                        // If rendering throws, the catch below leaves the container and images as
                        // they were, since the view changes come after it.
                        View adView1 = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView1);
                        imageView.setVisibility(View.GONE);
                        imageView2.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            };


            // Register the Native Ad Listener
            nativeAd.setAdListener(nativeAdListener);


            // Request an ad
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The placeholder layout is hidden only when the 120-high banner is added; an error leaves
     * both containers untouched.
     */
    public static void NativeBannerAdd120FB(final Context context, final ViewGroup BannerContainer, final ViewGroup linearLayout) {
        try {

            final NativeBannerAd nativeAd = new NativeBannerAd(context, AllAdsKeyPlace.BG_Native_Banner);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView1 = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        // Hiding the placeholder sits inside the same try as the render, so a
                        // render failure skips it too.
                        linearLayout.setVisibility(View.GONE);
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView1);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }


                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            };


            nativeAd.setAdListener(nativeAdListener);
            // loadAd returns at once; the container changes only when onAdLoaded fires.
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other methods there is no placeholder to hide; the 50-high native banner simply
     * replaces whatever BannerContainer holds.
     */
    public static void SmallBannerFB(final Context context, final ViewGroup BannerContainer) {
        try {

            // BG_Banner is used here as a native banner placement, not for a classic AdView.
            final NativeBannerAd nativeAd = new NativeBannerAd(context, AllAdsKeyPlace.BG_Banner);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView1 = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_50);
                        Log.e("Native Ad", "Loaded");

                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView1);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }


                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            };


            nativeAd.setAdListener(nativeAdListener);
            // The outer catch only sees failures from building and starting the request, not from
            // the later render.
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
