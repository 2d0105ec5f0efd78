package com.galvonex.screenmirroring.sdkad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Share and rate actions for this app's own store page, used by StartActivity and Thankyou.
 */
public class CommonClass {

    /**
     * Shares the https store link of this app as plain text through the system chooser.
     */
    public static void ShareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Opens this app's page in the Play Store app, or the https store page when no app handles
     * market: links; the fallback start is not guarded, as in the adapters.
     */
    public static void rateUs(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + activity.getPackageName())));
        }
    }
}
