/*
 * Wires LoginActivity's fields and three click handlers to views under a source view. The country
 * code field opens the picker, the login button submits, and a forget-password view bound to no
 * field opens the reset screen. Each click passes through a debouncing listener, and each clicked
 * view is kept so unbind can remove its listener. A missing or wrongly typed view makes the
 * constructor throw. unbind nulls the five fields, detaches the three listeners and clears the
 * target, so a second call throws IllegalStateException.
 */
package com.zalmerio.android.ui.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View countryCodeView;

  private View loginButtonView;

  private View forgetPasswordView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both field and click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_login_country_code, "field 'mCountryCodeTv' and method 'selectCountryCode'");
    target.mCountryCodeTv = Utils.castView(view, R.id.tv_login_country_code, "field 'mCountryCodeTv'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountryCode(v);
      }
    });
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'mPhoneNumberEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mNextBtn' and method 'confirmationPhoneNumber'");
    target.mNextBtn = Utils.castView(view, R.id.btn_login, "field 'mNextBtn'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmationPhoneNumber(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Only a method is bound here, so this view is kept solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "method 'startToForgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startToForgetPassword(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountryCodeTv = null;
    target.mPhoneNumberEt = null;
    target.mPasswordEt = null;
    target.mNextBtn = null;
    target.mToolbar = null;

    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;

    this.target = null;
  }
}
