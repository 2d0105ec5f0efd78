/*
 * Home screen. On creation it reads AppPrefs and, when the on/off flag is "on", runs one of three
 * setups picked by the priority string, each filling a container from the layout. The wifi button
 * leads to MainWifiActivity, the info image to InformationActivity and the video row to
 * FoldersFrag. All three follow the same rule: in the "AM" case with a network, the start waits
 * for AllAdCommonClass's callback. The cast row opens the system cast settings. The screen also
 * keeps an open counter in the "mypref" preferences that stops rising at 5.
 */
package com.galvonex.screenmirroring;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;
import com.galvonex.screenmirroring.videoplayer.FoldersFrag;

public class MainActivity extends AppCompatActivity {

    public String TAG = "msg";

    /**
     * Row that opens the system cast settings screen.
     */
    LinearLayout castSettingsLayout;
    private LinearLayout spareLayout;
    private ImageView spareImageView;
    private ImageView wifiButton;
    Intent data;
    LinearLayout ll_Video;
    ImageView back, infoButton;
    RelativeLayout banner;
    RelativeLayout banner_250;
    /**
     * Preferences file "mypref" holding repeat_value, separate from the AppPrefs data.
     */
    SharedPreferences repeatPrefs;
    /**
     * Recreated on each increment, so it only holds an editor after incrementRepeatValue has run.
     */
    SharedPreferences.Editor repeatPrefsEditor;
    AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appPrefs = new AppPrefs(this);
        // Only "on", in any case, enables the setups; otherwise the layout containers are left as
        // inflated.
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            // The "FB" and "AM" branches fill nativeAdContainer together with the img and imgBLur
            // views, while the fallback branch uses MainContainer instead, so the layout must
            // define all of these ids.
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
                FrameLayout frameLayout_business = findViewById(R.id.nativeAdContainer);
                ImageView imageView = MainActivity.this.findViewById(R.id.img);
                ImageView imgLogo2 = MainActivity.this.findViewById(R.id.imgBLur);
                CommanAdsFB.NativeAddFB(this, frameLayout_business, imageView, imgLogo2);
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
                FrameLayout frameLayout_business = findViewById(R.id.nativeAdContainer);
                ImageView imageView = MainActivity.this.findViewById(R.id.img);
                ImageView imgLogo2 = MainActivity.this.findViewById(R.id.imgBLur);
                CommonAds.NativeAdd(this, frameLayout_business, imageView, imgLogo2);
            } else {
                CommanSDK.sdkinter(this);
                FrameLayout frameLayout_business = findViewById(R.id.MainContainer);
                CommanSDK.sdknative(this, frameLayout_business);
            }
        }
        ll_Video = findViewById(R.id.ll_Video);
        back = findViewById(R.id.back);

        wifiButton = findViewById(R.id.button2);
        wifiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefs are re-read on each click, so the branch follows the current stored
                // values, not those seen in onCreate.
                appPrefs = new AppPrefs(MainActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")) {
                        startActivity(new Intent(MainActivity.this, MainWifiActivity.class));
                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        // Offline, MainWifiActivity starts directly rather than through the
                        // callback.
                        if (Comman.isNetworkConnected(MainActivity.this)) {
                            AllAdCommonClass.AdShowActivityQue(MainActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(MainActivity.this, MainWifiActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(MainActivity.this, MainWifiActivity.class));
                        }
                    } else {
                        startActivity(new Intent(MainActivity.this, MainWifiActivity.class));

                    }
                } else {
                    startActivity(new Intent(MainActivity.this, MainWifiActivity.class));

                }
            }
        });
        castSettingsLayout = findViewById(R.id.ll_select);
        infoButton = findViewById(R.id.ll_info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branch rules as the wifi button, leading to InformationActivity.
                appPrefs = new AppPrefs(MainActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")) {
                        startActivity(new Intent(MainActivity.this, InformationActivity.class));
                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        if (Comman.isNetworkConnected(MainActivity.this)) {
                            AllAdCommonClass.AdShowActivityQue(MainActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(MainActivity.this, InformationActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(MainActivity.this, InformationActivity.class));
                        }
                    } else {
                        startActivity(new Intent(MainActivity.this, InformationActivity.class));
                    }
                } else {
                    startActivity(new Intent(MainActivity.this, InformationActivity.class));

                }
            }
        });


        castSettingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The action string names the cast settings screen. Devices without one throw
                    // ActivityNotFoundException, which this catch turns into a toast.
                    startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                } catch (Exception e) {
                    Toast.makeText(
                            getApplicationContext(),
                            "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        });
        ll_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appPrefs = new AppPrefs(MainActivity.this);
                if (appPrefs.getonoff().equalsIgnoreCase("on")) {
                    if (appPrefs.getAd_Priority().matches("FB")) {
                        // FoldersFrag is started as an Activity, so it must be declared as one in
                        // the manifest for this call to succeed.
                        startActivity(new Intent(MainActivity.this, FoldersFrag.class));
                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        if (Comman.isNetworkConnected(MainActivity.this)) {
                            AllAdCommonClass.AdShowActivityQue(MainActivity.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(MainActivity.this, FoldersFrag.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(MainActivity.this, FoldersFrag.class));
                        }
                    } else {
                        startActivity(new Intent(MainActivity.this, FoldersFrag.class));
                    }
                } else {
                    startActivity(new Intent(MainActivity.this, FoldersFrag.class));
                }
            }
        });
        // A stored 0 becomes 1 on the first open. A stored 4 still passes the check and becomes 5;
        // from then on the check fails, so the counter records at most five opens.
        repeatPrefs = MainActivity.this.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        int repeatValue = repeatPrefs.getInt("repeat_value", 0);
        if (repeatValue <= 4) {
            incrementRepeatValue();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the back image through onBackPressed, which finishes this screen.
                onBackPressed();
            }
        });
    }

    /**
     * Re-reads repeat_value instead of taking the value from onCreate, then stores it plus one
     * with a synchronous commit. repeatPrefs must be set before this is called.
     */
    public void incrementRepeatValue() {

        // Get the current value of repeat_value from repeatPrefs
        int currentRepeatValue = repeatPrefs.getInt("repeat_value", 0);

        // Increment the value by 1
        currentRepeatValue++;

        // Save the updated value in repeatPrefs
        repeatPrefsEditor = repeatPrefs.edit();
        repeatPrefsEditor.putInt("repeat_value", currentRepeatValue);
        repeatPrefsEditor.commit();
    }


    @Override
    public void onBackPressed() {
        // Finishing returns to the previous activity in the stack, if any. When Info3 launched
        // this screen, Info3 is still there beneath it.
        finish();
    }


}
