/*
 * Binds and unbinds the AllRegionActivity fields marked with @BindView, following the ButterKnife
 * pattern. The constructor looks up each view in source by its ID and stores it in the target's
 * field. unbind() sets those fields back to null and forgets the target, so the binding works once
 * and a second unbind() throws.
 */
package com.zalmerio.android.ui.feed;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class AllRegionActivity_ViewBinding<T extends AllRegionActivity> implements Unbinder {
  protected T target;

  public AllRegionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl_all_region, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRegionRv = Utils.findRequiredViewAsType(source, R.id.rv_all_region, "field 'mRegionRv'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.kitty_loading_view, "field 'mLoadingView'", KittyLoadingView.class);
    target.mFirstLoadingView = Utils.findRequiredViewAsType(source, R.id.first_kitty_loading_view, "field 'mFirstLoadingView'", KittyLoadingView.class);
    target.mNetWorkLayout = Utils.findRequiredViewAsType(source, R.id.fl_network_view, "field 'mNetWorkLayout'", FrameLayout.class);
    target.mNetworkView = Utils.findRequiredViewAsType(source, R.id.error_network_view, "field 'mNetworkView'", NoNetworkView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind(), so a cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once the layout is gone.
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mRegionRv = null;
    target.mLoadingView = null;
    target.mFirstLoadingView = null;
    target.mNetWorkLayout = null;
    target.mNetworkView = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
