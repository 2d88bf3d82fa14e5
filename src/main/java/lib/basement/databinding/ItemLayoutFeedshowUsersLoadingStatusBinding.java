/*
 * Binds a layout with a SquareFrameLayout root holding a progress view and an image view, both
 * required. inflate inflates the layout and forwards the root to bind. bind looks up the progress
 * view first, then the image, and builds the binding only when both are found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.view.ProgressView;
import widget.ui.view.SquareFrameLayout;

public final class ItemLayoutFeedshowUsersLoadingStatusBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ProgressView idExpandLoadingView;

  @NonNull
  public final ImageView idExpandMoreIv;

  private ItemLayoutFeedshowUsersLoadingStatusBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ProgressView idExpandLoadingView, @NonNull ImageView idExpandMoreIv) {
    this.rootView = rootView;
    this.idExpandLoadingView = idExpandLoadingView;
    this.idExpandMoreIv = idExpandMoreIv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedshowUsersLoadingStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedshowUsersLoadingStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the add happens below and throws if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_feedshow_users_loading_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedshowUsersLoadingStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both children are missing, only id_expand_loading_view is reported. Its lookup comes
    // first and breaks out before the image view is tried.
    missingId: {
      id = IdRes.id_expand_loading_view;
      ProgressView idExpandLoadingView = rootView.findViewById(id);
      if (idExpandLoadingView == null) {
        break missingId;
      }

      id = IdRes.id_expand_more_iv;
      ImageView idExpandMoreIv = rootView.findViewById(id);
      if (idExpandMoreIv == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root that is not a SquareFrameLayout fails here
      // with a ClassCastException.
      return new ItemLayoutFeedshowUsersLoadingStatusBinding((SquareFrameLayout) rootView,
          idExpandLoadingView, idExpandMoreIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
