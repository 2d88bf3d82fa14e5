/*
 * Binds AllTagActivity's three @BindView fields from source by ID, following the ButterKnife
 * pattern; unbind() nulls them and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.zalmerio.android.ui.feed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

public class AllTagActivity_ViewBinding<T extends AllTagActivity> implements Unbinder {
  protected T target;

  public AllTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_tag_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mMultiStateView = null;
    target.mToolbar = null;

    this.target = null;
  }
}
