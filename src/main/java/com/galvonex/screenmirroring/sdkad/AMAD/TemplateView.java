package com.galvonex.screenmirroring.sdkad.AMAD;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native ad template of layout am_activity_native_ads_temp. Its headline, body and call to action
 * views are made in code inside a UnifiedNativeAdView, which the SDK needs to count the
 * impression and handle clicks.
 */
public class TemplateView extends FrameLayout {

    private UnifiedNativeAdView nativeAdView;
    private TextView headlineView;
    private TextView bodyView;
    private Button callToActionView;

    public TemplateView(Context context) {
        super(context);
        initView(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new Button(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(headlineView);
        content.addView(bodyView);
        content.addView(callToActionView);

        nativeAdView = new UnifiedNativeAdView(context);
        nativeAdView.addView(content);
        addView(nativeAdView);
    }

    /**
     * The default style has no settings, so the template keeps its look.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Body and call to action are optional in an ad; a missing one leaves its view empty.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());

        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setNativeAd(nativeAd);
    }
}
