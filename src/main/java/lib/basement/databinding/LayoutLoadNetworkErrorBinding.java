/*
 * Binds the layout_load_network_error layout: a LinearLayout root with one required
 * FailedImageView, exposed as idLoadRefresh. The inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind. bind returns a binding only when the view is found under
 * the root and throws a NullPointerException naming the id otherwise.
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

public final class LayoutLoadNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedImageView idLoadRefresh;

  private LayoutLoadNetworkErrorBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLoadNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the LinearLayout root rather than the parent, and the parent
    // only supplies layout params.
    View root = inflater.inflate(LayoutIdRes.layout_load_network_error, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.id_load_refresh;
      // The same id_load_refresh id maps to a TextView in the local-music error layout; here the
      // found view must be a FailedImageView, or the assignment throws ClassCastException.
      FailedImageView idLoadRefresh = rootView.findViewById(id);
      if (idLoadRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLoadNetworkErrorBinding((LinearLayout) rootView, idLoadRefresh);
    }
    // Reached only when the lookup returns null, with id still id_load_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
