/*
 * BaseAdapter for an AdapterView of tag chips. setData copies the tags in and notifies, getView
 * reuses a recycled TextView or inflates the tag layout, and item ids are positions.
 */
package com.zalmerio.android.ui.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.feed.TagModel;

import java.util.ArrayList;

/** The tags of a live list's header, each a tag with its #name. */
public class TagAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned here; setData clears it and copies the given elements in, so the caller's list stays
     * separate.
     */
    private final ArrayList<TagModel> tags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<TagModel> data) {
        tags.clear();
        tags.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public TagModel getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; anything else is replaced by a
        // fresh inflate.
        TextView tag = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_feed_region_tag, parent, false);
        // Text goes through the feed_tag_name format with the tag's display name, the same format
        // the tag lives title uses.
        tag.setText(context.getString(R.string.feed_tag_name, tags.get(position).getDisplay_name()));
        return tag;
    }
}
