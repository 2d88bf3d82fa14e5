/*
 * Gives typed access to the item_layout_feed_picture layout: a FrameLayout root with a lock
 * ImageView and a picture MicoImageView. inflate hands the new tree to bind. bind throws before
 * construction unless both children are found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ItemLayoutFeedPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idFeedLockIv;

  @NonNull
  public final MicoImageView idPictureMiv;

  private ItemLayoutFeedPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idFeedLockIv, @NonNull MicoImageView idPictureMiv) {
    this.rootView = rootView;
    this.idFeedLockIv = idFeedLockIv;
    this.idPictureMiv = idPictureMiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.item_layout_feed_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lock icon is looked up first, so if both children are absent the message names the
      // lock icon's id.
      id = IdRes2.id_feed_lock_iv;
      ImageView idFeedLockIv = rootView.findViewById(id);
      if (idFeedLockIv == null) {
        break missingId;
      }

      id = IdRes2.id_picture_miv;
      MicoImageView idPictureMiv = rootView.findViewById(id);
      if (idPictureMiv == null) {
        break missingId;
      }

      // Both children are confirmed non-null here, matching the @NonNull fields. The cast needs a
      // FrameLayout root.
      return new ItemLayoutFeedPictureBinding((FrameLayout) rootView, idFeedLockIv, idPictureMiv);
    }
    // Only a break reaches this line, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
