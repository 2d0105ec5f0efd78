/*
 * Second exit screen that may start an ad as soon as it is created and then shows the same
 * 3-column promoted-app grid as ExitActivity. With the switch "on", priority "FB" calls
 * AllAdsKeyPlace, "AM" calls AllAdCommonClass.AdSplashRequestQue, and any other value, including
 * empty, calls CommanSDK.sdkinter; with the switch off no ad call is made. Back simply finishes
 * the activity.
 */
package com.galvonex.screenmirroring.sdkad;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;
import com.marcoscg.dialogsheet.DialogSheet;

public class ExitActivity1 extends AppCompatActivity
{
	
	Button yes1, no1;
	
	ImageView more;
	
	TextView txt_no_internet;
	private RecyclerView recycler_view;

	AppPrefs appPrefs;

	DialogSheet dialogSheet;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit1);
        appPrefs=new AppPrefs(this);
        if(appPrefs.getonoff().equalsIgnoreCase("on"))
        {
            if(appPrefs.getAd_Priority().matches("FB"))
            {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(ExitActivity1.this);
            }else {
				if (appPrefs.getAd_Priority().matches("AM")) {
					AllAdCommonClass.AdSplashRequestQue(ExitActivity1.this);
				}
				else{
					    // Fallback for every priority other than exact "FB" or "AM", for example
					    // "" when the key was never saved.
					    CommanSDK.sdkinter(this);

				}
			}
        }
		



		recycler_view = findViewById(R.id.recycler_view);
		txt_no_internet = findViewById(R.id.txt_no_internet);
		
		// check if not empty > set adapter
		// if empty > show Txt no data found
		if (AppController.appList.isEmpty()) {
			txt_no_internet.setVisibility(View.VISIBLE);
		} else {
			// An empty list leaves the grid without an adapter and shows the no-data text instead.
			ExitAppDataAdapter appDataAdapter = new ExitAppDataAdapter(this, AppController.appList);
			RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),3);
			recycler_view.setLayoutManager(mLayoutManager);
			recycler_view.setItemAnimator(new DefaultItemAnimator());
			recycler_view.setAdapter(appDataAdapter);
			txt_no_internet.setVisibility(View.GONE);
		}
	
		
	}
	@Override
	public void onBackPressed() {
	    // Unlike ExitActivity, back here closes this screen and returns to whatever lies beneath
	    // it on the stack.
	    finish();
    }
}
