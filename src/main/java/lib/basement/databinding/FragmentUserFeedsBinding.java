/*
 * Binds the fragment_user_feeds layout, whose only bound view is its root HeaderPullRefreshLayout.
 * inflate creates the tree and passes it to bind, which does no id lookups and only checks for a
 * null root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import widget.nice.common.HeaderPullRefreshLayout;

public final class FragmentUserFeedsBinding implements ViewBinding {
  @NonNull
  private final HeaderPullRefreshLayout rootView;

  @NonNull
  public final HeaderPullRefreshLayout idPullRefreshLayout;

  private FragmentUserFeedsBinding(@NonNull HeaderPullRefreshLayout rootView,
      @NonNull HeaderPullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public HeaderPullRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root comes back; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIdRes.fragment_user_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedsBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked, and the message names the
    // argument rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a HeaderPullRefreshLayout; both fields then
    // refer to this one view.
    HeaderPullRefreshLayout idPullRefreshLayout = (HeaderPullRefreshLayout) rootView;

    return new FragmentUserFeedsBinding((HeaderPullRefreshLayout) rootView, idPullRefreshLayout);
  }
}
