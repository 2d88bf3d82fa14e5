/*
 * Fills rows of item_guardian_list from the base adapter's LiveGuardInfo data, one row per
 * guardian in the order the data holds. Each bind sets the rank from the row's position and loads
 * the avatar, name and guard level. It then tags the row with the guardian's uin and hands it the
 * one click listener that all rows share, so the handler tells the rows apart by the tag alone.
 */
package com.live.guardian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import core.widget.adapter.BaseRecyclerAdapter;

import com.live.guardian.model.LiveGuardInfo;
import com.live.level.widget.GuardianLevelView;

import lib.basement.R;
import lib.image.loader.ImageLoader;

/**
 * A presenter's guardians by rank: place, avatar, name and guard level. A tapped row carries the
 * guardian's uin (a Long) as its tag.
 */
public class GuardianListAdapter extends BaseRecyclerAdapter<GuardianListAdapter.ViewHolder, LiveGuardInfo> {

    public GuardianListAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_guardian_list));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveGuardInfo guardian = getItem(position);
        // Nothing sorts here, so the data's order is the ranking: the item at position 0 shows "1"
        // and the item at position 4 shows "5".
        holder.rank.setText(String.valueOf(position + 1));
        ImageLoader.loadAvatar(guardian, ImageSourceType.AVATAR_SMALL, holder.avatar);
        holder.name.setText(guardian.getDisplayName());
        holder.level.setGuardianLevel(guardian.guard_level);
        // The tag is the uin boxed as a Long. Both the tag and the listener are set again on every
        // bind, because recycled holders would otherwise keep another guardian's uin.
        holder.itemView.setTag(guardian.uin);
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * The four views are looked up once per holder, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final MicoImageView avatar;
        final TextView name;
        final GuardianLevelView level;

        ViewHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.tv_guardian_item_rank);
            avatar = itemView.findViewById(R.id.iv_guardian_item_avatar);
            name = itemView.findViewById(R.id.tv_guardian_item_name);
            level = itemView.findViewById(R.id.gv_guardian_item_level);
        }
    }
}
