/*
 * Looks up the wealth screen's toolbar, count label and list by id and stores them in the
 * activity's fields, throwing if any is missing or of another type. unbind nulls them and drops
 * the target, so unbinding twice throws.
 */
package com.zalmerio.android.ui.wealth;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class WealthActivity_ViewBinding<T extends WealthActivity>
  implements Unbinder
{
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;
  
  public WealthActivity_ViewBinding(T target, View source)
  {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWealthCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wealth_count, "field 'mWealthCountTv'", TextView.class);
    target.mWealthRV = Utils.findRequiredViewAsType(source, R.id.rv_wealth_type, "field 'mWealthRV'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mToolbar = null;
    target.mWealthCountTv = null;
    target.mWealthRV = null;
    this.target = null;
  }
}
