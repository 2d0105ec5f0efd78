/*
 * Reuses the exit layout to show the promoted-app grid, while its yes, no and more controls are
 * looked up in a DialogSheet's popupview layout rather than the activity layout. Yes opens
 * Thankyou, no dismisses the sheet, and back opens StartActivity; no ad logic runs here. The grid
 * is filled from AppController.appList exactly as on the exit screens.
 */
package com.galvonex.screenmirroring.sdkad;

import android.content.Intent;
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
import com.marcoscg.dialogsheet.DialogSheet;

public class MoreApp extends AppCompatActivity
{
	
	/**
	 * Declared as Button, so the views with these IDs in popupview must be Buttons or the
	 * assignments below throw ClassCastException.
	 */
	Button yes1, no1;
	
	ImageView more;
	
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
		// The button IDs are resolved in this inflated sheet view; findViewById on the activity
		// would search activity_exit instead.
		View view = dialogSheet.getInflatedView();
		
		
		yes1 = view.findViewById(R.id.yes1);
		yes1.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View p1)
									{
		
										startActivity(new Intent(MoreApp.this, Thankyou.class));
		
									}
								});

		
		no1 = view.findViewById(R.id.no1);
		no1.setOnClickListener(new View.OnClickListener()
									 {
										 @Override
										 public void onClick(View p1)
										 {
											 // Closes only the sheet; the activity and its grid
											 // remain.
											 dialogSheet.dismiss();
                                }
                           });

		
		more = view.findViewById(R.id.more);
		more.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View p1)
									{
									
                                       
									}
								});

		
		recycler_view = findViewById(R.id.recycler_view);
		txt_no_internet = findViewById(R.id.txt_no_internet);
		
		// check if not empty > set adapter
		// if empty > show Txt no data found
		if (AppController.appList.isEmpty()) {
			txt_no_internet.setVisibility(View.VISIBLE);
		} else {
			// Grid setup matches ExitActivity and binds the same static AppController.appList.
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

		// Starts StartActivity without finish(), so MoreApp stays on the back stack beneath it.
		startActivity(new Intent(MoreApp.this, StartActivity.class));

	}

}
