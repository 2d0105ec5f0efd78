package com.galvonex.screenmirroring.sdkad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.screenmirroring.R;

import java.util.ArrayList;

public class ExitAppDataAdapter extends RecyclerView.Adapter<ExitAppDataAdapter.MyViewHolder>  {

	private ArrayList<AppData> appList;
	Context ctx;
	public ExitAppDataAdapter(Context context, ArrayList<AppData> appDatas) {
		ctx = context;
		this.appList = appDatas;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.exit_appdata_list_row, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override	
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		// Glide loads the logo asynchronously into the recycled ImageView, replacing any earlier
		// request made on that view.
		final AppData app = appList.get(position);
		holder.txt_app_name.setText(app.getAppName());
		// A marquee-ellipsized TextView scrolls only while selected, so this matters if the row
		// layout uses marquee.
		holder.txt_app_name.setSelected(true);
		Glide.with(ctx).load(app.getLogo()).into(holder.img_logo);

		holder.main_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				String packageName = appList.get(position).getPackageName();
				try{
					ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				}catch(ActivityNotFoundException e){
					ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
			}
		});


	}

	@Override
	public int getItemCount() {
		return appList.size();
	}


	/**
	 * Looks up the three views once per inflated row, so binding does not search the hierarchy
	 * again.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {

		public TextView txt_app_name;
		public ImageView img_logo;
		public LinearLayout main_click;

		public MyViewHolder(View view) {
			super(view);
			img_logo = view.findViewById(R.id.img_logo);
			txt_app_name = view.findViewById(R.id.txt_app_name);
			main_click = view.findViewById(R.id.main_click);
		}
	}
}
