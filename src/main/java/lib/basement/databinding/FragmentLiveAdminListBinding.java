/*
 * Binds the fragment_live_admin_list layout to a holder with its root, a pull-to-refresh container
 * and a title text view. inflate creates the tree detached, optionally adds it to a parent, then
 * defers to bind. bind looks up both children in order and throws a NullPointerException naming
 * the first absent ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class FragmentLiveAdminListBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  @NonNull
  public final MicoTextView title;

  /**
   * Private; only bind constructs it, and only after both lookups return non-null views.
   */
  private FragmentLiveAdminListBinding(@NonNull LibxLinearLayout rootView,
      @NonNull PullRefreshLayout idPullRefreshLayout, @NonNull MicoTextView title) {
    this.rootView = rootView;
    this.idPullRefreshLayout = idPullRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root; a true flag then
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIdRes.fragment_live_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAdminListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // Checked after the refresh layout, so when both views are missing the error names
      // id_pull_refresh_layout.
      id = IdRes.title;
      MicoTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not of this class's declared
      // root type.
      return new FragmentLiveAdminListBinding((LibxLinearLayout) rootView, idPullRefreshLayout,
          title);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
