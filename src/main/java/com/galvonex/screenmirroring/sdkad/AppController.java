package com.galvonex.screenmirroring.sdkad;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import java.util.ArrayList;

/**
 * The app's Application class. Its static fields are shared by every screen: pref holds the cached
 * ad config, and appList the promoted apps that SplashActivity adds from the config response.
 */
public class AppController extends Application {

    public static AppPrefs pref;
    /**
     * Starts empty and stays empty until the config response arrives; screens opened before then
     * show their no-data text.
     */
    public static ArrayList<AppData> appList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        pref = new AppPrefs(this);

        // BackgroundPlay posts its foreground notification to this channel, which API 26 and
        // above require.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("audioSongService",
                    "Background play", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }
}
