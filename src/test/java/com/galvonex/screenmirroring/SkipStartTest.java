/*
 * Drives the Skip and Start screens through Robolectric with ads switched off, and checks which
 * screen or intent each tap produces. Each test first stores ad settings and promoted apps through
 * Steps, then opens a screen through its full start and clicks views by id. It then reads the next
 * started intent from the activity's shadow. Each read takes that intent off the shadow's queue,
 * so a check made after a click sees only what that click started.
 */
package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.ExitActivity;
import com.galvonex.screenmirroring.sdkad.SkipActivity;
import com.galvonex.screenmirroring.sdkad.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Skip and Start screens, with ads off. */
@RunWith(RobolectricTestRunner.class)
public class SkipStartTest {

    /**
     * Store page address that the share text and the exit dialog's app row must both carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.galvonex.screenmirroring";

    /** Job 2: Skip lists the apps and skip leads to Start; with no apps it goes straight to Start. */
    @Test
    public void skipListsAppsAndLeadsToStart() {
        // Ads must be stored before Steps.open, because the screen reads them while it starts.
        Steps.ads("off", "");
        // Two apps are set, so the list must show exactly two rows, and the second row's name
        // confirms they keep this order.
        Steps.apps("App 0", "App 1");
        SkipActivity skip = Steps.open(SkipActivity.class, null);
        RecyclerView list = skip.findViewById(R.id.recycler_view);
        // getChildCount counts only laid-out rows; with two apps, every row is laid out.
        assertEquals(2, list.getChildCount());
        assertEquals("App 1", ((TextView) list.getChildAt(1).findViewById(R.id.txt_app_name)).getText().toString());
        // cf is not set to "true" here, so skip must start Start directly.
        skip.findViewById(R.id.txt_skip).performClick();
        Steps.next(skip, StartActivity.class);

        // With no names, Steps.apps leaves both Const.crossPlatformData and AppController.appList
        // empty.
        Steps.apps();
        // With no apps, Skip starts Start by itself during its start, with no click.
        skip = Steps.open(SkipActivity.class, null);
        Steps.next(skip, StartActivity.class);
        // Skip must also close itself rather than stay under Start.
        assertTrue(skip.isFinishing());
    }

    /** Job 2 with cf "true": skip opens the dialog instead of Start, and its button opens curl. */
    @Test
    public void cfSkipOpensDialogThatOpensCurl() {
        // Steps.ads returns the AppPrefs it wrote to, so cf and curl are added to the same prefs
        // before the screen opens.
        AppPrefs prefs = Steps.ads("off", "");
        prefs.setcf("true");
        prefs.setcurl("http://localhost/promo");
        Steps.apps("App 0");
        SkipActivity skip = Steps.open(SkipActivity.class, null);
        skip.findViewById(R.id.txt_skip).performClick();
        // A null result shows that skip started no screen at all when cf is "true".
        assertNull(shadowOf(skip).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.download).performClick();
        // The dialog's download button fires a view intent whose data is the curl value set above.
        Intent view = shadowOf(skip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/promo", view.getDataString());
    }

    /**
     * Job 3: start leads to the menu; share and rate fire their intents; back opens the exit
     * dialog, whose no closes it, app row opens the store page and yes leads to ExitActivity.
     */
    @Test
    public void startRowsAndExitDialog() {
        Steps.ads("off", "");
        Steps.apps("App 0");
        StartActivity start = Steps.open(StartActivity.class, null);
        // Steps.next takes the menu intent off the queue before share is clicked.
        start.findViewById(R.id.start).performClick();
        Steps.next(start, SecondActivity.class);
        start.findViewById(R.id.share).performClick();
        // Share wraps the send intent in a chooser, so the send intent is unpacked from
        // EXTRA_INTENT.
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        // Rate fires its own view intent, on a market scheme rather than the web address used for
        // sharing.
        start.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.galvonex.screenmirroring",
                shadowOf(start).getNextStartedActivity().getDataString());

        // The first back press shows the exit dialog instead of closing the screen.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        // no only dismisses the dialog, and Start must stay open.
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        // A second back press shows a new dialog, so the latest dialog is fetched again.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.app).performClick();
        assertEquals(STORE, shadowOf(start).getNextStartedActivity().getDataString());
        // The same dialog's yes starts ExitActivity and finishes Start.
        dialog.findViewById(R.id.yes).performClick();
        Steps.next(start, ExitActivity.class);
        assertTrue(start.isFinishing());
    }
}
