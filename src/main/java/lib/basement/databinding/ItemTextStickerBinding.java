/*
 * Wraps a view tree from the item_text_sticker layout, whose root must be a FrameLayout, and keeps
 * a typed reference to its one required image child. Both inflate overloads end in bind, and a
 * caller can also pass an existing tree to bind directly. bind looks the child up by id and
 * throws, naming the resource, if the child is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemTextStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivStickerPic;

  private ItemTextStickerBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView ivStickerPic) {
    this.rootView = rootView;
    this.ivStickerPic = ivStickerPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here without attaching lets the inflater build layout params from it. Adding
    // the view happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_text_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextStickerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = IdRes.iv_sticker_pic;
      LibxFrescoImageView ivStickerPic = rootView.findViewById(id);
      if (ivStickerPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout, even when the
      // child was found.
      return new ItemTextStickerBinding((FrameLayout) rootView, ivStickerPic);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
