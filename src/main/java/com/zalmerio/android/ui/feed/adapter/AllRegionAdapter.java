/*
 * Keeps its own list of regions for a RecyclerView. setData and clear replace the contents and
 * redraw every row, and each row shows one region's name.
 */
package com.zalmerio.android.ui.feed.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.region.RegionModel;

import java.util.ArrayList;

import javax.inject.Inject;

/** All regions, one a row with its name. */
public class AllRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Final and owned here; setData copies the given elements in, so later changes to the caller's
     * list do not show.
     */
    private final ArrayList<RegionModel> regions = new ArrayList<>();

    @Inject
    public AllRegionAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<RegionModel> data) {
        regions.clear();
        regions.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it appear only after a
     * notify.
     */
    public ArrayList<RegionModel> getData() {
        return regions;
    }

    public void clear() {
        regions.clear();
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return regions.size();
    }

    public RegionModel getItem(int position) {
        return regions.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row's root must be a TextView, because binding casts itemView to one.
        View row = LayoutInflater.from(activity).inflate(R.layout.item_feed_tag, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(regions.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
