/*
 * Shows each privilege as a tab row with its active icon and its title. Each row carries its
 * adapter position as its tag and gets the shared click listener, so that listener can tell rows
 * apart by tag. selectedPosition decides which row is drawn selected.
 */
package com.lanvalix.md.noble.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.widget.MicoImageView;

import com.lanvalix.md.noble.model.NoblePrivilege;
import com.zalmerio.android.R;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader3;

import java.util.List;

/**
 * The privileges' tabs: icon and name; a tab's view carries its index as its tag, and the
 * selected one is marked selected.
 */
public class NoblePrivilegeTabAdapter extends BaseRecyclerAdapter<NoblePrivilegeTabAdapter.TabViewHolder, NoblePrivilege> {

    private int selectedPosition;

    public NoblePrivilegeTabAdapter(Context context, View.OnClickListener onClickListener, List<NoblePrivilege> privileges,
                                    int selectedPosition) {
        super(context, onClickListener, privileges);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Redraws every row, not just the old and new selected ones. A position outside the list
     * leaves no row selected.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(inflate(parent, R.layout.item_noble_privilege));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        NoblePrivilege privilege = getItem(position);
        // The tab uses the active icon whether or not it is selected; the selected look comes only
        // from setSelected below.
        ImageLoader3.loadImage(privilege.activeIcon, holder.iconView);
        holder.titleView.setText(privilege.title);
        // The tag is reset at each bind because recycled views move to new positions, and a stale
        // tag would make a click report the wrong tab.
        holder.itemView.setTag(position);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView iconView;
        final TextView titleView;

        TabViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_noble_privilege);
            titleView = itemView.findViewById(R.id.tv_noble_privilege_title);
        }
    }
}
