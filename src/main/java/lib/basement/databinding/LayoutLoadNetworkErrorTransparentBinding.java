/*
 * Holds the transparent network-error layout's LinearLayout root and its FailedImageView under the
 * refresh ID. The inflate overloads create the view tree, and bind checks for that child and
 * builds the binding, so every instance has both views.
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

public final class LayoutLoadNetworkErrorTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null on a built binding; bind throws before construction if the lookup fails.
   */
  @NonNull
  public final FailedImageView idLoadRefresh;

  private LayoutLoadNetworkErrorTransparentBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLoadNetworkErrorTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadNetworkErrorTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, it is used for layout params only. attachToParent true adds the
    // root afterwards and fails with a NullPointerException if the parent is null.
    View root = inflater.inflate(LayoutIdRes.layout_load_network_error_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadNetworkErrorTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the block can report which ID was
      // missing.
      id = IdRes.id_load_refresh;
      FailedImageView idLoadRefresh = rootView.findViewById(id);
      if (idLoadRefresh == null) {
        break missingId;
      }

      return new LayoutLoadNetworkErrorTransparentBinding((LinearLayout) rootView, idLoadRefresh);
    }
    // This line is reached only by the break above; a successful lookup has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
