/*
 * Checks how the splash screen handles the ad config that an AdConfigServer serves over HTTP.
 * serve edits a copy of the config JSON, writes it to a temporary file, starts a server on it and
 * sets APIClient.BASE_URL to it. The tests then launch the splash through Steps and compare the
 * values in AppPrefs, AppPrefs1 and the static fields of Const, AllAdsKeyPlace, AppController and
 * SplashActivity. The server sits in a field, so stop shuts it down after each test. The 10 s
 * delay is checked by advancing the main looper's clock.
 */
package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galvonex.screenmirroring.sdkad.AppController;
import com.galvonex.screenmirroring.sdkad.AppData;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.SkipActivity;
import com.galvonex.screenmirroring.sdkad.SplashActivity;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.SDK_AD.APIClient;
import com.galvonex.screenmirroring.sdkad.SDK_AD.AppPrefs1;
import com.galvonex.screenmirroring.sdkad.SDK_AD.Const;
import com.galvonex.screenmirroring.stubs.AdConfigServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The splash: the config it fetches from the stand-in, where it stores it, and where it goes. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * curl value that the tests expect to find in the prefs and statics after the config is
     * stored.
     */
    private static final String CURL = "http://localhost/promo";

    /**
     * Gives each test its own directory for the edited config file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Server of the current test; null when none is running, so stop skips it.
     */
    private AdConfigServer server;

    /**
     * JUnit runs this after every test, failed ones included.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Job 1 and the response order: the served config lands in AppPrefs, AppPrefs1, AllAdsKeyPlace,
     * Const and AppController.appList (hotlinks first in server order, Const.cnt of them, then the
     * cross-platform apps, then the account apps); after 10 s the splash goes on to Skip; a second
     * launch reads the stored values back into its statics and AllAdsKeyPlace.
     */
    @Test
    public void storesConfigAndGoesOnToSkip() throws Exception {
        // serve(null) keeps every list, so the full order of the app list can be checked.
        serve(null);
        // Steps.launch waits until the config call has ended before it returns, so the values
        // below are already written.
        Activity splash = Steps.launch();

        // After serve, each AM and FB value equals its own JSON key, so every expected string
        // names the key it came from. The first four values are the ad switch, the priority, cf
        // and curl.
        AppPrefs p = new AppPrefs(splash);
        assertEquals(Arrays.asList("off", "AM", "false", CURL, "AM APP ID", "AM INTERSTITIAL", "AM NATIVE",
                        "AM RECTANGLE", "AM BANNER", "FB AppID", "FB INTERSTITIAL", "FB NATIVE BANNER",
                        "FB NATIVE", "FB BANNER", "FB RECTANGLE", "FB Reward Video"),
                Arrays.asList(p.getonoff(), p.getAd_Priority(), p.getcf(), p.getcurl(), p.getAm_app_id(),
                        p.getAm_inter(), p.getAm_native(), p.getAm_rect(), p.getAm_Banner(), p.getFb_App_id(),
                        p.getFb_inter(), p.getFb_Nativebanner(), p.getFb_Native(), p.getFb_Banner(),
                        p.getFb_rect(), p.getFb_Reward_Video()));
        // AppPrefs1's banner getter returns the "FB ADAPTIVE BANNER" and "AM ADAPTIVE BANNER"
        // keys, where AppPrefs returns the plain "BANNER" ones.
        AppPrefs1 p1 = new AppPrefs1(splash);
        assertEquals(Arrays.asList("off", "AM", "FB AppID", "FB INTERSTITIAL", "FB NATIVE", "FB ADAPTIVE BANNER",
                        "FB RECTANGLE", "FB NATIVE BANNER", "AM APP ID", "AM INTERSTITIAL", "AM NATIVE",
                        "AM RECTANGLE", "AM ADAPTIVE BANNER"),
                Arrays.asList(p1.getF_ads(), p1.getPri(), p1.getFb_ad_id(), p1.getFb_ad_inter(),
                        p1.getFb_ad_native(), p1.getFb_ad_banner(), p1.getFb_ad_rect(), p1.getFb_nav_banner(),
                        p1.getAd_id(), p1.getAd_inter(), p1.getAd_native(), p1.getAd_rect(), p1.getAd_banner()));
        // The BG_ fields take the FB keys, and AM_NATIVE_BIG_HOME takes "AM NATIVE".
        assertEquals(Arrays.asList("FB AppID", "FB BANNER", "FB INTERSTITIAL", "FB NATIVE BANNER", "FB NATIVE",
                        "FB RECTANGLE", "AM APP ID", "AM INTERSTITIAL", "AM RECTANGLE", "AM NATIVE", "AM BANNER"),
                Arrays.asList(AllAdsKeyPlace.BG_AppID, AllAdsKeyPlace.BG_Banner, AllAdsKeyPlace.BG_Intertitial_KEY,
                        AllAdsKeyPlace.BG_Native_Banner, AllAdsKeyPlace.BG_Native_KEY,
                        AllAdsKeyPlace.BG_Rectangle_KEY, AllAdsKeyPlace.AM_AppID, AllAdsKeyPlace.AM_INTERTITIAL,
                        AllAdsKeyPlace.AM_MEDIUM_RECTANGLE, AllAdsKeyPlace.AM_NATIVE_BIG_HOME,
                        AllAdsKeyPlace.AM_ADAPTIVE_BANNER));
        assertEquals("false", Const.cf);
        assertEquals(CURL, Const.curl);
        // Three hotlinks, so the hotlinks fill indices 0 to 2 of crossPlatformData.
        assertEquals(3, Const.cnt);
        List<String> names = names(Const.crossPlatformData);
        // The hotlinks are compared as a list because their order is fixed. The next two groups
        // are compared as sets because only which names they hold is fixed.
        assertEquals(Arrays.asList("Photo Frames", "Quick Notes", "Sky Weather"), names.subList(0, 3));
        // Indices 3 to 5 hold the cross-platform apps and 6 to 8 the account apps, nine names in
        // all.
        assertEquals(new HashSet<>(Arrays.asList("Pixel Painter", "Step Counter", "Music Box")),
                new HashSet<>(names.subList(3, 6)));
        assertEquals(new HashSet<>(Arrays.asList("QR Scanner", "Flash Light", "Voice Recorder")),
                new HashSet<>(names.subList(6, 9)));
        // appList must hold the same names, in the same order.
        assertEquals(names, names(AppController.appList));
        assertEquals("com.example.photoframes", AppController.appList.get(0).getPackageName());

        // After 9 s of looper time nothing has started; one more second reaches 10 s, and Skip
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Steps.next(splash, SkipActivity.class);
        assertTrue(splash.isFinishing());

        // The next launch has no server: what it holds comes from the prefs.
        server.stop();
        // Setting the field to null keeps stop from stopping this server a second time.
        server = null;
        // Clearing this static first shows that the second launch writes it back from the stored
        // values.
        AllAdsKeyPlace.AM_INTERTITIAL = "";
        // The second launch's config call cannot reach the stopped server, so the values checked
        // next come from what the first launch stored.
        Steps.launch();
        // SplashActivity's facebook_Banner_Native static holds the "FB BANNER" key.
        assertEquals(Arrays.asList("false", CURL, "AM", "AM APP ID", "AM INTERSTITIAL", "AM NATIVE", "AM BANNER",
                        "FB AppID", "FB INTERSTITIAL", "FB BANNER", "FB NATIVE", "FB Reward Video"),
                Arrays.asList(SplashActivity.cf, SplashActivity.curl, SplashActivity.AD_Priority,
                        SplashActivity.AM_App_ID, SplashActivity.am_Interstitial, SplashActivity.am_native,
                        SplashActivity.am_banner, SplashActivity.FB_App_ID, SplashActivity.facebook_Interstitial,
                        SplashActivity.facebook_Banner_Native, SplashActivity.facebook_native,
                        SplashActivity.facebook_reward_video));
        // AM_INTERTITIAL, cleared above, is back to "AM INTERSTITIAL".
        assertEquals(Arrays.asList("false", CURL, "AM", "AM INTERSTITIAL"), Arrays.asList(AllAdsKeyPlace.cf,
                AllAdsKeyPlace.curl, AllAdsKeyPlace.AM_FB_Priority, AllAdsKeyPlace.AM_INTERTITIAL));
    }

    /**
     * Rule, a response with a missing list: without hotlinks the config is still stored and the
     * cross-platform and account apps fill Const and the app list; without account apps the
     * config is stored and the hotlinks and cross-platform apps fill both.
     */
    @Test
    public void missingListKeepsTheRest() throws Exception {
        // The lists start with two other apps, so the checks below show what the response puts
        // into them.
        Steps.apps("App 0", "App 1");
        // The served response has no All_hotlink list.
        serve("All_hotlink");
        Steps.launch();
        assertEquals(CURL, new AppPrefs(RuntimeEnvironment.getApplication()).getcurl());
        // Without hotlinks, the cross-platform apps fill indices 0 to 2 and the account apps 3 to
        // 5.
        List<String> names = names(Const.crossPlatformData);
        assertEquals(new HashSet<>(Arrays.asList("Pixel Painter", "Step Counter", "Music Box")),
                new HashSet<>(names.subList(0, 3)));
        assertEquals(new HashSet<>(Arrays.asList("QR Scanner", "Flash Light", "Voice Recorder")),
                new HashSet<>(names.subList(3, 6)));
        assertEquals(names, names(AppController.appList));

        // serve overwrites the field without stopping the old server, so the old one is stopped
        // here first.
        server.stop();
        // This response drops Accountwise_App and keeps the hotlinks.
        serve("Accountwise_App");
        Steps.launch();
        assertEquals(CURL, new AppPrefs(RuntimeEnvironment.getApplication()).getcurl());
        // The keys are still stored when a list is missing.
        assertEquals("AM NATIVE", AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
        assertEquals(3, Const.cnt);
        names = names(Const.crossPlatformData);
        assertEquals(Arrays.asList("Photo Frames", "Quick Notes", "Sky Weather"), names.subList(0, 3));
        assertEquals(new HashSet<>(Arrays.asList("Pixel Painter", "Step Counter", "Music Box")),
                new HashSet<>(names.subList(3, 6)));
        // Six names: three hotlinks plus three cross-platform apps, and no account apps.
        assertEquals(6, names.size());
        assertEquals(names, names(AppController.appList));
    }

    /** Rule: a cancelled permission request, with no results, still goes on to Skip after 10 s. */
    @Test
    public void cancelledPermissionGoesOn() throws Exception {
        serve(null);
        // Built directly rather than through Steps.launch, so the permission request is left
        // unanswered.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Takes off whatever the start itself launched, so the check below sees only what follows
        // the permission result.
        shadowOf(splash).getNextStartedActivity();
        // Empty permission and result arrays are what Android delivers when a permission request
        // is cancelled.
        splash.onRequestPermissionsResult(7, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Steps.next(splash, SkipActivity.class);
    }

    /**
     * Maps apps to their names in list order, so lists are compared by name. It takes both
     * Const.crossPlatformData and AppController.appList through their AppData type.
     */
    private static List<String> names(List<? extends AppData> apps) {
        List<String> names = new ArrayList<>();
        for (AppData app : apps) {
            names.add(app.getAppName());
        }
        return names;
    }

    /**
     * Serves the shipped config with ads "off", each AM/FB key's value set to its own name, and
     * the given list left out (none if null).
     */
    private void serve(String drop) throws Exception {
        JsonArray data;
        // The path is relative to the test run's working directory.
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/adconfig.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonArray.class);
        }
        // Only the first element's "response" object is edited; the rest of the array is written
        // back as read.
        JsonObject body = data.get(0).getAsJsonObject().getAsJsonObject("response");
        // Ads are forced off, whatever the file holds.
        body.addProperty("ads_show_flag", "off");
        // drop names a top-level key of the response, such as "All_hotlink" or "Accountwise_App";
        // null removes nothing.
        if (drop != null) {
            body.remove(drop);
        }
        JsonObject keys = body.getAsJsonObject("json_data");
        // Loops over a copy of the key set, because addProperty writes into the same object during
        // the loop.
        for (String key : new ArrayList<>(keys.keySet())) {
            // The pattern needs "AM " or "FB " with the space. A matching key's value becomes the
            // key itself, so "AM NATIVE" maps to "AM NATIVE".
            if (key.matches("(AM|FB) .*")) {
                keys.addProperty(key, key);
            }
        }
        File file = folder.newFile();
        // The whole array, with the edited response, is written as UTF-8 JSON.
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The base URL is read from the server after start rather than built from the 0 passed
        // here.
        server = new AdConfigServer(file.getPath(), 0);
        server.start();
        // APIClient's static base URL must be set before the splash launches, because the config
        // call goes to it.
        APIClient.BASE_URL = server.getBaseUrl();
    }
}
