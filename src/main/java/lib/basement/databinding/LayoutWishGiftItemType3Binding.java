/*
 * Binds the layout_wish_gift_item_type3 layout, a LinearLayout with an image, a progress bar and a
 * number text. It uses the same three child IDs and lookup order as the type-1 item binding,
 * differing only in the layout it inflates. inflate builds the tree and hands it to bind. bind
 * returns a binding only when all three children exist and otherwise throws, naming the first one
 * missing.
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

public final class LayoutWishGiftItemType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivWishGiftItem;

  @NonNull
  public final ProgressBar pbWishGiftItem;

  @NonNull
  public final TextView tvWishGiftItemNum;

  private LayoutWishGiftItemType3Binding(@NonNull LinearLayout rootView,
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
  public static LayoutWishGiftItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishGiftItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is done separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_wish_gift_item_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishGiftItemType3Binding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records the lookup in progress. If the image and progress bar are
    // found but the number text is not, the break leaves id at tv_wish_gift_item_num and that is
    // the name reported.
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

      // The root is cast to LinearLayout only at this point, after all three lookups succeed.
      return new LayoutWishGiftItemType3Binding((LinearLayout) rootView, ivWishGiftItem,
          pbWishGiftItem, tvWishGiftItemNum);
    }
    // Only a break reaches here, so id always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
