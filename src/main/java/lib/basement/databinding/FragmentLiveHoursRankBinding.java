/*
 * Binds fragment_live_hours_rank to a holder exposing a nested-notify layout and a swipe-refresh
 * layout under a LinearLayout root. inflate creates the tree detached, optionally attaches it,
 * then calls bind. bind resolves both IDs in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.NestedNotifyLayout;
import base.widget.swiperefresh.LibxSwipeRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class FragmentLiveHoursRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedNotifyLayout idNestedNotifyLayout;

  /**
   * Looked up by id_pull_refresh_layout; the view under that ID must be an instance of this class,
   * or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LibxSwipeRefreshLayout idPullRefreshLayout;

  private FragmentLiveHoursRankBinding(@NonNull LinearLayout rootView,
      @NonNull NestedNotifyLayout idNestedNotifyLayout,
      @NonNull LibxSwipeRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idNestedNotifyLayout = idNestedNotifyLayout;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; a true attach flag then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIdRes.fragment_live_hours_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveHoursRankBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes.id_nested_notify_layout;
      NestedNotifyLayout idNestedNotifyLayout = rootView.findViewById(id);
      if (idNestedNotifyLayout == null) {
        break missingId;
      }

      // Reached only after the notify layout is found, so when both views are missing the
      // exception names id_nested_notify_layout.
      id = IdRes.id_pull_refresh_layout;
      LibxSwipeRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentLiveHoursRankBinding((LinearLayout) rootView, idNestedNotifyLayout,
          idPullRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
