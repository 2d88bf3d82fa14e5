/*
 * Binds a WealthProductActivity's layout to its fields. The constructor looks up every view by id
 * in the source view and casts each to its field type. It gives the bonus card and the bonus price
 * label debounced listeners that both call onBonusClick. Those two views are kept here so unbind
 * can remove their listeners. unbind nulls the target's fields and may run only once.
 */
package com.zalmerio.android.ui.wealth;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class WealthProductActivity_ViewBinding<T extends WealthProductActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which clears its click listener.
   */
  private View bonusHeadView;

  private View bonusPriceView;

  public WealthProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws when the id is absent, and castView then rejects a view of the wrong
    // type, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.cv_bonus_head, "field 'mBonusHeadCv' and method 'onBonusClick'");
    target.mBonusHeadCv = Utils.castView(view, R.id.cv_bonus_head, "field 'mBonusHeadCv'", CardView.class);
    bonusHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBonusClick(v);
      }
    });
    target.mBonusRubiesTv = Utils.findRequiredViewAsType(source, R.id.tv_bonus_rubies, "field 'mBonusRubiesTv'", TextView.class);
    target.mBonusBonusTv = Utils.findRequiredViewAsType(source, R.id.tv_bonus_bonus, "field 'mBonusBonusTv'", TextView.class);
    // The price label gets its own listener to the same handler, so a tap on either view starts
    // the same bonus purchase.
    view = Utils.findRequiredView(source, R.id.tv_bonus_price, "field 'mBonusPriceTv' and method 'onBonusClick'");
    target.mBonusPriceTv = Utils.castView(view, R.id.tv_bonus_price, "field 'mBonusPriceTv'", TextView.class);
    bonusPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBonusClick(v);
      }
    });
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_wealth_product, "field 'mProductRv'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.kitty_loading_view, "field 'mLoadingView'", KittyLoadingView.class);
    target.mNoNetworkView = Utils.findRequiredViewAsType(source, R.id.error_network_view, "field 'mNoNetworkView'", NoNetworkView.class);
    target.mNoteTv = Utils.findRequiredViewAsType(source, R.id.tv_wealth_product_note, "field 'mNoteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because this.target is cleared only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mBonusHeadCv = null;
    target.mBonusRubiesTv = null;
    target.mBonusBonusTv = null;
    target.mBonusPriceTv = null;
    target.mProductRv = null;
    target.mLoadingView = null;
    target.mNoNetworkView = null;
    target.mNoteTv = null;

    bonusHeadView.setOnClickListener(null);
    bonusHeadView = null;
    bonusPriceView.setOnClickListener(null);
    bonusPriceView = null;

    this.target = null;
  }
}
