/*
 * Binds fragment_link_mic_invite, whose root view is itself the pull-to-refresh layout, so both
 * fields reference the same object. No child lookup is done: bind only checks for null and casts.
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

public final class FragmentSytaToInviteBinding implements ViewBinding {
  @NonNull
  private final PullRefreshLayout rootView;

  /**
   * The same instance as rootView; bind sets both fields from its one argument.
   */
  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private FragmentSytaToInviteBinding(@NonNull PullRefreshLayout rootView,
      @NonNull PullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public PullRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSytaToInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSytaToInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.fragment_link_mic_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSytaToInviteBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a PullRefreshLayout; no ID is checked
    // here.
    PullRefreshLayout idPullRefreshLayout = (PullRefreshLayout) rootView;

    return new FragmentSytaToInviteBinding((PullRefreshLayout) rootView, idPullRefreshLayout);
  }
}
