/*
 * Shows GoodsDesc rows with their description and price as given, and a bonus tag only on the
 * default item. A tap reports the row's goods to the listener from the constructor. The items live
 * in BaseRecyclerAdapter, and clear empties them.
 */
package com.lanvalix.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.md.pay.model.GoodsDesc;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.databinding.MdItemMicoCoinFirstPayBinding;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The coins a third-party pay type sells: what each gives and its price; the default one is
 * marked. A tap picks it.
 */
public class GoodsListAdapter extends BaseRecyclerAdapter<GoodsListAdapter.ViewHolder, GoodsDesc> {

    public interface OnGoodsSelectedListener {
        void onGoodsSelected(GoodsDesc goods);
    }

    /**
     * Called directly from each row's click with no null check, so it must not be null.
     */
    private final OnGoodsSelectedListener listener;

    public GoodsListAdapter(Context context, OnGoodsSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    public void clear() {
        clearData();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder(MdItemMicoCoinFirstPayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsDesc goods = getItem(position);
        holder.binding.tvMicoCoinTitle.setText(goods.description);
        holder.binding.tvCoinPrice.setText(goods.price);
        // Set on every bind, so a reused row that showed a default item hides the tag again.
        ViewVisibleUtils.setVisibleGone(holder.binding.ivCoinBonusTag, goods.isDefault);
        // A new listener on each bind captures this position's goods, so a reused row reports its
        // current item.
        holder.itemView.setOnClickListener(v -> listener.onGoodsSelected(goods));
    }

    /**
     * Keeps the inflated binding so bind needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final MdItemMicoCoinFirstPayBinding binding;

        ViewHolder(MdItemMicoCoinFirstPayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
