package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.galvonex.screenmirroring.videoplayer.FoldersFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The menu, the home screen and the info pages. */
@RunWith(RobolectricTestRunner.class)
public class MenuHomeTest {

    /** Job 4: the menu's start opens MainActivity and its settings open Setting_Activity. */
    @Test
    public void menuOpensHomeAndSettings() {
        Steps.ads("off", "");
        SecondActivity menu = Steps.open(SecondActivity.class, null);
        menu.findViewById(R.id.startnext).performClick();
        Steps.next(menu, MainActivity.class);
        menu.findViewById(R.id.setting).performClick();
        Steps.next(menu, Setting_Activity.class);
    }

    /**
     * Job 5: the Wi-Fi, info and video rows open their screens; the cast row opens the cast
     * settings, or shows "Device not supported" where nothing handles them.
     */
    @Test
    public void homeRowsOpenTheirScreens() {
        Steps.ads("off", "");
        MainActivity home = Steps.open(MainActivity.class, null);
        home.findViewById(R.id.button2).performClick();
        Steps.next(home, MainWifiActivity.class);
        home.findViewById(R.id.ll_info).performClick();
        Steps.next(home, InformationActivity.class);
        home.findViewById(R.id.ll_Video).performClick();
        Steps.next(home, FoldersFrag.class);

        home.findViewById(R.id.ll_select).performClick();
        assertEquals("android.settings.CAST_SETTINGS",
                shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.ll_select).performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5, the open counter: each home screen opened adds one to "mypref", up to 5. */
    @Test
    public void openCounterStopsAtFive() {
        Steps.ads("off", "");
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Steps.open(MainActivity.class, null);
        assertEquals(1, prefs.getInt("repeat_value", 0));
        prefs.edit().putInt("repeat_value", 4).commit();
        Steps.open(MainActivity.class, null);
        assertEquals(5, prefs.getInt("repeat_value", 0));
        Steps.open(MainActivity.class, null);
        assertEquals(5, prefs.getInt("repeat_value", 0));
    }

    /**
     * Job 7: next goes InformationActivity -> Info2 -> Info3 -> MainActivity; Back on Info3 and
     * Info2 closes them and opens nothing.
     */
    @Test
    public void infoPagesLeadBackHome() {
        Steps.ads("off", "");
        InformationActivity info = Steps.open(InformationActivity.class, null);
        info.findViewById(R.id.next).performClick();
        Info2 info2 = Steps.open(Info2.class, Steps.next(info, Info2.class));
        info2.findViewById(R.id.next).performClick();
        Info3 info3 = Steps.open(Info3.class, Steps.next(info2, Info3.class));
        info3.findViewById(R.id.next).performClick();
        Steps.next(info3, MainActivity.class);
        for (Activity page : Arrays.asList(info3, info2)) {
            page.onBackPressed();
            assertTrue(page.isFinishing());
            assertNull(shadowOf(page).getNextStartedActivity());
        }
    }
}
