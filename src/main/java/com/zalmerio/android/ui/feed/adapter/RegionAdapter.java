/*
 * BaseAdapter for an AdapterView of region tags. setData copies the regions in and notifies,
 * getView reuses a recycled TextView or inflates the tag layout, and item ids are positions.
 */
package com.zalmerio.android.ui.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.region.RegionModel;

import java.util.ArrayList;

/** The regions of a live list's header, each a tag with its name. */
public class RegionAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned here; setData clears it and copies the given elements in, so the caller's list stays
     * separate.
     */
    private final ArrayList<RegionModel> regions = new ArrayList<>();

    public RegionAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<RegionModel> data) {
        regions.clear();
        regions.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public RegionModel getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; anything else is replaced by a
        // fresh inflate of the tag layout.
        TextView tag = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_feed_region_tag, parent, false);
        tag.setText(regions.get(position).getName());
        return tag;
    }
}
