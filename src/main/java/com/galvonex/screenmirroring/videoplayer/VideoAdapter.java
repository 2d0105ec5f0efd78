/*
 * Shows video entries in a RecyclerView and narrows them by title through a Filter. The shown list
 * is the caller's own ArrayList, so filtering and removal change that list in place.
 * arrayListVideosSearch keeps the full set that non-empty queries search. Each row binds a
 * thumbnail, title and folder name. Row taps go through OnItemClickListener, which must be set
 * before rows are created because each ViewHolder keeps the listener it was built with.
 */
package com.galvonex.screenmirroring.videoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.screenmirroring.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> implements Filterable {
    private Context context;
    public ArrayList<ModelClassForVideo> videosArrayList;
    /**
     * Full set searched by non-empty queries; remove keeps it in step with the shown list.
     */
    public ArrayList<ModelClassForVideo> arrayListVideosSearch;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemCLickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
     * only publishResults touches the shown list and notifies the view.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<ModelClassForVideo> temp = new ArrayList<>();
            // An empty or null query restores everything from the fragment's static snapshot
            // rather than from this adapter's own copy.
            if (constraint == null || constraint.length() == 0) {
                temp.addAll(VideosFrag.arrayListVideosSearch);
            } else {
                // Matching is a case-insensitive substring test on the title with the query
                // trimmed: the query " Cat " becomes "cat" and keeps a title "My Cat Clip".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ModelClassForVideo list : arrayListVideosSearch) {
                    if (list.getSongName().toLowerCase().contains(filterPattern)) {
                        temp.add(list);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = temp;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling the same list object means any other holder of that list,
            // such as the fragment, sees the filtered entries and their positions.
            videosArrayList.clear();
            videosArrayList.addAll((ArrayList<ModelClassForVideo>) results.values);
            notifyDataSetChanged();
        }
    };


    public VideoAdapter(Context mContext, ArrayList<ModelClassForVideo> list) {
        this.context = mContext;
        this.videosArrayList = list;
        // The copy must be taken before any filtering. A caller that fills the list later adds
        // the same entries to this snapshot.
        arrayListVideosSearch = new ArrayList<>(videosArrayList);
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mListener is read here, so a listener set after rows exist reaches only rows created
        // later.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_video, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide loads whatever getSongThumb holds and centre-crops it into the thumbnail view;
        // getMusic in the fragment stores the video file path there.
        Glide.with(context).load(videosArrayList.get(position).getSongThumb()).apply(new RequestOptions().centerCrop()).into(holder.mThumbnail);
        holder.mSongName.setText(videosArrayList.get(position).getSongName());
        holder.mSongAlbum.setText(videosArrayList.get(position).getSongAlbum());
        // A marquee-ellipsized TextView scrolls only while it is selected.
        holder.mSongName.setSelected(true);
        holder.option_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void remove(int position) {
        // Removes the shown entry and the same entry from the search snapshot.
        arrayListVideosSearch.remove(videosArrayList.remove(position));
        notifyItemRemoved(position);
        // Rows after the removed one have shifted down by one, so they are marked changed and
        // rebound at their new indexes.
        notifyItemRangeChanged(position, videosArrayList.size());
    }

    @Override
    public int getItemCount() {
        return videosArrayList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mThumbnail, option_menu;
        TextView mSongName, mSongAlbum;

        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);

            mThumbnail = itemView.findViewById(R.id.songThumbnail);
            mSongName = itemView.findViewById(R.id.songName);
            mSongAlbum = itemView.findViewById(R.id.songAlbum);
            option_menu = itemView.findViewById(R.id.option_menu);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition gives NO_POSITION while the row is being removed or
                        // before layout catches up, so such taps are dropped instead of passing an
                        // invalid index.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }

                    }
                }
            });

        }
    }
}
