/*
 * Fills the search screen's view fields from an inflated view tree and routes taps on the clear
 * button to clearSearchContent, and unbind undoes all of it. Every lookup happens in the
 * constructor, so a layout that lacks one of these ids, or holds the wrong view type under it,
 * fails when binding rather than on first use. unbind must run at most once, and after it the
 * binding holds no reference to the activity or its views.
 */
package com.zalmerio.android.ui.search;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.KittyLoadingView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the clear button, since the target's
   * field is nulled before that step.
   */
  private View viewClearBtn;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.rv_search_user, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.edt_search_list, "field 'mSearchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'mClearBtn' and method 'clearSearchContent'");
    target.mClearBtn = Utils.castView(view, R.id.clear_btn, "field 'mClearBtn'", ImageView.class);
    viewClearBtn = view;
    // The debouncing listener drops a second click that arrives before the first one's frame is
    // handled, so one tap clears the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearchContent(v);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.kitty_loading_view, "field 'mLoadingView'", KittyLoadingView.class);
    target.mNothingView = Utils.findRequiredViewAsType(source, R.id.ev_search_result, "field 'mNothingView'", EmptyView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshContainer = null;
    target.mSearchResultRv = null;
    target.mSearchEdt = null;
    target.mClearBtn = null;
    target.mLoadingView = null;
    target.mNothingView = null;
    target.mToolbar = null;

    // Removing the listener drops the anonymous class, which captures the target activity, so the
    // view no longer keeps it reachable.
    viewClearBtn.setOnClickListener(null);
    viewClearBtn = null;

    this.target = null;
  }
}
