/*
 * Wraps the tree inflated from LayoutIdRes.fragment_achievement_medal_detail, rooted at a
 * ConstraintLayout, and exposes five MicoTextView fields and a MicoImageView. Both inflate
 * overloads finish in bind. bind runs six lookups in a fixed order and calls the private
 * constructor only when all succeed. Each field stays tied to one view for the binding's lifetime,
 * and any missing view aborts with a NullPointerException naming it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_achievement_medal_detail: one medal not yet got: its name, image, worth, description, progress and tips. */
public final class FragmentAchievementMedalDetailBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, so getRoot returns that type; bind's cast fails with
   * ClassCastException on a root of any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MicoTextView achievementNum;

  @NonNull
  public final MicoImageView imageViewMedalDetail;

  @NonNull
  public final MicoTextView textProgressNum;

  @NonNull
  public final MicoTextView textViewMedalDes;

  @NonNull
  public final MicoTextView textViewMedalTips;

  @NonNull
  public final MicoTextView textViewName;

  private FragmentAchievementMedalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MicoTextView achievementNum, @NonNull MicoImageView imageViewMedalDetail, @NonNull MicoTextView textProgressNum, @NonNull MicoTextView textViewMedalDes, @NonNull MicoTextView textViewMedalTips, @NonNull MicoTextView textViewName) {
    this.rootView = rootView;
    this.achievementNum = achievementNum;
    this.imageViewMedalDetail = imageViewMedalDetail;
    this.textProgressNum = textProgressNum;
    this.textViewMedalDes = textViewMedalDes;
    this.textViewMedalTips = textViewMedalTips;
    this.textViewName = textViewName;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers can use ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params without letting the inflater attach. Attaching,
   * when requested, is a separate addView on a parent that must then be non-null.
   */
  @NonNull
  public static FragmentAchievementMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.fragment_achievement_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementMedalDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Checks run in the order achievement_num, image_view_medal_detail, text_progress_num,
    // text_view_medal_des, text_view_medal_tips, text_view_name.
    missingId: {
      id = IdRes.achievement_num;
      MicoTextView achievementNum = rootView.findViewById(id);
      if (achievementNum == null) {
        break missingId;
      }

      id = IdRes.image_view_medal_detail;
      MicoImageView imageViewMedalDetail = rootView.findViewById(id);
      if (imageViewMedalDetail == null) {
        break missingId;
      }

      id = IdRes.text_progress_num;
      MicoTextView textProgressNum = rootView.findViewById(id);
      if (textProgressNum == null) {
        break missingId;
      }

      id = IdRes.text_view_medal_des;
      MicoTextView textViewMedalDes = rootView.findViewById(id);
      if (textViewMedalDes == null) {
        break missingId;
      }

      // Example: if the first four views are found and text_view_medal_tips is not, id holds
      // IdRes.text_view_medal_tips when the break fires, and text_view_name is never searched.
      id = IdRes.text_view_medal_tips;
      MicoTextView textViewMedalTips = rootView.findViewById(id);
      if (textViewMedalTips == null) {
        break missingId;
      }

      id = IdRes.text_view_name;
      MicoTextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      return new FragmentAchievementMedalDetailBinding((ConstraintLayout) rootView, achievementNum, imageViewMedalDetail, textProgressNum, textViewMedalDes, textViewMedalTips, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
