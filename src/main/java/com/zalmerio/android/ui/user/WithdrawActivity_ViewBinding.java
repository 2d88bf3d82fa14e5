/*
 * Binds WithdrawActivity's @BindView fields to views in the inflated layout. It routes clicks on
 * the two account fields to payPalAccount and verifyPayPalAccount, and clicks on the withdraw
 * button to withDraw. Each clickable view is kept in a private field so that unbind can remove its
 * listener. unbind then nulls the seven activity fields and the target. A binding is single-use:
 * calling unbind a second time throws IllegalStateException.
 */
package com.zalmerio.android.ui.user;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.KeyboardLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View paypalAccountView;

  private View paypalAccountVerifyView;

  private View withdrawButtonView;

  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContentSv = Utils.findRequiredViewAsType(source, R.id.sv_withdraw, "field 'mContentSv'", ScrollView.class);
    target.mWithdrawTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total, "field 'mWithdrawTotal'", TextView.class);
    target.mKeyboardLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_paypal, "field 'mKeyboardLinearLayout'", KeyboardLinearLayout.class);
    // The account field is both a bound field and a click target, so it is found once as a plain
    // View and then cast for the field; the quoted text names both uses in the error thrown if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.et_withdraw_paypal_account, "field 'mPaypalAccountEt' and method 'payPalAccount'");
    // castView throws if the view with this id is not a MaterialEditText.
    target.mPaypalAccountEt = Utils.castView(view, R.id.et_withdraw_paypal_account, "field 'mPaypalAccountEt'", MaterialEditText.class);
    paypalAccountView = view;
    // The activity's touch listener on this field returns false, so the touch still produces a
    // click, and the click reaches payPalAccount through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payPalAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_withdraw_paypal_account_verify, "field 'mPaypalAccountVerifyEt' and method 'verifyPayPalAccount'");
    target.mPaypalAccountVerifyEt = Utils.castView(view, R.id.et_withdraw_paypal_account_verify, "field 'mPaypalAccountVerifyEt'", MaterialEditText.class);
    paypalAccountVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyPayPalAccount();
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'mTipTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The button is only a click target, so no activity field is assigned and no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withDraw'");
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withDraw();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentSv = null;
    target.mWithdrawTotal = null;
    target.mKeyboardLinearLayout = null;
    target.mPaypalAccountEt = null;
    target.mPaypalAccountVerifyEt = null;
    target.mTipTv = null;
    target.mToolbar = null;

    // Listeners are cleared through the stored views, not through the target fields, because those
    // fields were nulled just above.
    paypalAccountView.setOnClickListener(null);
    paypalAccountView = null;
    paypalAccountVerifyView.setOnClickListener(null);
    paypalAccountVerifyView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;

    this.target = null;
  }
}
