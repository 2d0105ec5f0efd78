/*
 * Shows a list of languages in a RecyclerView for SelectLanguageActivity, one row per icon, each
 * with a name, an icon and a right arrow. Tapping a row's name maps the row position to a language
 * code, switches the activity's resource locale, and replaces SelectLanguageActivity with
 * Setting_Activity. When AppPrefs has the on/off flag "on" and priority "AM" with a network, that
 * replacement waits for the callback given to AllAdCommonClass.AdShowActivityQue; every other path
 * does it at once.
 */
package com.galvonex.screenmirroring;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.AppPrefs;

import java.util.Locale;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.MyViewHolder> {
    /**
     * Used both as the Resources source for the locale change and as the screen that gets
     * finished.
     */
    SelectLanguageActivity activity;

    /**
     * Names and icons are paired by index. The row count comes from the icon array, so the names
     * array must be at least as long.
     */
    private String[] arr_lang_name;
    private int[] arr_lang_icon;
    AppPrefs appPrefs;

    public LanguageListAdapter(SelectLanguageActivity activity, String[] arr_lang_name, int[] arr_lang_icon) {
        this.arr_lang_name = arr_lang_name;
        this.arr_lang_icon = arr_lang_icon;
        this.activity = activity;
    }

    @Override
    public LanguageListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows reuse the list_item_more_apps layout, which must contain txt_lang_name,
        // iv_lang_icon and iv_go.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_more_apps, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LanguageListAdapter.MyViewHolder holder, final int position) {

        holder.txt_lang_name.setText(arr_lang_name[position]);
        holder.iv_lang_icon.setImageResource(arr_lang_icon[position]);

        holder.iv_go.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        // Only the name text reacts to taps, not the icon or the arrow.
        holder.txt_lang_name.setOnClickListener(new View.OnClickListener() {
            // Starts as "en" and keeps the last chosen code. A position with no matching case,
            // such as 23 or higher, falls back to this value.
            String str_sel_lang = "en";

            @Override
            public void onClick(View v) {
                // The position captured at bind time selects a fixed code, so the name and icon
                // arrays must list languages in this exact order; for example, position 6 yields
                // "fr" and position 4 yields "en".
                switch (position) {
                    case 0:
                        str_sel_lang = "ar";
                        break;
                    case 1:
                        str_sel_lang = "hr";
                        break;
                    case 2:
                        str_sel_lang = "cs";
                        break;
                    case 3:
                        str_sel_lang = "nl";
                        break;
                    case 4:
                        str_sel_lang = "en";
                        break;
                    case 5:
                        str_sel_lang = "fil";
                        break;
                    case 6:
                        str_sel_lang = "fr";
                        break;
                    case 7:
                        str_sel_lang = "de";
                        break;
                    case 8:
                        str_sel_lang = "in";
                        break;
                    case 9:
                        str_sel_lang = "it";
                        break;
                    case 10:
                        str_sel_lang = "ko";
                        break;
                    case 11:
                        str_sel_lang = "ms";
                        break;
                    case 12:
                        str_sel_lang = "pl";
                        break;
                    case 13:
                        str_sel_lang = "pt";
                        break;
                    case 14:
                        str_sel_lang = "ru";
                        break;
                    case 15:
                        str_sel_lang = "sr";
                        break;
                    case 16:
                        str_sel_lang = "sk";
                        break;
                    case 17:
                        str_sel_lang = "sl";
                        break;
                    case 18:
                        str_sel_lang = "es";
                        break;
                    case 19:
                        str_sel_lang = "sv";
                        break;
                    case 20:
                        str_sel_lang = "th";
                        break;
                    case 21:
                        str_sel_lang = "tr";
                        break;
                    case 22:
                        str_sel_lang = "vi";
                        break;
                }
                // setLocale finishes the hosting activity, so each tap ends the list screen.
                setLocale(str_sel_lang);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must match the icon array size; a shorter names array would throw
        // ArrayIndexOutOfBoundsException in onBindViewHolder.
        return arr_lang_icon.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_lang_name;
        public ImageView iv_lang_icon, iv_go;

        public MyViewHolder(View view) {
            super(view);
            txt_lang_name = view.findViewById(R.id.txt_lang_name);
            iv_lang_icon = view.findViewById(R.id.iv_lang_icon);
            iv_go = view.findViewById(R.id.iv_go);
        }
    }
    /**
     * Builds a Locale from the bare language code and writes it into the activity's Resources
     * configuration, then moves on to Setting_Activity. This method does not save the chosen code
     * anywhere.
     */
    public void setLocale(String localeName) {
        Intent refresh;
        Locale locale = new Locale(localeName);
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // conf is the Configuration object held by res, so it is changed in place before being
        // applied with the display metrics.
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        // Every branch below ends the same way: finish this activity, then start Setting_Activity.
        // Only the "AM" branch with a network defers this to a callback.
        appPrefs = new AppPrefs(activity);
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                refresh = new Intent(activity, Setting_Activity.class);
                // finish is called before startActivity, and the start still goes through because
                // the activity object stays usable until it is destroyed.
                activity.finish();
                activity.startActivity(refresh);
            } else if (appPrefs.getAd_Priority().matches("AM")) {
                if (Comman.isNetworkConnected(activity)) {
                    AllAdCommonClass.AdShowActivityQue(activity, new AllAdCommonClass.MyListener() {
                        @Override
                        public void callback() {
                            Intent refresh = new Intent(activity, Setting_Activity.class);
                            activity.finish();
                            activity.startActivity(refresh);
                        }
                    });
                } else {
                    refresh = new Intent(activity, Setting_Activity.class);
                    activity.finish();
                    activity.startActivity(refresh);
                }
            } else {
                refresh = new Intent(activity, Setting_Activity.class);
                activity.finish();
                activity.startActivity(refresh);
            }
        } else {
            refresh = new Intent(activity, Setting_Activity.class);
            activity.finish();
            activity.startActivity(refresh);
        }

    }

}
