/*
 * Wires SignUpActivity to its layout: it finds each view by id, casts it and stores it in the
 * matching field. Clicks on the country-code field and the next button go through debouncing
 * listeners to selectCountryCode and confirmationPhoneNumber. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.zalmerio.android.ui.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View countryCodeView;

  private View nextButtonView;

  public SignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sign_up_country_code, "field 'mCountryCodeTv' and method 'selectCountryCode'");
    // The country-code view is cast to EditText, so the layout must give it that type or binding
    // fails.
    target.mCountryCodeTv = Utils.castView(view, R.id.tv_sign_up_country_code, "field 'mCountryCodeTv'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountryCode(v);
      }
    });
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.et_sign_up_number, "field 'mPhoneNumberEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_sign_up_password, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'confirmationPhoneNumber'");
    target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmationPhoneNumber(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPasswordTipTv = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'mPasswordTipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountryCodeTv = null;
    target.mPhoneNumberEt = null;
    target.mPasswordEt = null;
    target.mNextBtn = null;
    target.mToolbar = null;
    target.mPasswordTipTv = null;

    // Listeners are removed so the views no longer call into the activity.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
