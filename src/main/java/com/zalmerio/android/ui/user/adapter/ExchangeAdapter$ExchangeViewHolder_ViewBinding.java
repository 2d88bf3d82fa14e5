/*
 * Looks up the exchange row's diamonds and coins text views by id and stores them in the view
 * holder. unbind nulls both fields and the target, and throws if it is called a second time.
 */
package com.zalmerio.android.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class ExchangeAdapter$ExchangeViewHolder_ViewBinding<T extends ExchangeAdapter.ExchangeViewHolder> implements Unbinder {
  protected T target;

  public ExchangeAdapter$ExchangeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or if the view found there is not a
    // TextView.
    target.diamondsTv = Utils.findRequiredViewAsType(source, R.id.tv_exchange_diamonds, "field 'diamondsTv'", TextView.class);
    target.coinsTv = Utils.findRequiredViewAsType(source, R.id.tv_exchange_coins, "field 'coinsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diamondsTv = null;
    target.coinsTv = null;

    this.target = null;
  }
}
