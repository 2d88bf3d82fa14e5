/*
 * Wires a UserReplayActivity to its inflated layout. The constructor looks up six required views
 * by id and stores them in the activity's fields. It also attaches click handlers to the select
 * and delete containers, which call seleteAll and doDelete. Those two container views are kept in
 * this binding so that unbind can detach their listeners. unbind then nulls every field it set,
 * and the target as well, so each binding can be unbound only once.
 */
package com.zalmerio.android.ui.user;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

public class UserReplayActivity_ViewBinding<T extends UserReplayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can later remove the click listener from the delete container; the select
   * container below is kept for the same reason.
   */
  private View deleteContainerView;

  private View selectContainerView;

  public UserReplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_follow_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.replay_select_tv, "field 'mSelectTv'", TextView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.replay_delete_tv, "field 'mDeleteTv'", TextView.class);
    target.mBottomContain = Utils.findRequiredViewAsType(source, R.id.rl_bottom_contain, "field 'mBottomContain'", RelativeLayout.class);
    // The container is needed only for its click, so it is looked up as a plain View with no cast;
    // a missing id throws, and the quoted text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.fl_select_container, "method 'seleteAll'");
    selectContainerView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one has
    // been handled, so a quick double tap does not call seleteAll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seleteAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delete_container, "method 'doDelete'");
    deleteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doDelete();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use: after the first call target is null, so a second call
    // throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mMultiStateView = null;
    target.mToolbar = null;
    target.mSelectTv = null;
    target.mDeleteTv = null;
    target.mBottomContain = null;

    // Listeners are removed through the stored container views, because the anonymous listeners
    // hold a reference to the activity.
    selectContainerView.setOnClickListener(null);
    selectContainerView = null;
    deleteContainerView.setOnClickListener(null);
    deleteContainerView = null;

    this.target = null;
  }
}
