/*
 * Looks up the blacklist screen's list, its multi-state container and the toolbar, and stores them
 * on the activity; unbind nulls them again. No listeners are set, so the fields are all there is
 * to release, and a second unbind throws IllegalStateException.
 */
package com.zalmerio.android.ui.setting;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

public class BlackListActivity_ViewBinding<T extends BlackListActivity> implements Unbinder {
  protected T target;

  public BlackListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if an id is missing from the layout or holds another view type.
    target.mBlackListRv = Utils.findRequiredViewAsType(source, R.id.rv_blacklist_user, "field 'mBlackListRv'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBlackListRv = null;
    target.mMultiStateView = null;
    target.mToolbar = null;

    this.target = null;
  }
}
