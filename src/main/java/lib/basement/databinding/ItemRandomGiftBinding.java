/*
 * Gives typed access to the item_random_gift layout, a ConstraintLayout holding an icon image and
 * a price text. Callers inflate the layout or pass an existing root to bind, which resolves both
 * children and throws a NullPointerException naming the first one that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemRandomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final MicoTextView tvPrice;

  private ItemRandomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivIcon, @NonNull MicoTextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, which bind requires.
    View root = inflater.inflate(LayoutIdRes.item_random_gift, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes.iv_icon;
      // The cast fails with ClassCastException if the view with this id is not a
      // LibxFrescoImageView.
      LibxFrescoImageView ivIcon = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_price;
      MicoTextView tvPrice = (MicoTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if only the price view were missing, id would hold
      // tv_price when control reaches the throw.
      return new ItemRandomGiftBinding((ConstraintLayout) rootView, ivIcon, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
