/*
 * Wraps the activity_image_bg_select layout in a view binding with its LinearLayout root, a
 * toolbar and a PullRefreshLayout. bind looks up id_fixed_toolbar, then id_pull_refresh_layout,
 * and builds the binding only when both are found. Otherwise it throws, naming the first missing
 * id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityImageBgSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private ActivityImageBgSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull PullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBgSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id that was last looked up.
    int id;
    missingId: {
      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // The refresh view is looked up under IdRes.id_pull_refresh_layout. If it is missing, id
      // holds that value and the message names it, and the toolbar found first is dropped along
      // with the failed binding.
      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // The root cast follows both lookups, so the missing-view error takes priority over a root
      // that is not a LinearLayout.
      return new ActivityImageBgSelectBinding((LinearLayout) rootView, idFixedToolbar,
          idPullRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityImageBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_image_bg_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view inflated and attached above stays attached even if bind then throws, because
    // addView runs before the lookups.
    return bind(root);
  }
}
