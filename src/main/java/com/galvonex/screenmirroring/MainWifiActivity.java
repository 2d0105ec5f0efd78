/*
 * Shows whether Wi-Fi is on and which network is connected, lets the user switch Wi-Fi with a
 * checkbox or button, and pulses a border image. onCreate may start ads depending on AppPrefs,
 * wires the views, shows the current SSID, starts the BorderBlinker loop and finally calls
 * refreshWifiState. Receiverwifi is registered in onResume and unregistered in onPause. It calls
 * back into setDisableOverlayState and refreshWifiState and fills in the network name after scans.
 * Several fields are left package-visible or public so that the receiver can read and change them
 * directly.
 */
package com.galvonex.screenmirroring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;
import com.google.android.gms.ads.AdView;

public class MainWifiActivity extends AppCompatActivity {
    /**
     * The two states that setDisableOverlayState tells apart.
     */
    int stateOff = 101;
    int stateOn = 100;
    private String TAG = "msg";
    public AdView admob_banner250;
    RelativeLayout banner;
    RelativeLayout banner_250;
    public RelativeLayout bottomLayout;
    Context context;

    RelativeLayout disableLayout;
    TextView wifiNameText;
    public ImageView circleBorder;
    public CheckBox selectedCheckBox;
    public RelativeLayout scanLayout;
    Button wifiOnButton;
    Handler handler;
    AppPrefs appPrefs;
    int currentState = -1;
    WifiInfo connectionInfo;
    WifiManager wifiManager;
    /**
     * Built during field initialisation with a reference to this activity, which the receiver uses
     * to reach bottomLayout, scanLayout, wifiNameText, connectionInfo and wifiManager.
     */
    private BroadcastReceiver wifiReceiver = new Receiverwifi(this);
    private LinearLayout adView;

    /**
     * The Handler is created on the calling thread, here the main thread. BorderBlinker reposts
     * itself through this same field, so it must be assigned before the first tick runs 80 ms
     * later.
     */
    private void startBorderBlink() {
        this.handler = new Handler();
        this.handler.postDelayed(new BorderBlinker(), 80);
    }

    /**
     * stateOn hides the overlay and stateOff shows it. Any other value leaves its visibility
     * unchanged.
     */
    public void setDisableOverlayState(int state) {
        if (state == stateOn) {
            this.disableLayout.setVisibility(View.GONE);
        } else if (state == stateOff) {
            this.disableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches disable bottomLayout and scanLayout; Receiverwifi's delayed refresh re-enables
     * them after scan results arrive. onCreate calls this last because it needs wifiManager and
     * both layouts to be already assigned.
     */
    public void refreshWifiState() {
        String state;
        if (this.wifiManager.isWifiEnabled()) {
            this.bottomLayout.setEnabled(false);
            this.scanLayout.setEnabled(false);
            // setChecked does not fire the checkbox's OnClickListener, so syncing the box here
            // does not toggle Wi-Fi again.
            this.selectedCheckBox.setChecked(true);
            // "Waiting..." stays until a scan-results broadcast lets Receiverwifi replace it with
            // the SSID.
            registerReceiver(this.wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            this.wifiNameText.setText("Waiting...");
            state = "Enabled";
        } else {
            this.bottomLayout.setEnabled(false);
            this.scanLayout.setEnabled(false);
            this.selectedCheckBox.setChecked(false);
            this.wifiNameText.setText("No Connected");
            state = "Disabled";
        }
        Log.e("Wifi ", state);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_main);

        appPrefs = new AppPrefs(this);
        // The switch is compared ignoring case. String.matches tests the whole string as a regex,
        // so the priority must be exactly "FB" or "AM". Any other value, including an empty one,
        // falls to the CommanSDK branch.
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.LoadInterstitialAds(this);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
                CommanAdsFB.SmallBannerFB(this, findViewById(R.id.adaptiveContainer));
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
                CommonAds.adaptiveBanner(this, findViewById(R.id.adaptiveContainer));
            } else {
                CommanSDK.sdkinter(this);
            }
        }


        this.context = this;
        this.selectedCheckBox = findViewById(R.id.checkBox_selected);
        this.selectedCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isEnabled;
                // By the time onClick runs, isChecked already reflects the new state. Checked
                // hides the overlay and asks for Wi-Fi on; unchecked shows the overlay and asks
                // for Wi-Fi off.
                if (selectedCheckBox.isChecked()) {
                    setDisableOverlayState(stateOn);
                    isEnabled = true;
                } else {
                    setDisableOverlayState(stateOff);
                    isEnabled = false;
                }
                wifiManager.setWifiEnabled(isEnabled);
            }
        });
        this.wifiOnButton = findViewById(R.id.btnOnWifi);
        this.wifiOnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDisableOverlayState(stateOn);
                wifiManager.setWifiEnabled(true);
            }
        });
        this.circleBorder = findViewById(R.id.home_cicle_border);
        this.disableLayout = findViewById(R.id.layout_disable);
        this.wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // A snapshot taken at creation; Receiverwifi replaces it after each delayed refresh.
        this.connectionInfo = this.wifiManager.getConnectionInfo();
        this.wifiNameText = findViewById(R.id.name_wifi);
        // The SSID comes wrapped in quotes; strip the first and last character.
        this.wifiNameText.setText(this.connectionInfo.getSSID().substring(1, this.connectionInfo.getSSID().length() - 1));
        // Started after circleBorder is found, because every BorderBlinker tick reads it.
        startBorderBlink();
        this.bottomLayout = findViewById(R.id.rl_bottom);
        this.bottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openwifisetting();
            }
        });
        this.scanLayout = findViewById(R.id.rl_scan);
        this.scanLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        refreshWifiState();

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon opens Setting_Activity instead of finishing this screen.
                startActivity(new Intent(MainWifiActivity.this, Setting_Activity.class));
            }
        });
    }


    public void openwifisetting() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is only attached while the
        // screen is in the foreground.
        unregisterReceiver(this.wifiReceiver);
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(this.wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        registerReceiver(this.wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        // Starting a scan here causes a SCAN_RESULTS broadcast, which leads to the delayed name
        // refresh in Receiverwifi.
        this.wifiManager.startScan();
    }

    // Pulses the border image's alpha up and down every 80 ms.
    class BorderBlinker implements Runnable {
        /**
         * Starts false, so the first ticks fade the border out from 0.5.
         */
        boolean alphaRising = false;
        float alpha = 0.5f;

        /**
         * The alpha is applied before it changes. From 0.5 it drops 0.05 per tick until it falls
         * below 0.2, to about 0.15. It then climbs until it passes 1.0, to about 1.05, and turns
         * back. One full cycle is roughly 36 ticks, about 2.9 s.
         */
        @Override
        public void run() {
            MainWifiActivity.this.circleBorder.setAlpha(this.alpha);
            if (this.alpha < 0.2f) {
                this.alphaRising = true;
            }
            if (this.alpha > 1.0f) {
                this.alphaRising = false;
            }
            if (this.alphaRising) {
                this.alpha += 0.05f;
            } else {
                this.alpha -= 0.05f;
            }
            // Reposts itself until onDestroy removes it from the handler.
            MainWifiActivity.this.handler.postDelayed(this, 80);
        }
    }
}
