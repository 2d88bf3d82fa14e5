/*
 * Binds a skin item whose FrameLayout root contains an inner frame, a skin image and a
 * selection-state image. inflate produces the layout detached, adds it to the parent when asked,
 * and delegates to bind. bind finds the three children in order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing ID.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemSytaToSkinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final LibxFrescoImageView ivSkin;

  @NonNull
  public final ImageView ivSkinSelectState;

  private ItemSytaToSkinBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull LibxFrescoImageView ivSkin, @NonNull ImageView ivSkinSelectState) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivSkin = ivSkin;
    this.ivSkinSelectState = ivSkinSelectState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSytaToSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSytaToSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout resource is item_link_mic_skin, and its root must be a FrameLayout for
    // bind's cast to succeed. Attaching to a null parent fails at addView.
    View root = inflater.inflate(LayoutIdRes.item_link_mic_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSytaToSkinBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the failing ID in id out of this block for the error message below.
    missingId: {
      id = IdRes.fl_item;
      FrameLayout flItem = rootView.findViewById(id);
      if (flItem == null) {
        break missingId;
      }

      id = IdRes.iv_skin;
      LibxFrescoImageView ivSkin = rootView.findViewById(id);
      if (ivSkin == null) {
        break missingId;
      }

      id = IdRes.iv_skin_select_state;
      ImageView ivSkinSelectState = rootView.findViewById(id);
      if (ivSkinSelectState == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed. rootView is cast to FrameLayout here,
      // after the child checks.
      return new ItemSytaToSkinBinding((FrameLayout) rootView, flItem, ivSkin, ivSkinSelectState);
    }
    // getResourceName turns the ID of the failed lookup into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
