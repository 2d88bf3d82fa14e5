/*
 * Binds a CountryCodeActivity's list and toolbar fields to views found under a source view, and
 * clears them again in unbind. The constructor throws if either id is missing or has the wrong
 * type, and unbind may run only once: a second call throws IllegalStateException.
 */
package com.zalmerio.android.ui.account;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class CountryCodeActivity_ViewBinding<T extends CountryCodeActivity> implements Unbinder {
  protected T target;

  public CountryCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCountryCodeRv = Utils.findRequiredViewAsType(source, R.id.rv_country_code_list, "field 'mCountryCodeRv'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountryCodeRv = null;
    target.mToolbar = null;

    this.target = null;
  }
}
