/*
 * Binds the items of a first-recharge pack to rows. Each row is inflated from one layout, and its
 * view holder finds the picture and the two text views once. Each bind then loads the item's
 * picture and writes its name and its count as "x" followed by the number, so a count of 3 shows
 * "x3".
 */
package com.live.fgrecharge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fgrecharge.FirstChargeGift;

import base.image.widget.MicoImageView;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader3;
import res.live.IdRes2;
import res.live.LayoutRes2;
import widget.ui.view.utils.TextViewUtils;

/** The items of a first-recharge pack: picture, name and count. */
public class FirstlyRechargeGiftAdapter extends BaseRecyclerAdapter<FirstlyRechargeGiftAdapter.ViewHolder, FirstChargeGift> {

    public FirstlyRechargeGiftAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, LayoutRes2.item_firstly_recharge_gift));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item's fields are read without a null check, so every item in the list must be
        // non-null.
        FirstChargeGift gift = getItem(position);
        ImageLoader3.loadImage(gift.image, holder.image);
        TextViewUtils.setText(holder.name, gift.name);
        TextViewUtils.setText(holder.count, "x" + gift.count);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView image;
        final TextView name;
        final TextView count;

        /**
         * The three views are looked up once per holder and reused on every later bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(IdRes2.iv_first_charge_gift);
            name = itemView.findViewById(IdRes2.tv_first_charge_gift_name);
            count = itemView.findViewById(IdRes2.tv_first_charge_gift_count);
        }
    }
}
