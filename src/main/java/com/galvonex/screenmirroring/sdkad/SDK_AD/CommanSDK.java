/*
 * Shows cross-promotion content drawn from Const.crossPlatformData in three forms: sdkinter as a
 * dialog, sdkBanner as a small card and sdknative as a large card inside a caller's container.
 * Only sdkinter moves the shared index, flipping Const.rcnt between 0 and 1 before reading the
 * entry. The other two reuse whatever index it last chose and flip Const.cnt instead. With rcnt
 * starting at 1, the first sdkinter shows entry 0, the second shows entry 1, and a banner drawn
 * between them shows entry 0. Every view links its button to the entry's store page.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.screenmirroring.R;

public class CommanSDK {


    /**
     * Builds a fresh Dialog with R.style.Theme_Dialog and the cust_int layout on every call, so
     * two calls put up two separate dialogs.
     */
    public static void sdkinter(Context context) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.cust_int);

        // Advancing before reading means this call shows a different entry from the previous
        // sdkinter. The toggle only yields 0 or 1, so just the first two list entries are
        // reachable through it.
        if (Const.rcnt == 0) {
            Const.rcnt = 1;
        } else {
            Const.rcnt = 0;
        }
        // Copied to a final local so the click listener uses the index chosen by this call. The
        // list needs at least rcnt + 1 entries, or get throws IndexOutOfBoundsException.
        final int rcnt = Const.rcnt;

        ImageView NativeAdMedia = dialog.findViewById(R.id.native_ad_media);
        ImageView btnclose = dialog.findViewById(R.id.ImgClose);
        ImageView NativeAdIcon = dialog.findViewById(R.id.native_ad_icon);
        TextView adTitle = dialog.findViewById(R.id.native_ad_title);
        TextView adBody = dialog.findViewById(R.id.native_ad_social_context);

        // Logs Const.curl, the list size and the banner URL at error level under the tag sdkads,
        // which shows which entry was loaded.
        Log.e("sdkads", "showAds: " + Const.curl );
        Log.e("sdkads", "showAds: " + Const.crossPlatformData.size() );
        Glide.with(context)
                .load( Const.crossPlatformData.get(rcnt).getPromoBanner()).placeholder(R.drawable.banner).into(NativeAdMedia);
        Log.e("sdkads", "showAds: " + Const.crossPlatformData.get(rcnt).getPromoBanner() );
        Glide.with(context).load( Const.crossPlatformData.get(rcnt).getLogo()).into(NativeAdIcon);
        adTitle.setText( Const.crossPlatformData.get(rcnt).getAppName());
        adBody.setText( Const.crossPlatformData.get(rcnt).getShortDiscription());
        dialog.findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName =  Const.crossPlatformData.get(rcnt).getPackageName();
                try {
                    // Tries the store app first and falls back to the web page when no activity
                    // handles market: URIs.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });

        // The close listener is attached right after show(). The dialog goes away through ImgClose
        // or a back-button cancel, which Dialog allows by default.
        dialog.show();
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



    }

    /**
     * Reads Const.rcnt without changing it, so it shows the entry last picked by sdkinter, or
     * entry 1 if sdkinter has not run. The inflated cust_small view is not attached until addView.
     */
    public static void sdkBanner(final Context context, ViewGroup nativeAdViewGroup) {
        View adView = LayoutInflater.from(context).inflate(R.layout.cust_small, nativeAdViewGroup, false);
        ImageView adIcon = adView.findViewById(R.id.icon);
        TextView adTitle = adView.findViewById(R.id.primary);
        TextView adBody = adView.findViewById(R.id.secondary);

        // Flips cnt: 0 becomes 1 and any other value becomes 0.
        if (Const.cnt == 0) {
            Const.cnt = 1;
        } else {
            Const.cnt = 0;
        }

        final int rcnt = Const.rcnt;
        Glide.with(context).load( Const.crossPlatformData.get(rcnt).getLogo()).into(adIcon);
        adTitle.setText( Const.crossPlatformData.get(rcnt).getAppName());
        adBody.setText( Const.crossPlatformData.get(rcnt).getShortDiscription());


        adView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName =  Const.crossPlatformData.get(rcnt).getPackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Removing existing children first keeps a single card in the container across repeated
        // calls.
        nativeAdViewGroup.removeAllViews();
        nativeAdViewGroup.addView(adView);

    }

    /**
     * Same flow as sdkBanner with the cust_large layout, adding the promo banner image with the
     * banner drawable as placeholder.
     */
    public static void sdknative(final Context context, FrameLayout nativeAdViewGroup) {
        View adView = LayoutInflater.from(context).inflate(R.layout.cust_large, nativeAdViewGroup, false);
        ImageView adMedia = adView.findViewById(R.id.media_view);
        ImageView adIcon = adView.findViewById(R.id.icon);
        TextView adTitle = adView.findViewById(R.id.primary);
        TextView adBody = adView.findViewById(R.id.body);


        if (Const.cnt == 0) {
            Const.cnt = 1;
        } else {
            Const.cnt = 0;
        }

        final int rcnt = Const.rcnt;
        Glide.with(context).load( Const.crossPlatformData.get(rcnt).getPromoBanner()).placeholder(R.drawable.banner).into(adMedia);
        Glide.with(context).load( Const.crossPlatformData.get(rcnt).getLogo()).into(adIcon);
        adTitle.setText( Const.crossPlatformData.get(rcnt).getAppName());
        adBody.setText( Const.crossPlatformData.get(rcnt).getShortDiscription());
        adView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName =  Const.crossPlatformData.get(rcnt).getPackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });


        nativeAdViewGroup.removeAllViews();
        nativeAdViewGroup.addView(adView);
    }
}
