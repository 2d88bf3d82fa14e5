/*
 * Wraps the fragment_live_store layout, whose root is itself the PullRefreshLayout, so getRoot and
 * the idRefreshLayout field return the same view. The inflate overloads build the layout and pass
 * its root to bind. bind does no id lookup, so it cannot fail on a missing child.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.LayoutIdRes;

/** Binds fragment_live_store: the goods list of the store, a pull-to-refresh list. */
public final class FragmentLiveStoreBinding implements ViewBinding {
  @NonNull
  private final PullRefreshLayout rootView;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  private FragmentLiveStoreBinding(@NonNull PullRefreshLayout rootView, @NonNull PullRefreshLayout idRefreshLayout) {
    this.rootView = rootView;
    this.idRefreshLayout = idRefreshLayout;
  }

  @Override
  @NonNull
  public PullRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.fragment_live_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStoreBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException carrying the parameter name, before the cast below
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a PullRefreshLayout throws ClassCastException here.
    PullRefreshLayout idRefreshLayout = (PullRefreshLayout) rootView;
    return new FragmentLiveStoreBinding((PullRefreshLayout) rootView, idRefreshLayout);
  }
}
