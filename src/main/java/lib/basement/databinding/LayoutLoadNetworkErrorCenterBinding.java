/*
 * Binds the layout_load_network_error_center layout to the same shape as
 * LayoutLoadNetworkErrorBinding: a LinearLayout root with one required FailedImageView,
 * idLoadRefresh. Only the inflated layout resource differs. Both inflate overloads end in bind,
 * which either returns a complete binding or throws a NullPointerException naming the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.md.view.main.FailedImageView;

public final class LayoutLoadNetworkErrorCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedImageView idLoadRefresh;

  private LayoutLoadNetworkErrorCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FailedImageView idLoadRefresh) {
    this.rootView = rootView;
    this.idLoadRefresh = idLoadRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadNetworkErrorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadNetworkErrorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not the parent, so bind receives the LinearLayout;
    // the parent only shapes layout params.
    View root = inflater.inflate(LayoutIdRes.layout_load_network_error_center, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadNetworkErrorCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.id_load_refresh;
      // findViewById searches the whole subtree; a view with this id that is not a FailedImageView
      // throws ClassCastException on assignment.
      FailedImageView idLoadRefresh = rootView.findViewById(id);
      if (idLoadRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutLoadNetworkErrorCenterBinding((LinearLayout) rootView, idLoadRefresh);
    }
    // The id is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
