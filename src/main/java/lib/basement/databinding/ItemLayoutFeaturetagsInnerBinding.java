/*
 * Gives typed access to the item_layout_featuretags_inner layout, a FrameLayout root with one
 * MicoImageView and two ImageViews. inflate builds the tree, and bind resolves the three children
 * by id. If one is absent, bind fails with a NullPointerException that names the first one
 * missing; the private constructor is only reached once all three are found.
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

public final class ItemLayoutFeaturetagsInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoImageView idFeaturetagsInnerIv;

  @NonNull
  public final ImageView idFeaturetagsInnerVideoIv;

  @NonNull
  public final ImageView idFeedUnlockIv;

  private ItemLayoutFeaturetagsInnerBinding(@NonNull FrameLayout rootView,
      @NonNull MicoImageView idFeaturetagsInnerIv, @NonNull ImageView idFeaturetagsInnerVideoIv,
      @NonNull ImageView idFeedUnlockIv) {
    this.rootView = rootView;
    this.idFeaturetagsInnerIv = idFeaturetagsInnerIv;
    this.idFeaturetagsInnerVideoIv = idFeaturetagsInnerVideoIv;
    this.idFeedUnlockIv = idFeedUnlockIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeaturetagsInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeaturetagsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so a given parent contributes layout params
    // only; the view joins it in the next step.
    View root = inflater.inflate(LayoutRes2.item_layout_featuretags_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeaturetagsInnerBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order inner image, video image, unlock image. id is updated
    // before each lookup, so the message after the block names the one that failed.
    missingId: {
      id = IdRes2.id_featuretags_inner_iv;
      MicoImageView idFeaturetagsInnerIv = rootView.findViewById(id);
      if (idFeaturetagsInnerIv == null) {
        break missingId;
      }

      id = IdRes2.id_featuretags_inner_video_iv;
      ImageView idFeaturetagsInnerVideoIv = rootView.findViewById(id);
      if (idFeaturetagsInnerVideoIv == null) {
        break missingId;
      }

      id = IdRes2.id_feed_unlock_iv;
      ImageView idFeedUnlockIv = rootView.findViewById(id);
      if (idFeedUnlockIv == null) {
        break missingId;
      }

      return new ItemLayoutFeaturetagsInnerBinding((FrameLayout) rootView, idFeaturetagsInnerIv,
          idFeaturetagsInnerVideoIv, idFeedUnlockIv);
    }
    // Only a break reaches here. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
