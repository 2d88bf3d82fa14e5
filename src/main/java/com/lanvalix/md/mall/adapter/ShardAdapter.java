/*
 * Shows the user's shards as cells with a picture, a name and a current-over-needed count, and
 * tags each cell with its shard for the shared click listener. updateShard swaps one changed shard
 * in place without reloading the whole list.
 */
package com.lanvalix.md.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.widget.MicoImageView;

import com.lanvalix.md.mall.model.ShardInfo;
import com.zalmerio.android.R;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader3;

/**
 * The user's shards, a cell each: picture, name and how many of how many; the cell carries the
 * shard in its tag.
 */
public class ShardAdapter extends BaseRecyclerAdapter<ShardAdapter.ShardViewHolder, ShardInfo> {

    public ShardAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    /** Shows the shard again where one of its id is listed. */
    public void updateShard(ShardInfo shard) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).equals(shard)) {
                getDataList().set(i, shard);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public ShardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShardViewHolder(inflate(parent, R.layout.item_mall_shard));
    }

    @Override
    public void onBindViewHolder(@NonNull ShardViewHolder holder, int position) {
        ShardInfo shard = getItem(position);
        ImageLoader3.loadImage(shard.getShardImage(), holder.coverView);
        holder.nameView.setText(shard.getShardName());
        // A current count of 3 and a needed count of 10 read as "3/10"; the two numbers are joined
        // as they are, with no range check.
        holder.countView.setText(shard.getCurrentCount() + "/" + shard.getNeedCount());
        holder.itemView.setTag(shard);
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class ShardViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView coverView;
        final TextView nameView;
        final TextView countView;

        ShardViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.id_goods_cover_iv);
            nameView = itemView.findViewById(R.id.id_goods_name_tv);
            countView = itemView.findViewById(R.id.id_goods_status_tv);
        }
    }
}
