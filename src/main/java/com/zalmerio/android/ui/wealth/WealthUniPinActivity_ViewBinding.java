/*
 * Binds the activity's toolbar and channel grid by view ID into its fields, and clears them again
 * on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type, so the
 * layout must contain both IDs.
 */
package com.zalmerio.android.ui.wealth;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class WealthUniPinActivity_ViewBinding<T extends WealthUniPinActivity> implements Unbinder {
  protected T target;

  public WealthUniPinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUniPinRV = Utils.findRequiredViewAsType(source, R.id.rv_wealth_unipin, "field 'mUniPinRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mUniPinRV = null;

    this.target = null;
  }
}
