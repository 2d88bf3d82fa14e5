/*
 * Fills a RecyclerView with one pay channel's products. setData swaps in a whole new list and
 * redraws every row, and getItem maps a tapped position back to its product. Before any setData
 * the list is empty, so nothing is shown.
 */
package com.zalmerio.android.ui.wealth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.pay.ProductModel;

import java.util.ArrayList;

import javax.inject.Inject;

/** A pay channel's products: the coins, the bonus coins among them, and the price. */
public class WealthProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ProductModel> products = new ArrayList<>();

    @Inject
    public WealthProductAdapter() {
    }

    public void setData(ArrayList<ProductModel> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public ProductModel getItem(int position) {
        return products.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wealth_product, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductModel product = products.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_product_coins)).setText(String.valueOf(product.getDiamond() - product.getReward()));
        TextView reward = row.findViewById(R.id.tv_product_reward);
        reward.setText("+" + product.getReward());
        // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift when
        // there is no reward.
        reward.setVisibility(product.getReward() > 0 ? View.VISIBLE : View.INVISIBLE);
        ((TextView) row.findViewById(R.id.tv_product_price)).setText(product.getPrice());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
