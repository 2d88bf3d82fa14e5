/*
 * Holds the three child views of the layout_wish_gift_guardian layout, plus its FrameLayout root,
 * in final fields. The inflate overloads build the tree from that layout and pass it to bind. bind
 * checks each required child in a fixed order. It either returns a fully populated binding or
 * throws, naming the first child it could not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutWishGiftGuardianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LibxFrescoImageView ivWishGuardianAvatar;

  @NonNull
  public final ImageView ivWishGuardianCrown;

  @NonNull
  public final TextView tvWishGuardianContribution;

  private LayoutWishGiftGuardianBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LibxFrescoImageView ivWishGuardianAvatar,
      @NonNull ImageView ivWishGuardianCrown, @NonNull TextView tvWishGuardianContribution) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivWishGuardianAvatar = ivWishGuardianAvatar;
    this.ivWishGuardianCrown = ivWishGuardianCrown;
    this.tvWishGuardianContribution = tvWishGuardianContribution;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishGiftGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishGiftGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_wish_gift_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishGiftGuardianBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched. For example, if the avatar is found but the crown is not, id holds
    // iv_wish_guardian_crown and the message below names it.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-ID message.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = IdRes.iv_wish_guardian_avatar;
      LibxFrescoImageView ivWishGuardianAvatar = rootView.findViewById(id);
      if (ivWishGuardianAvatar == null) {
        break missingId;
      }

      id = IdRes.iv_wish_guardian_crown;
      ImageView ivWishGuardianCrown = rootView.findViewById(id);
      if (ivWishGuardianCrown == null) {
        break missingId;
      }

      id = IdRes.tv_wish_guardian_contribution;
      TextView tvWishGuardianContribution = rootView.findViewById(id);
      if (tvWishGuardianContribution == null) {
        break missingId;
      }

      return new LayoutWishGiftGuardianBinding((FrameLayout) rootView, flRoot, ivWishGuardianAvatar,
          ivWishGuardianCrown, tvWishGuardianContribution);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
