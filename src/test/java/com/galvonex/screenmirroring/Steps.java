package com.galvonex.screenmirroring;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvonex.screenmirroring.sdkad.AppController;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.SplashActivity;
import com.galvonex.screenmirroring.sdkad.SDK_AD.APIClient;
import com.galvonex.screenmirroring.sdkad.SDK_AD.Const;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CrossPlatformDatum;
import com.galvonex.screenmirroring.stubs.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Steps that the tests share: ad settings, promoted apps, videos, the clock and the next screen. */
final class Steps {

    private Steps() {
    }

    /** Stores the ad switch and priority that every screen reads through AppPrefs. */
    static AppPrefs ads(String onoff, String priority) {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setonoff(onoff);
        prefs.setAd_Priority(priority);
        return prefs;
    }

    /**
     * Puts the named apps, each with a logo, banner and "About <name>", in the lists that the
     * config fills, as the splash does.
     */
    static void apps(String... names) {
        Const.crossPlatformData = new ArrayList<>();
        for (String name : names) {
            CrossPlatformDatum app = new CrossPlatformDatum();
            app.setAppName(name);
            app.setLogo("http://localhost/" + name + ".png");
            app.setPackageName("com.example." + name.toLowerCase().replace(" ", ""));
            app.setPromoBanner("http://localhost/" + name + "-banner.png");
            app.setShortDiscription("About " + name);
            Const.crossPlatformData.add(app);
        }
        AppController.appList = new ArrayList<>(Const.crossPlatformData);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Runs the main looper for the given clock time in short steps, sleeping a little between
     * them, so that the ad SDKs' own threads get real time to answer.
     */
    static void run(Duration clock) throws InterruptedException {
        for (long done = 0; done < clock.toMillis(); done += 1000) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the next screen started from the given one is of the given class. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens a screen through its whole start, as the app does. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Makes video files in the given folder ("bucket/name.mp4", ...), each a second older than
     * the one before, and registers the media store stand-in over it.
     */
    static void videos(File folder, String... paths) throws IOException {
        long time = System.currentTimeMillis();
        for (String path : paths) {
            File file = new File(folder, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{0});
            file.setLastModified(time);
            time -= 1000;
        }
        MediaStoreProvider.setFolder(folder);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Launches the app, allows the storage permission if asked, and waits for the config call. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(splash).getNextStartedActivity();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        }
        Dispatcher calls = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        for (int i = 0; i < 200 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }
}
