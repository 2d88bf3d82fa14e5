/*
 * Shows GoodsPrice rows: the count, the price charged, and, only when there is a discount, the
 * usual price beside it. A tap reports the row's GoodsPrice to the listener given at construction.
 * Numbers are shown with String.valueOf, without formatting.
 */
package com.lanvalix.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.syncbox.model.live.goods.GoodsPrice;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.databinding.ItemLiveGameCoinExchangeBinding;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The game coins for sale: how many, and the silver coins they cost (the discounted price beside
 * the usual one). A tap picks them.
 */
public class PriceAdapter extends BaseRecyclerAdapter<PriceAdapter.ViewHolder, GoodsPrice> {

    public interface OnPriceSelectedListener {
        void onPriceSelected(GoodsPrice price);
    }

    /**
     * Called directly from each row's click with no null check, so it must not be null.
     */
    private final OnPriceSelectedListener listener;

    public PriceAdapter(Context context, OnPriceSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLiveGameCoinExchangeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsPrice price = getItem(position);
        holder.binding.tvGameCoin.setText(String.valueOf(price.count));
        // With price 100, discountPrice 80 and hasDiscount true, this shows 80 and tvExtra shows
        // 100. With hasDiscount false it shows 100 and the extra box is hidden.
        holder.binding.tvCoinPrice.setText(String.valueOf(price.hasDiscount ? price.discountPrice : price.price));
        ViewVisibleUtils.setVisibleGone(holder.binding.flExtra, price.hasDiscount);
        // Written on every bind, even while flExtra is gone, so the box never keeps a number from
        // an earlier item.
        holder.binding.tvExtra.setText(String.valueOf(price.price));
        // Captures this bind's price, so a reused row reports its current item.
        holder.itemView.setOnClickListener(v -> listener.onPriceSelected(price));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLiveGameCoinExchangeBinding binding;

        ViewHolder(ItemLiveGameCoinExchangeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
