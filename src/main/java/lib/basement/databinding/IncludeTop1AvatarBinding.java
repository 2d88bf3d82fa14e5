/*
 * Binds a ConstraintLayout-rooted layout holding one LibxFrescoImageView and four Guidelines named
 * top, bottom, left and right. inflate creates the layout and bind resolves all five views once,
 * storing them in final fields. The binding is returned only when all five exist; otherwise bind
 * throws naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class IncludeTop1AvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view. Binding it requires the layout to give it this
   * id, the same as any other child.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LibxFrescoImageView ivTop1Avatar;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  private IncludeTop1AvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull LibxFrescoImageView ivTop1Avatar,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.ivTop1Avatar = ivTop1Avatar;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTop1AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTop1AvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it happens afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.include_top1_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTop1AvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Guidelines are checked like ordinary views, so a layout that drops one of them fails
      // binding even if the avatar image is present.
      id = IdRes.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Lookup order follows the id names alphabetically, so the avatar is checked between the
      // bottom and left guidelines.
      id = IdRes.iv_top1_avatar;
      LibxFrescoImageView ivTop1Avatar = rootView.findViewById(id);
      if (ivTop1Avatar == null) {
        break missingId;
      }

      id = IdRes.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = IdRes.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = IdRes.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is the only check on the root's type.
      return new IncludeTop1AvatarBinding((ConstraintLayout) rootView, bottomGuideline,
          ivTop1Avatar, leftGuideline, rightGuideline, topGuideline);
    }
    // With five checks, the message can name bottom_guideline, iv_top1_avatar, left_guideline,
    // right_guideline or top_guideline, whichever failed first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
