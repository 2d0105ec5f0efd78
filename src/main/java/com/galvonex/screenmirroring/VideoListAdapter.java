/*
 * Shows video files as list rows in a RecyclerView. The caller's Model_Files list is copied into
 * an Object list; each Model_Files entry gets the RECIPE view type and is bound with its file name
 * and a Glide thumbnail, and a tap opens VideoPlayerActivity with the file's absolute path under
 * the "path" extra. A separate list of selected File objects is filled, read and cleared through
 * its own methods, and binding never touches it.
 */
package com.galvonex.screenmirroring;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds Object, but only Model_Files entries get a view type this adapter can inflate.
     */
    public List<Object> DocumentList = new ArrayList<>();
    Context mContext;
    /**
     * RECIPE is the only type getItemViewType returns for a real row.
     */
    private static final int RECIPE = 0;
    private static final int NATIVE_AD = 1;
    private static final int StartApp_NATIVE_AD = 2;

    List<File> Selectedfiles = new ArrayList<>();
    private String TAG="msg";

    public VideoListAdapter(Context context, List<Model_Files> Folder_item_list) {
        mContext = context;
        // The entries are copied into this list, so items added to the caller's list later do not
        // show up here.
        DocumentList.addAll(Folder_item_list);
    }

    @Override
    public int getItemCount() {
        return DocumentList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == RECIPE) {
            ViewHolder vh = (ViewHolder) holder;
            Model_Files mfiles = (Model_Files) DocumentList.get(position);

            // Keeps the text after the last slash, e.g. "/sdcard/Movies/clip.mp4" gives
            // "clip.mp4"; with no slash, -1 + 1 = 0 keeps the whole path.
            String new_s = mfiles.getFile().getAbsolutePath().substring(mfiles.getFile().getAbsolutePath().lastIndexOf("/") + 1);
            vh.txt_folder_name.setText(new_s);

            // For "clip.mp4" this gives ".mp4"; a name with no dot makes lastIndexOf return -1,
            // and substring(-1) throws StringIndexOutOfBoundsException.
            String ext = new_s.substring(new_s.lastIndexOf("."));

            Glide.with(mContext).load("file://" + mfiles.getFile().getAbsolutePath()).placeholder(R.drawable.ic_mp4_document).into(vh.img_folder);

            // The second text view is hidden on every row.
            vh.gonemate.setVisibility(View.GONE);

            vh.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        // The path is read again from DocumentList at click time, using the
                        // position captured when the row was bound.
                        intent.putExtra("path", ((Model_Files) DocumentList.get(position)).getFile().getAbsolutePath());
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        // A failure to start the player is only printed, leaving the user on the
                        // list.
                        e.printStackTrace();
                    }


                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (DocumentList.get(position) instanceof Model_Files) {
            return RECIPE;
        }
        // Anything that is not a Model_Files gets -1, for which onCreateViewHolder returns null.
        return -1;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case RECIPE:
                // inflate your layout and pass it to view holder
                View holder1 = inflater.inflate(R.layout.video_folder_list_item, viewGroup, false);
                viewHolder = new ViewHolder(holder1);
                break;
        }
        return viewHolder;
    }


    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_main;

        public TextView gonemate;
        public TextView txt_folder_name;
        ImageView img_folder;

        public ViewHolder(View v) {
            super(v);
            this.ll_main = v.findViewById(R.id.rl_main_images);
            this.txt_folder_name = v.findViewById(R.id.tv_folder);
            this.gonemate = v.findViewById(R.id.tv_folder2);
            this.img_folder = v.findViewById(R.id.iv_image);
        }
    }

    /**
     * Returns the list itself, not a copy, so callers' changes affect it.
     */
    public List<File> getSelectedFile() {
        return Selectedfiles;
    }

    public void setSelectedFile(String text) {
        // No duplicate check, so adding the same path twice stores two entries.
        Selectedfiles.add(new File(text));
    }

    public void Clear(){
        Selectedfiles.clear();

    }
}
