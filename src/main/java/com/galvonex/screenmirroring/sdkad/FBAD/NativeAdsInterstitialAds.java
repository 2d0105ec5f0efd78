/*
 * Shows a Facebook Audience Network native ad as a full-screen interstitial dialog, with optional
 * pop-in and fade-out animations. The constructor starts loading the ad into the static nativeAd
 * when the shared AllAdsKeyPlace.NativeAddLoaded flag is 0 or 3. The load callbacks set that flag
 * to 1 on success or to 3 on error, and report to the OnAdsListener. onCreate inflates the layout,
 * stretches the window to the display size and hands the ad container to ShowDialogNativeAdd,
 * which fills it only if the flag is already 1 at that moment. The close icon only notifies the
 * OnCloseListener, while dismiss plays the out animation when it is enabled and closes the window
 * when that animation ends.
 */
package com.galvonex.screenmirroring.sdkad.FBAD;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvonex.screenmirroring.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsInterstitialAds extends Dialog {
    /**
     * Kept so that the ad load and ShowDialogNativeAdd use the context the dialog was built with.
     */
    public Context mContext;

    /**
     * Static, so one ad object is shared by every instance and by the static ShowDialogNativeAdd;
     * each load in NativeAddForDialog replaces it.
     */
    public static NativeAd nativeAd;
    NativeAdLayout native_ad_container;
    /**
     * The window's content frame, set in initView; both animations run on it, so animating needs
     * onCreate to have run first.
     */
    private View mDialogView;
    /**
     * False unless setAnimationEnable(true) is called; onStart and dismiss read it.
     */
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn, mAnimOut;
    ImageView ImgClose;
    /**
     * Told when the close icon is tapped; it may stay null, which the click handler checks.
     */
    private OnCloseListener mOnPositiveListener;
    /**
     * Must be set through setOnAdsListener before the load started in the constructor reports
     * back, because both load callbacks call it directly.
     */
    private OnAdsListener mOnAdsListener;
    FrameLayout NativeAdsInterstitalLayout;

    public NativeAdsInterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;

        // A new request is made only when the flag is 0 or 3, the value onError stores; with 1,
        // set by onAdLoaded, the static ad already loaded is reused and nothing is requested.
        if (AllAdsKeyPlace.NativeAddLoaded == 0 || AllAdsKeyPlace.NativeAddLoaded == 3) {
            NativeAddForDialog(mContext);
        }
        // Builds both animation sets before onCreate, so that initAnimListener, onStart and
        // dismiss find them in place.
        init();
    }

    private void init() {
        mAnimIn = getInAnimation(getContext());
        mAnimOut = getOutAnimation(getContext());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initListener attaches its handler to ImgClose, which
        // initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        View mDialog = View.inflate(getContext(), R.layout.interstitial_d01, null);
        setContentView(mDialog);
        resizeDialog();
        initAnimListener();
        // The animations target the window's content frame, so everything in the dialog scales and
        // fades together.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ImgClose = mDialog.findViewById(R.id.ImgClose);
        native_ad_container = mDialog.findViewById(R.id.native_ad_container);
        NativeAdsInterstitalLayout = mDialog.findViewById(R.id.NativeAdsInterstitalLayout);
        // Renders the ad only if the load has already succeeded when the dialog is created;
        // onAdLoaded itself does not refill a dialog that is already showing.
        ShowDialogNativeAdd(mContext, native_ad_container, NativeAdsInterstitalLayout);
    }

    public void NativeAddForDialog(Context context) {
        try {
            // The placement id comes from AllAdsKeyPlace.BG_Native_KEY; an exception while
            // creating or starting the load is printed and leaves the flag unchanged.
            nativeAd = new NativeAd(context, AllAdsKeyPlace.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // 3 marks a failed load, so the next dialog that is constructed requests the
                    // ad again.
                    AllAdsKeyPlace.NativeAddLoaded = 3;
                    mOnAdsListener.onAddErrorListener();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("FB", "Add Native Loaded");
                    // 1 lets ShowDialogNativeAdd render the ad and stops new dialogs from
                    // requesting another.
                    AllAdsKeyPlace.NativeAddLoaded = 1;
                    mOnAdsListener.onAddLoadedListener();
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
            });
            // The load is asynchronous, and its result arrives through the listener set above.
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VG is hidden in both branches; NA is shown and filled only when the flag is 1, and any
     * exception is printed, not thrown.
     */
    public static void ShowDialogNativeAdd(Context context, NativeAdLayout NA, ViewGroup VG) {
        try {
            if (AllAdsKeyPlace.NativeAddLoaded == 1) {
                VG.setVisibility(View.GONE);
                try {
                    NA.setVisibility(View.VISIBLE);
                    if (nativeAd != null) {
                        // Drops any earlier registration so the ad can be registered again on the
                        // newly inflated view.
                        nativeAd.unregisterView();
                    }
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // attachToRoot false gives the view NA's layout parameters without adding it;
                    // the addView on the next line attaches it.
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.in_fb_netive_add_cusom, NA, false);
                    NA.addView(adView);

                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Create a AdChoices icon
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, NA);
                    // Clearing first leaves exactly one AdChoices view in the container, at index
                    // 0.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);


                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when the ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Only the title and the call-to-action button take ad clicks; the media view
                    // and the icon are passed to registerViewForInteraction as separate arguments.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                VG.setVisibility(View.GONE);
                // When the flag is anything other than 1, for example 0 or 3, the shared ad is
                // destroyed; an exception here is caught by the outer handler.
                nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resizeDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // getSize on the default display gives the width and height in pixels, for example 1080 by
        // 2340, so the dialog covers the screen.
        layoutParams.width = getScreenSize(getContext()).x;
        layoutParams.height = getScreenSize(getContext()).y;
        getWindow().setAttributes(layoutParams);
    }

    public Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    public AnimationSet getInAnimation(Context context) {
        AnimationSet inAnimation = new AnimationSet(context, null);

        AlphaAnimation alphaInAnimation = new AlphaAnimation(0f, 1f);
        alphaInAnimation.setDuration(90);
        inAnimation.addAnimation(alphaInAnimation);

        // Pivots of 0.5 relative to self scale about the view's centre. The stages run over 0–135
        // ms, 135–240 ms and 240–300 ms, taking the scale from 0.8 to 1.05, then to 0.95, then to
        // 1.0, while the fade covers only the first 90 ms.
        ScaleAnimation scaleInAnimation = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation.setDuration(135);
        inAnimation.addAnimation(scaleInAnimation);

        ScaleAnimation scaleInAnimation1 = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation1.setDuration(105);
        scaleInAnimation1.setStartOffset(135);
        inAnimation.addAnimation(scaleInAnimation1);

        ScaleAnimation scaleInAnimation2 = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation2.setDuration(60);
        scaleInAnimation2.setStartOffset(240);
        inAnimation.addAnimation(scaleInAnimation2);

        return inAnimation;
    }

    public AnimationSet getOutAnimation(Context context) {
        AnimationSet outAnimation = new AnimationSet(context, null);

        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1.0f, 0f);
        alphaOutAnimation.setDuration(150);
        outAnimation.addAnimation(alphaOutAnimation);

        // Fades out and shrinks to 60% about the centre, both together over 150 ms.
        ScaleAnimation scaleInAnimation = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation.setDuration(150);
        outAnimation.addAnimation(scaleInAnimation);

        return outAnimation;
    }

    @Override
    public void dismiss() {
        // With animation on, the window stays open until mAnimOut ends, and the listener set in
        // initAnimListener then does the real dismissal.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            try {
                // If this throws, for example because dismiss is called before onCreate has set
                // mDialogView, the catch closes the dialog at once.
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception e) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    public NativeAdsInterstitialAds setAnimationEnable(boolean enable) {
        // Must be set before show for the pop-in to play, since onStart reads it.
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When animation is enabled, the pop-in plays each time the dialog starts.
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs the dismissal on a later pass of the view's message queue, not
                // inside the animation callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void callDismiss() {
        // Calls Dialog.dismiss directly and skips the overridden dismiss, which would start the
        // out animation again; inside the anonymous Runnable, super would not reach Dialog.
        super.dismiss();
    }

    private void initListener() {
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only notifies the listener, which is left to close the dialog, for
                // example by calling dismiss.
                if (mOnPositiveListener != null)
                    mOnPositiveListener.onAdsCloseClick();
            }
        });
        initAnimListener();
    }

    public NativeAdsInterstitialAds setOnCloseListener(OnCloseListener onPositiveListener) {
        mOnPositiveListener = onPositiveListener;
        return this;
    }


    /**
     * Registered through setOnCloseListener, and told when the close icon is tapped.
     */
    public interface OnCloseListener {
        void onAdsCloseClick();
    }

    public NativeAdsInterstitialAds setOnAdsListener(OnAdsListener onAdsListener) {
        mOnAdsListener = onAdsListener;
        return this;
    }


    /**
     * onAddLoadedListener is called after the flag becomes 1, and onAddErrorListener after it
     * becomes 3.
     */
    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }
}
