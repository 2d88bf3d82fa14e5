/*
 * Binds the layout_wish_gift_item_type1 layout, whose LinearLayout root holds an image, a progress
 * bar and a number text. inflate builds the tree and passes it to bind. bind requires all three
 * children and otherwise throws, naming the first absent one. The resulting fields are final and
 * are set only in the constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutWishGiftItemType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivWishGiftItem;

  @NonNull
  public final ProgressBar pbWishGiftItem;

  @NonNull
  public final TextView tvWishGiftItemNum;

  private LayoutWishGiftItemType1Binding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView ivWishGiftItem, @NonNull ProgressBar pbWishGiftItem,
      @NonNull TextView tvWishGiftItemNum) {
    this.rootView = rootView;
    this.ivWishGiftItem = ivWishGiftItem;
    this.pbWishGiftItem = pbWishGiftItem;
    this.tvWishGiftItemNum = tvWishGiftItemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishGiftItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishGiftItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_wish_gift_item_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishGiftItemType1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, progress bar, then text, and a break leaves id at the lookup
    // that failed. With the image present and the progress bar absent, the message names
    // pb_wish_gift_item even if the text is also missing.
    missingId: {
      id = IdRes.iv_wish_gift_item;
      LibxFrescoImageView ivWishGiftItem = rootView.findViewById(id);
      if (ivWishGiftItem == null) {
        break missingId;
      }

      id = IdRes.pb_wish_gift_item;
      ProgressBar pbWishGiftItem = rootView.findViewById(id);
      if (pbWishGiftItem == null) {
        break missingId;
      }

      id = IdRes.tv_wish_gift_item_num;
      TextView tvWishGiftItemNum = rootView.findViewById(id);
      if (tvWishGiftItemNum == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child is found, so a wrong-typed root that
      // is also missing a child reports the missing ID first.
      return new LayoutWishGiftItemType1Binding((LinearLayout) rootView, ivWishGiftItem,
          pbWishGiftItem, tvWishGiftItemNum);
    }
    // Reached only through a break; the resource name makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
