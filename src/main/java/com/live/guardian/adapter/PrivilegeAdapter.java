/*
 * Fills rows of item_guard_privilege with GuardLevelPrivilegeItem data: a picture loaded from
 * imgFid at original size, and the tip text. clear() empties the data through the base adapter's
 * clearData. A vertical divider is optional and is added to the RecyclerView when the adapter is
 * attached. setDividerEnabled therefore has to be called before the adapter is set on the list.
 */
package com.live.guardian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import core.widget.adapter.BaseRecyclerAdapter;

import com.live.guardian.model.GuardLevelPrivilegeItem;

import lib.basement.R;
import lib.image.loader.ImageLoader;

/**
 * What a guard level gives, a row each (its picture and tip). A tapped row carries its item as the
 * tag under its own id (cv_item_privilege).
 */
public class PrivilegeAdapter extends BaseRecyclerAdapter<PrivilegeAdapter.ViewHolder, GuardLevelPrivilegeItem> {

    public PrivilegeAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    public void clear() {
        clearData();
    }

    /**
     * This is read only in onAttachedToRecyclerView. Changing it while the adapter is attached
     * leaves the current list as it is.
     */
    private boolean dividerEnabled;

    /** Rows are parted by a line on the list that the adapter joins. */
    public void setDividerEnabled(boolean enabled) {
        dividerEnabled = enabled;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (dividerEnabled) {
            // The decoration goes on the RecyclerView itself, using the list's context for the
            // divider's drawable.
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_guard_privilege));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GuardLevelPrivilegeItem item = getItem(position);
        // ORIGIN_IMAGE loads the picture at its original size, not a small avatar size.
        ImageLoader.loadImage(item.imgFid, ImageSourceType.ORIGIN_IMAGE, holder.icon);
        holder.tip.setText(item.tip);
        // The tag is stored under the cv_item_privilege key, so a click handler must read it with
        // getTag(R.id.cv_item_privilege). A plain getTag() would not return it.
        holder.itemView.setTag(R.id.cv_item_privilege, item);
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView icon;
        final TextView tip;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_item_privilege);
            tip = itemView.findViewById(R.id.tv_item_privilege);
        }
    }
}
