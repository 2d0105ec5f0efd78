/*
 * Listens for scan-result and Wi-Fi-state broadcasts on behalf of one MainWifiActivity and updates
 * that activity's fields and views directly. After scan results it waits two seconds, re-enables
 * the two layouts and shows the current SSID. On a state change it sets the overlay, re-syncs the
 * screen and, when Wi-Fi comes on, starts a scan.
 */
package com.galvonex.screenmirroring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

class Receiverwifi extends BroadcastReceiver {
    final MainWifiActivity activity;

    /**
     * Runs on the Handler created in onReceive, on that thread's looper, so it touches the
     * activity's views from the same thread that delivered the broadcast.
     */
    class DelayedRefresh implements Runnable {
        final Receiverwifi receiver;

        DelayedRefresh(Receiverwifi receiverwifi) {
            this.receiver = receiverwifi;
        }

        @Override
        public void run() {
            this.receiver.activity.bottomLayout.setEnabled(true);
            this.receiver.activity.scanLayout.setEnabled(true);
            // Fetches fresh connection info and stores it back on the activity before the name is
            // derived from it.
            this.receiver.activity.connectionInfo = this.receiver.activity.wifiManager.getConnectionInfo();
            this.receiver.activity.wifiNameText.setText(this.receiver.activity.connectionInfo.getSSID().substring(1, this.receiver.activity.connectionInfo.getSSID().length() - 1));
            Log.e("Wifi ", this.receiver.activity.connectionInfo.getSSID().substring(1, this.receiver.activity.connectionInfo.getSSID().length() - 1));
        }
    }

    Receiverwifi(MainWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            // Each scan-results broadcast schedules its own refresh two seconds later.
            new Handler().postDelayed(new DelayedRefresh(this), 2000);
        }
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra yields -1, which matches neither branch and is ignored.
            int wifiStateExtra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            // Disabled and enabled are handled; any other state value leaves the screen unchanged.
            if (wifiStateExtra == WifiManager.WIFI_STATE_DISABLED) {
                this.activity.setDisableOverlayState(this.activity.stateOff);
                this.activity.refreshWifiState();
            } else if (wifiStateExtra == WifiManager.WIFI_STATE_ENABLED) {
                this.activity.setDisableOverlayState(this.activity.stateOn);
                this.activity.refreshWifiState();
                // Scanning after Wi-Fi comes on leads to a later SCAN_RESULTS broadcast, whose
                // delayed refresh replaces "Waiting..." with the SSID.
                this.activity.wifiManager.startScan();
            }
        }
    }
}
