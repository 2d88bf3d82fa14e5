/*
 * RecyclerView adapter over a tag list it shares with its caller. Each row is a TextView whose
 * text is the tag's display name in the feed_tag_name format.
 */
package com.zalmerio.android.ui.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.feed.TagModel;

import java.util.ArrayList;

/** All tags, one a row with its name. */
public class TagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so counting works before any data arrives; setData replaces it rather than
     * copying into it.
     */
    private ArrayList<TagModel> tags = new ArrayList<>();

    public TagListAdapter(Context context) {
        this.context = context;
    }

    /** Shows this list; the screen adds to it and tells the adapter. */
    public void setData(ArrayList<TagModel> tags) {
        // Keeps the caller's own list, unlike the region adapters, which copy elements; later
        // additions to it show after the caller notifies.
        this.tags = tags;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_feed_tag, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(context.getString(R.string.feed_tag_name, tags.get(position).getDisplay_name()));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
