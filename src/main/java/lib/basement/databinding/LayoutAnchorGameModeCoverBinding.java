/*
 * Binds the layout_anchor_game_mode_cover content, which is inflated straight into a
 * caller-supplied parent, to its one required image view. inflate attaches the content to parent
 * and binds parent as the root, so the child is searched for under parent. bind throws, naming the
 * id, if the image view is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutAnchorGameModeCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LibxFrescoImageView ivAnchorGameModeCover;

  private LayoutAnchorGameModeCoverBinding(@NonNull View rootView,
      @NonNull LibxFrescoImageView ivAnchorGameModeCover) {
    this.rootView = rootView;
    this.ivAnchorGameModeCover = ivAnchorGameModeCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorGameModeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a named NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIdRes.layout_anchor_game_mode_cover, parent);
    // bind receives parent and not the inflated view. Any other view under parent with the same id
    // could therefore be returned, since findViewById returns the first match it finds.
    return bind(parent);
  }

  @NonNull
  public static LayoutAnchorGameModeCoverBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = IdRes.iv_anchor_game_mode_cover;
      LibxFrescoImageView ivAnchorGameModeCover = rootView.findViewById(id);
      if (ivAnchorGameModeCover == null) {
        break missingId;
      }

      // The root is stored uncast, so any View type works as the root.
      return new LayoutAnchorGameModeCoverBinding(rootView, ivAnchorGameModeCover);
    }
    // The failed id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
