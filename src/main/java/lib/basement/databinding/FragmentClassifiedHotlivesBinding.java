/*
 * Wraps the fragment_classified_hotlives layout, whose only bound view is its PullRefreshLayout
 * root. That root is exposed both through getRoot and through idRefreshLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.res.LayoutRes2;

public final class FragmentClassifiedHotlivesBinding implements ViewBinding {
  @NonNull
  private final PullRefreshLayout rootView;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  private FragmentClassifiedHotlivesBinding(@NonNull PullRefreshLayout rootView,
      @NonNull PullRefreshLayout idRefreshLayout) {
    this.rootView = rootView;
    this.idRefreshLayout = idRefreshLayout;
  }

  @Override
  @NonNull
  public PullRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifiedHotlivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifiedHotlivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.fragment_classified_hotlives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifiedHotlivesBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only thing stopping a null root
    // from being stored. A null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the refresh layout, so both fields point at one object. Any other root
    // type throws ClassCastException.
    PullRefreshLayout idRefreshLayout = (PullRefreshLayout) rootView;

    return new FragmentClassifiedHotlivesBinding((PullRefreshLayout) rootView, idRefreshLayout);
  }
}
