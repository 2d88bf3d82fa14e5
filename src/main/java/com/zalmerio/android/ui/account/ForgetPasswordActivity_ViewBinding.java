/*
 * Wires ForgetPasswordActivity's view fields and click handlers to views found under a source
 * view, and undoes that wiring in unbind. The country code field and the continue button each get
 * a debouncing click listener that forwards to selectCountryCode or confirmMessageNumber, and both
 * views are kept so their listeners can be removed later. A missing or wrongly typed view makes
 * the constructor throw. unbind nulls the activity's fields, detaches both listeners and clears
 * the target, so a second call throws IllegalStateException.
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View countryCodeView;

  private View continueView;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both the bound field and the click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.et_forget_password_code, "field 'mCountryCodeTv' and method 'selectCountryCode'");
    target.mCountryCodeTv = Utils.castView(view, R.id.et_forget_password_code, "field 'mCountryCodeTv'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountryCode(v);
      }
    });
    target.mPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.et_forget_password_phone, "field 'mPhoneNumberTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password_continue, "field 'continueButton' and method 'confirmMessageNumber'");
    target.continueButton = Utils.castView(view, R.id.btn_forget_password_continue, "field 'continueButton'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmMessageNumber(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountryCodeTv = null;
    target.mPhoneNumberTv = null;
    target.continueButton = null;
    target.mToolbar = null;

    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    continueView.setOnClickListener(null);
    continueView = null;

    this.target = null;
  }
}
