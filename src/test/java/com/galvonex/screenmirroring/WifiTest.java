/*
 * Builds MainWifiActivity over a Wi-Fi manager whose state and connection info come from
 * Robolectric shadows. Broadcasts sent through the application reach the screen's receiver only
 * after the main looper is idled, which is why the state helper idles after each one. Between
 * steps the test forces the overlay into the wrong visibility, so each check shows that the screen
 * itself set it.
 */
package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

/** The Wi-Fi screen, MainWifiActivity, with its receiver Receiverwifi. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

    /**
     * Job 6: SSID and state shown; the checkbox and the button switch Wi-Fi and the overlay;
     * WIFI_STATE_CHANGED of 1 or 3 and SCAN_RESULTS update the screen; the bottom row opens the
     * Wi-Fi settings; the border stops blinking once the screen is destroyed.
     */
    @Test
    public void wifiScreenFollowsSwitchesAndBroadcasts() {
        Steps.ads("off", "");
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The SSID has a space and a percent sign, and the screen must later show it unchanged.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home 50%");
        shadowOf(wifi).setConnectionInfo(info);
        // Wi-Fi is enabled before setup, so the checkbox starts checked.
        wifi.setWifiEnabled(true);
        ActivityController<MainWifiActivity> controller = Robolectric.buildActivity(MainWifiActivity.class).setup();
        MainWifiActivity screen = controller.get();
        TextView name = screen.findViewById(R.id.name_wifi);
        CheckBox box = screen.findViewById(R.id.checkBox_selected);
        View overlay = screen.findViewById(R.id.layout_disable);
        View bottom = screen.findViewById(R.id.rl_bottom);
        // Connection info is set, yet the name waits for a scan-results broadcast and the bottom
        // row stays disabled.
        assertEquals("Waiting...", name.getText().toString());
        assertTrue(box.isChecked());
        assertFalse(bottom.isEnabled());

        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Moves the looper clock two seconds ahead, so work posted with delays up to that runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Home 50%", name.getText().toString());
        assertTrue(bottom.isEnabled());
        bottom.performClick();
        // The row's intent action is the value of Settings.ACTION_WIFI_SETTINGS.
        assertEquals("android.settings.WIFI_SETTINGS",
                shadowOf(screen).getNextStartedActivity().getAction());

        box.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Hides the overlay so that state 1, WIFI_STATE_DISABLED, has to show it again.
        overlay.setVisibility(View.GONE);
        state(app, 1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("No Connected", name.getText().toString());
        assertFalse(box.isChecked());

        box.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(View.GONE, overlay.getVisibility());
        // Shows the overlay so that state 3, WIFI_STATE_ENABLED, has to hide it.
        overlay.setVisibility(View.VISIBLE);
        state(app, 3);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("Waiting...", name.getText().toString());
        assertTrue(box.isChecked());

        // Wi-Fi is switched off on the manager, not through the screen, so only the button can
        // turn it back on.
        wifi.setWifiEnabled(false);
        overlay.setVisibility(View.VISIBLE);
        screen.findViewById(R.id.btnOnWifi).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(View.GONE, overlay.getVisibility());

        controller.pause().stop().destroy();
        // A blink still running after destroy would change the alpha during the next second; the
        // zero delta needs an exact match.
        float alpha = screen.circleBorder.getAlpha();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(alpha, screen.circleBorder.getAlpha(), 0f);
    }

    /**
     * Sends WIFI_STATE_CHANGED with the given state and idles the main looper, so the receiver has
     * run before the caller asserts.
     */
    private static void state(Context app, int state) {
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
