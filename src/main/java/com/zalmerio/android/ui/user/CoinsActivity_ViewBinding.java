/*
 * Wires CoinsActivity to its layout. The constructor looks up the two coin counters and the
 * toolbar by id and stores them in the activity's fields, then hooks the exchange and withdraw
 * buttons to gotoExchange and gotoWithDraw. unbind reverses all of it and may run only once.
 */
package com.zalmerio.android.ui.user;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class CoinsActivity_ViewBinding<T extends CoinsActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept only so that unbind can remove their click listeners.
   */
  private View exchangeView;

  private View withdrawView;

  public CoinsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCoinsTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_coins_number, "field 'mCoinsTotal'", TextView.class);
    target.mCoinsReceive = Utils.findRequiredViewAsType(source, R.id.tv_recieve_coins_number, "field 'mCoinsReceive'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_my_coins_exchange, "method 'gotoExchange'");
    exchangeView = view;
    // The debouncing listener filters out rapid repeat taps before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_coins_withdraw, "method 'gotoWithDraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWithDraw();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoinsTotal = null;
    target.mCoinsReceive = null;
    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity afterwards.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;

    this.target = null;
  }
}
