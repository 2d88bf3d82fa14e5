/*
 * RecyclerView adapter that lists exchange products, each row showing its diamond count and a
 * formatted coin count. Products are only appended, through addProducts, which refreshes the whole
 * list. getProduct lets a caller map a position back to its model.
 */
package com.zalmerio.android.ui.user.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.pay.ExchangeProductModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.ExchangeViewHolder> {

  /**
   * The backing list only grows through addProducts; duplicate entries in the input are kept as
   * separate rows.
   */
  private ArrayList<ExchangeProductModel> products = new ArrayList<>();

  /**
   * Captured from the parent in createItemViewHolder and used by bindItem to format strings, which
   * works because RecyclerView creates a holder before it binds one.
   */
  private Context context;

  @Inject
  public ExchangeAdapter() {
  }

  @Override public void onBindViewHolder(ExchangeViewHolder holder, int position) {
    bindItem(holder, position);
  }

  @Override public ExchangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public void addProducts(List<ExchangeProductModel> productModels) {
    this.products.addAll(productModels);
    // A full refresh rather than a range insert, so every visible row binds again.
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return products != null ? products.size() : 0;
  }

  public ExchangeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.layout_exchange_item, parent, false);
    return new ExchangeViewHolder(view);
  }

  public void bindItem(ExchangeViewHolder viewHolder, int position) {
    ExchangeProductModel product = products.get(position);
    // The coin count goes through a format string resource, while the diamond count is shown as
    // the bare number.
    viewHolder.coinsTv.setText(context.getString(R.string.exchange_coins_num, product.getCoin()));
    viewHolder.diamondsTv.setText(String.valueOf(product.getDiamond()));
  }

  public ExchangeProductModel getProduct(int position) {
    // Returns null for a position at or past the end instead of throwing; for example, with 3
    // products, position 3 gives null.
    return products.size() > position ? products.get(position) : null;
  }

  static class ExchangeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_exchange_diamonds) public TextView diamondsTv;
    @BindView(R.id.tv_exchange_coins) public TextView coinsTv;
    public ExchangeViewHolder(View itemView) {
      super(itemView);
      // ButterKnife.bind finds the generated ExchangeAdapter$ExchangeViewHolder_ViewBinding, which
      // fills the two text views.
      ButterKnife.bind(this, itemView);
    }

  }
}
