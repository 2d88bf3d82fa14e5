/*
 * Holds typed references for a ConstraintLayout-rooted medal card: a name TextView, two
 * ImageViews, an arrow LibxImageView and three LibxFrescoImageView avatars. The inflate overloads
 * delegate to bind, which looks up seven children in a fixed order and stops at the first missing
 * one. The root is exposed twice, through getRoot() and as flMiniMedal, so the two always refer to
 * the same object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutPartyMinicardMedalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view to this field, so it is the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout flMiniMedal;

  @NonNull
  public final TextView flMiniMedalName;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final ImageView ivMiniMedal;

  @NonNull
  public final LibxImageView ivMiniMedalArrow;

  @NonNull
  public final LibxFrescoImageView ivMiniMedalAvatar1;

  @NonNull
  public final LibxFrescoImageView ivMiniMedalAvatar2;

  @NonNull
  public final LibxFrescoImageView ivMiniMedalAvatar3;

  private LayoutPartyMinicardMedalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flMiniMedal, @NonNull TextView flMiniMedalName,
      @NonNull ImageView ivMedalBg, @NonNull ImageView ivMiniMedal,
      @NonNull LibxImageView ivMiniMedalArrow, @NonNull LibxFrescoImageView ivMiniMedalAvatar1,
      @NonNull LibxFrescoImageView ivMiniMedalAvatar2,
      @NonNull LibxFrescoImageView ivMiniMedalAvatar3) {
    this.rootView = rootView;
    this.flMiniMedal = flMiniMedal;
    this.flMiniMedalName = flMiniMedalName;
    this.ivMedalBg = ivMedalBg;
    this.ivMiniMedal = ivMiniMedal;
    this.ivMiniMedalArrow = ivMiniMedalArrow;
    this.ivMiniMedalAvatar1 = ivMiniMedalAvatar1;
    this.ivMiniMedalAvatar2 = ivMiniMedalAvatar2;
    this.ivMiniMedalAvatar3 = ivMiniMedalAvatar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyMinicardMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartyMinicardMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the optional addView below is the only attach. Inflating
    // with true and then calling addView would give the view a parent twice, and addView would
    // throw.
    View root = inflater.inflate(LayoutIdRes.layout_party_minicard_medals, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartyMinicardMedalsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // This is a cast instead of a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout flMiniMedal = (ConstraintLayout) rootView;
      // The checks run in field order. For example, if both the name text and the third avatar are
      // absent, only fl_mini_medal_name is reported.
      TextView flMiniMedalName = rootView.findViewById(IdRes.fl_mini_medal_name);
      if (flMiniMedalName == null) {
        id = IdRes.fl_mini_medal_name;
        break missingId;
      }
      ImageView ivMedalBg = rootView.findViewById(IdRes.iv_medal_bg);
      if (ivMedalBg == null) {
        id = IdRes.iv_medal_bg;
        break missingId;
      }
      ImageView ivMiniMedal = rootView.findViewById(IdRes.iv_mini_medal);
      if (ivMiniMedal == null) {
        id = IdRes.iv_mini_medal;
        break missingId;
      }
      LibxImageView ivMiniMedalArrow = rootView.findViewById(IdRes.iv_mini_medal_arrow);
      if (ivMiniMedalArrow == null) {
        id = IdRes.iv_mini_medal_arrow;
        break missingId;
      }
      // Each of the three avatar ids must be present for a binding to exist; there is no partial
      // result with fewer avatars.
      LibxFrescoImageView ivMiniMedalAvatar1 = rootView.findViewById(IdRes.iv_mini_medal_avatar1);
      if (ivMiniMedalAvatar1 == null) {
        id = IdRes.iv_mini_medal_avatar1;
        break missingId;
      }
      LibxFrescoImageView ivMiniMedalAvatar2 = rootView.findViewById(IdRes.iv_mini_medal_avatar2);
      if (ivMiniMedalAvatar2 == null) {
        id = IdRes.iv_mini_medal_avatar2;
        break missingId;
      }
      LibxFrescoImageView ivMiniMedalAvatar3 = rootView.findViewById(IdRes.iv_mini_medal_avatar3);
      if (ivMiniMedalAvatar3 == null) {
        id = IdRes.iv_mini_medal_avatar3;
        break missingId;
      }
      // The root is passed twice, once as rootView and once as flMiniMedal.
      return new LayoutPartyMinicardMedalsBinding((ConstraintLayout) rootView, flMiniMedal,
          flMiniMedalName, ivMedalBg, ivMiniMedal, ivMiniMedalArrow, ivMiniMedalAvatar1,
          ivMiniMedalAvatar2, ivMiniMedalAvatar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
