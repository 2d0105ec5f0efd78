/*
 * A RecyclerView adapter that turns a list of AppData entries into rows, each showing the entry's
 * logo (loaded with Glide) and its name. Tapping a row opens that entry's store page, found by its
 * package name.
 */
package com.galvonex.screenmirroring.sdkad;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.screenmirroring.R;

import java.util.ArrayList;

public class SkipAppDataAdapter extends RecyclerView.Adapter<SkipAppDataAdapter.MyViewHolder> {

    Context ctx;
    /**
     * The caller's list is kept by reference, so rows and getItemCount follow whatever the caller
     * puts in it, but only after the adapter is notified of the change.
     */
    private ArrayList<AppData> appList;

    public SkipAppDataAdapter(Context ctx, ArrayList<AppData> appList) {

        this.ctx = ctx;
        this.appList = appList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.skip_appdata_list_row, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int position) {
        final AppData appData = appList.get(position);
        myViewHolder.txt_app_name.setText(appData.getAppName());
        // Selecting the TextView is what lets a marquee-ellipsized name scroll; without it a long
        // name stays cut off.
        myViewHolder.txt_app_name.setSelected(true);

        Glide.with(ctx).load(appData.getLogo()).into(myViewHolder.img_logo);

        myViewHolder.main_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The package is looked up when the row is tapped, using the position captured at
                // bind time.
                String app_package = appList.get(position).getPackageName();

                // Open the Play Store app, falling back to the web store page
                try {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + app_package)));
                } catch (ActivityNotFoundException anfe) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + app_package)));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return appList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_logo;
        public TextView txt_app_name;
        public LinearLayout main_click;

        public MyViewHolder(View view) {
            super(view);
            img_logo = view.findViewById(R.id.img_logo);
            txt_app_name = view.findViewById(R.id.txt_app_name);
            main_click = view.findViewById(R.id.main_click);

        }
    }
}
