/*
 * Exit confirmation screen with three buttons and a 3-column grid of promoted apps from
 * AppController.appList. Yes leads to Thankyou and More leads to ExitActivity1, each first passing
 * through an ad step chosen from AppPrefs. When the switch is "on", priority is exactly "AM" and
 * the network is connected, navigation waits for the AllAdCommonClass listener callback; every
 * other case navigates at once. No returns to StartActivity, and the back key is ignored.
 */
package com.galvonex.screenmirroring.sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.marcoscg.dialogsheet.DialogSheet;

public class ExitActivity extends AppCompatActivity
{
	
	TextView yes1, no1;
	
	ImageView more;
	
	AppPrefs appPrefs;
	TextView txt_no_internet;
	private RecyclerView recycler_view;
	
	DialogSheet dialogSheet;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		
		dialogSheet = new DialogSheet(this);
		dialogSheet.setView(R.layout.popupview);
		dialogSheet.getInflatedView();
		
		
		
		
		yes1 = findViewById(R.id.yes1);
		yes1.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View p1)
									{
										// A fresh AppPrefs per click picks up values written since
										// onCreate; "ON" also passes the equalsIgnoreCase test,
										// while a missing value is "" and takes the plain branch.
										appPrefs = new AppPrefs(ExitActivity.this);
										if(appPrefs.getonoff().equalsIgnoreCase("on"))
										{
											// matches is a whole-string regex match, so only the
											// exact text "FB" takes this branch, which opens
											// Thankyou with no ad call.
											if (appPrefs.getAd_Priority().matches("FB"))
											{
												startActivity(new Intent(ExitActivity.this, Thankyou.class));


											}else if (appPrefs.getAd_Priority().matches("AM"))
											{
												// Offline, the ad step is skipped and Thankyou opens
												// directly.
												if (Comman.isNetworkConnected(ExitActivity.this))
												{
													// Thankyou starts only from inside callback(), so
													// this screen stays in front until AllAdCommonClass
													// invokes the listener.
													AllAdCommonClass.AdShowActivityQue(ExitActivity.this, new AllAdCommonClass.MyListener() {
														@Override
														public void callback() {
															startActivity(new Intent(ExitActivity.this, Thankyou.class));


														}
													});
												}else {
													startActivity(new Intent(ExitActivity.this, Thankyou.class));
												}
											}else {

												startActivity(new Intent(ExitActivity.this, Thankyou.class));
											}
									
										}else {
											startActivity(new Intent(ExitActivity.this, Thankyou.class));
										}

									}
								});

		
		no1 = findViewById(R.id.no1);
		no1.setOnClickListener(new View.OnClickListener()
									 {
										 @Override
										 public void onClick(View p1)
										 {
											 // Starts StartActivity without finish(), so
											 // ExitActivity stays on the back stack beneath it.
											 startActivity(new Intent(ExitActivity.this, StartActivity.class));
										 }
									 });

		
		more = findViewById(R.id.more);
		more.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View p1)
									{
										// Same decision tree as the yes button with ExitActivity1
										// as the destination; a lower-case "fb" fails both matches
										// tests and reaches the final else, which navigates
										// without an ad.
										appPrefs = new AppPrefs(ExitActivity.this);
										if(appPrefs.getonoff().equalsIgnoreCase("on"))
										{
											if(appPrefs.getAd_Priority().matches("FB"))
											{
												startActivity(new Intent(ExitActivity.this, ExitActivity1.class));
											}else
											{
												if (appPrefs.getAd_Priority().matches("AM")) {
													if (Comman.isNetworkConnected(ExitActivity.this)) {

														AllAdCommonClass.AdShowActivityQue(ExitActivity.this, new AllAdCommonClass.MyListener() {
															@Override
															public void callback() {
																startActivity(new Intent(ExitActivity.this, ExitActivity1.class));

															}
														});
													}else {
														startActivity(new Intent(ExitActivity.this, ExitActivity1.class));

													}
												}
												else{
													startActivity(new Intent(ExitActivity.this, ExitActivity1.class));
												}
											}

										}else{
											startActivity(new Intent(ExitActivity.this, ExitActivity1.class));
                                        }
                              }
                           });


		
		recycler_view = findViewById(R.id.recycler_view);
		txt_no_internet = findViewById(R.id.txt_no_internet);
		
		// check if not empty > set adapter
		// if empty > show Txt no data found
		if (AppController.appList.isEmpty()) {
			txt_no_internet.setVisibility(View.VISIBLE);
		} else {
			ExitAppDataAdapter appDataAdapter = new ExitAppDataAdapter(this, AppController.appList);
			// Three columns; the adapter holds a reference to the shared static list, not a copy
			// of it.
			RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),3);
			recycler_view.setLayoutManager(mLayoutManager);
			recycler_view.setItemAnimator(new DefaultItemAnimator());
			recycler_view.setAdapter(appDataAdapter);
			txt_no_internet.setVisibility(View.GONE);
		}
	
		
	
	}
	

	/**
	 * Overriding without calling super swallows the back key, so the screen is left through its
	 * buttons or the app grid.
	 */
	@Override
	public void onBackPressed() {
		// back is disabled on this screen
	}
	
	
	
}
