/*
 * Shows GiftPayModel rows in the same MdItemMicoCoinFirstPayBinding layout as GoodsListAdapter:
 * the title, the price text the model picks, and a bonus tag only on hot items. A tap reports the
 * row's model to the listener given at construction, and clear empties the list.
 */
package com.lanvalix.view.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.library.pay.mico.utils.GiftPayModel;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.databinding.MdItemMicoCoinFirstPayBinding;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The coins Google Play sells: title and price (the store's local price when it gave one); the
 * hot one is marked. A tap buys it.
 */
public class GiftPayAdapter extends BaseRecyclerAdapter<GiftPayAdapter.ViewHolder, GiftPayModel> {

    public interface OnGoodsClickListener {
        void onGoodsClick(GiftPayModel model);
    }

    /**
     * Called directly from each row's click with no null check, so it must not be null.
     */
    private final OnGoodsClickListener listener;

    public GiftPayAdapter(Context context, OnGoodsClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public void clear() {
        clearData();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MdItemMicoCoinFirstPayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftPayModel model = getItem(position);
        holder.binding.tvMicoCoinTitle.setText(model.title);
        // Which price text appears is decided by the model's getDisplayPrice, not here.
        holder.binding.tvCoinPrice.setText(model.getDisplayPrice());
        // Set on every bind, so a reused row that showed a hot item hides the tag again.
        ViewVisibleUtils.setVisibleGone(holder.binding.ivCoinBonusTag, model.isHot);
        // Captures this bind's model, so a reused row reports its current item.
        holder.itemView.setOnClickListener(v -> listener.onGoodsClick(model));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MdItemMicoCoinFirstPayBinding binding;

        ViewHolder(MdItemMicoCoinFirstPayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
