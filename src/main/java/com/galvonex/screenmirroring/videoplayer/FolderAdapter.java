/*
 * Binds a list of video folders to grid cells that show a folder icon, the bucket name and a count
 * of its videos. The count is not stored in the model: each bind queries MediaStore for the rows
 * in that bucket. Clicks are reported by adapter position through OnItemClickListener, and the
 * caller maps that position back to the same list it passed in.
 */
package com.galvonex.screenmirroring.videoplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener mListener;
    private ArrayList<ModelClassForVideo> arrayListFolders;

    /**
     * Must be called before holders are created, because each ViewHolder captures the listener
     * once in its constructor.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public FolderAdapter(Context context, ArrayList<ModelClassForVideo> arrayListFolders) {
        this.context = context;
        this.arrayListFolders = arrayListFolders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_folder,parent,false);
        return new FolderAdapter.ViewHolder(v,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.folderic.setImageResource(R.drawable.ic_folder);
        holder.folderName.setText(arrayListFolders.get(position).getSongAlbum());
        // The count is recomputed on every bind; for example, a bucket with three matching rows
        // shows "3 videos".
        int i=getVideosAmmount(arrayListFolders.get(position).getSongAlbum());
        holder.videosAmmount.setText(i+" videos");
    }

    @Override
    public int getItemCount() {
        return arrayListFolders.size();
    }

    /**
     * Counts rows by stepping the cursor to its end, so the projection and the DATE_ADDED order do
     * not change the number. The LIKE pattern is the album name with no added wildcards, so it
     * matches that name case-insensitively for ASCII under SQLite's default LIKE, though a % or _
     * inside a name acts as a wildcard. A null cursor yields 0.
     */
    private int getVideosAmmount(String album) {
        int ammount=0;
        String[] projection={MediaStore.Video.VideoColumns.DATA,MediaStore.Video.Media.TITLE,MediaStore.Video.Media.BUCKET_DISPLAY_NAME,MediaStore.Video.Media.DATA};
        String selection= MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " like?";
        String[] selectionArgs={album};


        ContentResolver contentResolver=context.getContentResolver();
        Cursor cursor=contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,projection,selection,selectionArgs,MediaStore.Video.Media.DATE_ADDED+" DESC");

        if (cursor != null) {
            while (cursor.moveToNext()){
                ammount++;
            }
            cursor.close();
        }

        return ammount;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView folderic;
        TextView folderName,videosAmmount;
        public ViewHolder(@NonNull View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);

            folderic = itemView.findViewById(R.id.folderic);
            folderName = itemView.findViewById(R.id.albumic);
            videosAmmount = itemView.findViewById(R.id.albumic2);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition returns NO_POSITION while the item is being removed
                        // or the data is rebinding, and such clicks are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }
}
