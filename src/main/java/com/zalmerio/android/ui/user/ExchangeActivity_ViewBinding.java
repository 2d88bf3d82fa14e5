/*
 * Binds the coin count, the product grid, the progress bar, the no-network view and the toolbar of
 * ExchangeActivity from the given view, and sets them all to null on unbind.
 */
package com.zalmerio.android.ui.user;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  public ExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different class, so a layout mismatch shows up at bind time, not on first use.
    target.mCoinsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_exchange_coins_count, "field 'mCoinsCountTv'", TextView.class);
    target.mExchangeRv = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'mExchangeRv'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoNetworkView = Utils.findRequiredViewAsType(source, R.id.error_network_view, "field 'mNoNetworkView'", NoNetworkView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: it ends by setting target to null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoinsCountTv = null;
    target.mExchangeRv = null;
    target.mProgressBar = null;
    target.mNoNetworkView = null;
    target.mToolbar = null;

    this.target = null;
  }
}
