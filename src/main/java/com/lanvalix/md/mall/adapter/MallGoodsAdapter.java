/*
 * Binds mall goods into cells that show a picture and a name, and tags both the cell and its buy
 * button with the same MallItem. One click listener serves both views, so it has to tell a cell
 * tap from a buy tap by view id; it can take the item from either tag.
 */
package com.lanvalix.md.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.widget.MicoImageView;

import com.lanvalix.md.mall.model.MallItem;
import com.zalmerio.android.R;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader3;

/**
 * The mall's goods, a cell each: picture, name and a buy button; the cell and the button carry
 * the item in their tag.
 */
public class MallGoodsAdapter extends BaseRecyclerAdapter<MallGoodsAdapter.ItemViewHolder, MallItem> {

    public MallGoodsAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflate(parent, R.layout.item_mall_goods));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MallItem item = getItem(position);
        ImageLoader3.loadImage(item.getImageUrl(), holder.coverView);
        holder.nameView.setText(item.getName());
        // Both tags are set on every bind, because a recycled holder would otherwise carry the
        // previous item.
        holder.itemView.setTag(item);
        holder.buyView.setTag(item);
        holder.itemView.setOnClickListener(onClickListener);
        holder.buyView.setOnClickListener(onClickListener);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView coverView;
        final TextView nameView;
        final View buyView;

        ItemViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.id_goods_cover_iv);
            nameView = itemView.findViewById(R.id.id_goods_name_tv);
            buyView = itemView.findViewById(R.id.id_buy_tv);
        }
    }
}
