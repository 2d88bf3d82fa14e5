/*
 * Lists the family background choices, where each item is an image id. The item equal to "0" gets
 * its own layout and is not bound further, so it shows no image and no selection mark. Every row,
 * of either type, gets the adapter's shared click listener.
 */
package com.lanvalix.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.R;
import lib.image.loader.ImageLoader;
import lib.ui.recycler.ItemClickListener;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * The family backgrounds to pick from: the presets by their image id, the picked one marked, and
 * the last item "0", which picks one's own picture (view type 1).
 */
public class BgSelectAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, String> {

    private static final String OWN_PICTURE = "0";

    /**
     * Compared by equals with each item. A null value leaves every preset unmarked.
     */
    private String selectedBg;

    public BgSelectAdapter(Context context, ItemClickListener listener, String selectedBg) {
        super(context, listener);
        this.selectedBg = selectedBg;
    }

    public void setSelectedBg(String selectedBg) {
        this.selectedBg = selectedBg;
        // Rebinds the whole list, because the previously marked row and the newly marked row can
        // be anywhere in it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return OWN_PICTURE.equals(getItem(position)) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate(parent, viewType == 1 ? R.layout.item_family_bg_own : R.layout.item_family_bg);
        view.setOnClickListener(onClickListener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            return;
        }
        String bg = getItem(position);
        ImageLoader.displayImage(bg, ImageSourceType.ORIGIN_IMAGE, (LibxFrescoImageView) holder.itemView.findViewById(R.id.id_family_bg_iv));
        // Items other than "0" must not be null, since equals is called on them.
        holder.itemView.findViewById(R.id.id_family_bg_selected).setVisibility(bg.equals(selectedBg) ? View.VISIBLE : View.GONE);
    }
}
