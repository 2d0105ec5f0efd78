/*
 * Reports whether the device has an active network connection, using the ConnectivityManager's
 * active network info.
 */
package com.galvonex.screenmirroring.sdkad.AMAD;

import android.content.Context;
import android.net.ConnectivityManager;

public class Comman {

    public static boolean isNetworkConnected(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null) && cm.getActiveNetworkInfo().isConnected();
    }
}
