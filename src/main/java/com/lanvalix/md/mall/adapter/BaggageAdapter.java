/*
 * Shows the backpack's goods in a list, and each item's status chooses its status text and its
 * single action button. Each bind resets the visibility, tag and listener of all three buttons, so
 * a recycled row never keeps the previous item's state. The shared click listener reads the item
 * back from the tapped button's tag.
 */
package com.lanvalix.md.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.widget.MicoImageView;
import base.syncbox.model.live.goods.GoodsItem;

import com.zalmerio.android.R;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader3;

/**
 * The backpack's goods: picture, name and state; goods in use can be stopped, unused ones put to
 * use, and expired ones (status 3) bought again.
 */
public class BaggageAdapter extends BaseRecyclerAdapter<BaggageAdapter.GoodsViewHolder, GoodsItem> {

    /**
     * One listener serves every row's stop, use and buy buttons, so it has to tell them apart by
     * view id.
     */
    public BaggageAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflate(parent, R.layout.item_baggage_goods));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        GoodsItem item = getItem(position);
        ImageLoader3.loadImage(item.getImageUrl(), holder.coverView);
        holder.nameView.setText(item.getName());
        // Status 2 means in use, 3 means expired, and any other value reads as unused. For
        // example, status 0 shows the "unused" text but no button at all, because only status 1
        // shows the use button.
        int status = item.getStatus();
        holder.statusView.setText(status == 2 ? R.string.string_goods_in_use : status == 3 ? R.string.string_goods_expired
                : R.string.string_goods_unused);
        bind(holder.stopView, item, status == 2);
        bind(holder.useView, item, status == 1);
        bind(holder.buyView, item, status == 3);
    }

    /**
     * The listener and tag are set even while the button is hidden, so showing it later needs no
     * other step.
     */
    private void bind(View button, GoodsItem item, boolean shown) {
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setTag(item);
        button.setOnClickListener(onClickListener);
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView coverView;
        final TextView nameView;
        final TextView statusView;
        final View stopView;
        final View useView;
        final View buyView;

        GoodsViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.id_goods_cover_iv);
            nameView = itemView.findViewById(R.id.id_goods_name_tv);
            statusView = itemView.findViewById(R.id.id_goods_status_tv);
            stopView = itemView.findViewById(R.id.id_goods_stop_tv);
            useView = itemView.findViewById(R.id.id_goods_use_tv);
            buyView = itemView.findViewById(R.id.id_goods_buy_tv);
        }
    }
}
