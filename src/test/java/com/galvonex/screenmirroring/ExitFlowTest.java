package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.sdkad.ExitActivity;
import com.galvonex.screenmirroring.sdkad.ExitActivity1;
import com.galvonex.screenmirroring.sdkad.MoreApp;
import com.galvonex.screenmirroring.sdkad.StartActivity;
import com.galvonex.screenmirroring.sdkad.Thankyou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exit flow: ExitActivity, ExitActivity1, MoreApp and Thankyou, with ads off. */
@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {

    /**
     * Job 16, ExitActivity: yes leads to Thankyou, no to Start, more to ExitActivity1, back does
     * nothing, and a promoted app's row opens its store page.
     */
    @Test
    public void exitButtonsAndAppRow() {
        Steps.ads("off", "");
        Steps.apps("App 0", "App 1");
        ExitActivity exit = Steps.open(ExitActivity.class, null);
        exit.findViewById(R.id.yes1).performClick();
        Steps.next(exit, Thankyou.class);
        exit.findViewById(R.id.no1).performClick();
        Steps.next(exit, StartActivity.class);
        exit.findViewById(R.id.more).performClick();
        Steps.next(exit, ExitActivity1.class);
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertEquals(View.GONE, exit.findViewById(R.id.txt_no_internet).getVisibility());
        row(exit, 1).findViewById(R.id.main_click).performClick();
        assertEquals("market://details?id=com.example.app1", shadowOf(exit).getNextStartedActivity().getDataString());
    }

    /**
     * Job 16: ExitActivity1 and MoreApp list the apps, back closes ExitActivity1 and leads MoreApp
     * to Start; Thankyou's rate opens the store page, no leads to Start and yes exits.
     */
    @Test
    public void exit1MoreAppAndThankyou() {
        Steps.ads("off", "");
        Steps.apps("App 0", "App 1");
        ExitActivity1 exit1 = Steps.open(ExitActivity1.class, null);
        assertEquals("App 0", ((TextView) row(exit1, 0).findViewById(R.id.txt_app_name)).getText().toString());
        exit1.onBackPressed();
        assertTrue(exit1.isFinishing());
        MoreApp more = Steps.open(MoreApp.class, null);
        assertEquals("App 1", ((TextView) row(more, 1).findViewById(R.id.txt_app_name)).getText().toString());
        more.onBackPressed();
        Steps.next(more, StartActivity.class);

        Thankyou thanks = Steps.open(Thankyou.class, null);
        thanks.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.galvonex.screenmirroring",
                shadowOf(thanks).getNextStartedActivity().getDataString());
        thanks.findViewById(R.id.nonever).performClick();
        Steps.next(thanks, StartActivity.class);
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.yesexit).performClick();
        assertTrue(thanks.isFinishing());
    }

    /** Rule: with no apps, ExitActivity shows its "No internet connection" text and no rows. */
    @Test
    public void exitEmptyListText() {
        Steps.ads("off", "");
        Steps.apps();
        ExitActivity exit = Steps.open(ExitActivity.class, null);
        TextView text = exit.findViewById(R.id.txt_no_internet);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("No internet connection", text.getText().toString());
        assertEquals(0, ((RecyclerView) exit.findViewById(R.id.recycler_view)).getChildCount());
    }

    private static View row(Activity screen, int index) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(index);
    }
}
