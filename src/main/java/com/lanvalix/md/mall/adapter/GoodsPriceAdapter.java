/*
 * Lists the prices of goods and tracks one selected position, with -1 meaning none. Loading new
 * prices clears the selection. select keeps an index only if it is in range, then rebinds every
 * row so both the old and the new row repaint. Each bind picks the amount for the adapter's fixed
 * currency, and a flagged discount wins over the plain price.
 */
package com.lanvalix.md.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.GoodsPurchaseCurrency;

import com.zalmerio.android.R;

import core.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The prices of goods, one a duration, in the page's currency; one is selected. A tapped item
 * (id_buy_type_root_ll) goes to the page's click listener with its position as the tag.
 */
public class GoodsPriceAdapter extends BaseRecyclerAdapter<GoodsPriceAdapter.PriceViewHolder, GoodsPrice> {

    /**
     * Fixed for the adapter's life, so showing another currency needs a new adapter.
     */
    private final GoodsPurchaseCurrency currency;
    private int selectedIndex = -1;

    public GoodsPriceAdapter(Context context, View.OnClickListener onClickListener, GoodsPurchaseCurrency currency) {
        super(context, onClickListener);
        this.currency = currency;
    }

    public void setPrices(List<GoodsPrice> prices) {
        // Reset first, since a position kept from the old list could point at another price or
        // past its end.
        selectedIndex = -1;
        updateDatas(prices, false);
    }

    /** Selects the price at that position; one out of range selects none. */
    public void select(int index) {
        // With three prices, select(2) keeps 2, while select(3) or select(-5) falls back to -1.
        selectedIndex = index >= 0 && index < getItemCount() ? index : -1;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public GoodsPrice getSelected() {
        // Null when nothing is selected, as after setPrices.
        return selectedIndex >= 0 ? getItem(selectedIndex) : null;
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceViewHolder(inflate(parent, R.layout.item_goods_price));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        GoodsPrice price = getItem(position);
        boolean silver = currency == GoodsPurchaseCurrency.SilverCoin;
        // For silver coins with silverHasDiscount set, a silverPrice of 100 and a
        // silverDiscountPrice of 80 show 80. Any other currency reads hasDiscount, discountPrice
        // and price instead.
        int amount = silver ? (price.silverHasDiscount ? price.silverDiscountPrice : price.silverPrice)
                : (price.hasDiscount ? price.discountPrice : price.price);
        holder.durationView.setText(ResourceUtils.getString(R.string.string_noble_duration_days, price.goods.duration));
        holder.priceView.setText(ResourceUtils.getString(silver ? R.string.string_noble_price_silver : R.string.string_noble_price_coin, amount));
        // The tag is the row's Integer position, which the listener can pass back to select.
        holder.itemView.setTag(position);
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class PriceViewHolder extends RecyclerView.ViewHolder {
        final TextView durationView;
        final TextView priceView;

        PriceViewHolder(View itemView) {
            super(itemView);
            durationView = itemView.findViewById(R.id.id_duration_tv);
            priceView = itemView.findViewById(R.id.id_price_tv);
        }
    }
}
