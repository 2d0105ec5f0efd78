/*
 * Renders a cross-promotion card into a caller's container from one entry of
 * Const.crossPlatformData. NativeAddSDK uses the large layout with promo banner, logo, name and
 * description, and SmallBannerSDK uses the small layout with logo, name and description. Both read
 * the entry index from Const.rcnt without changing it, and flip Const.cnt between 0 and 1 on every
 * call. The button opens the entry's package in the store app, falling back to the store web page.
 * Each call replaces whatever the container held.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.screenmirroring.R;

public class CommanAdsSDK {

    public static void NativeAddSDK( final Context context, ViewGroup nativeAdViewGroup, final ImageView ad_media, ImageView ad_icon) {


        // The container is passed as parent only for layout params, with attachToRoot false. The
        // view is attached later by addView, after removeAllViews.
        View adView = LayoutInflater.from(context).inflate(R.layout.cust_large, nativeAdViewGroup, false);
        ImageView adMedia = adView.findViewById(R.id.media_view);
        ImageView adIcon = adView.findViewById(R.id.icon);
        TextView adTitle = adView.findViewById(R.id.primary);
        TextView adBody = adView.findViewById(R.id.body);

        // Flips cnt: 0 becomes 1 and any other value becomes 0, so two calls starting from 0 leave
        // it at 1, then 0.
        if (Const.cnt == 0) {
            Const.cnt = 1;
        } else {
            Const.cnt = 0;
        }

        // Const.rcnt is captured now so the click handler looks up the index that was displayed,
        // even if rcnt changes before the click. The list must hold an element at this index, or
        // get throws IndexOutOfBoundsException.
        final int rcnt = Const.rcnt;
        // The banner drawable is shown while Glide loads the promo banner image.
        Glide.with(context).load( Const.crossPlatformData.get(rcnt).getPromoBanner()).placeholder(R.drawable.banner).into(adMedia);
        Glide.with(context).load(Const.crossPlatformData.get(rcnt).getLogo()).into(adIcon);
        adTitle.setText(Const.crossPlatformData.get(rcnt).getAppName());

        adBody.setText(Const.crossPlatformData.get(rcnt).getShortDiscription());

        adView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = Const.crossPlatformData.get(rcnt).getPackageName();

                try {
                    // market: URIs need an installed store app. Without one, startActivity throws
                    // ActivityNotFoundException and the https page is opened instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
        // Clearing first means repeated calls swap the card rather than stacking cards in the
        // container.
        nativeAdViewGroup.removeAllViews();
        nativeAdViewGroup.addView(adView);
    }

    public static void SmallBannerSDK(final Context context, ViewGroup nativeAdViewGroup, final ImageView ad_media, ImageView ad_icon) {

        // Same flow as NativeAddSDK but with the cust_small layout; only the logo image is loaded
        // here.
        View adView = LayoutInflater.from(context).inflate(R.layout.cust_small, nativeAdViewGroup, false);
        ImageView adIcon = adView.findViewById(R.id.icon);
        TextView adTitle = adView.findViewById(R.id.primary);
        TextView adBody = adView.findViewById(R.id.secondary);

        if (Const.cnt == 0) {
            Const.cnt = 1;
        } else {
            Const.cnt = 0;
        }

        final int rcnt = Const.rcnt;
        Glide.with(context).load(Const.crossPlatformData.get(rcnt).getLogo()).into(adIcon);
        adTitle.setText(Const.crossPlatformData.get(rcnt).getAppName());
        adBody.setText(Const.crossPlatformData.get(rcnt).getShortDiscription());
        adView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = Const.crossPlatformData.get(rcnt).getPackageName();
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
