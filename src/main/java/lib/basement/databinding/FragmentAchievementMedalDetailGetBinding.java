/*
 * Wraps the tree inflated from LayoutIdRes.fragment_achievement_medal_detail_get, rooted at a
 * ConstraintLayout, and exposes six MicoTextView fields and a MicoImageView. bind resolves seven
 * ids in a fixed order. The private constructor is reached only when all seven are present. Four
 * of its ids, achievement_num, image_view_medal_detail, text_view_medal_tips and text_view_name,
 * are also looked up by FragmentAchievementMedalDetailBinding.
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

/** Binds fragment_achievement_medal_detail_get: one medal got: its name, image, worth, times, tips and rank. */
public final class FragmentAchievementMedalDetailGetBinding implements ViewBinding {
  /**
   * Root held privately; getRoot is the only way to reach it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MicoTextView achievementNum;

  @NonNull
  public final MicoImageView imageViewMedalDetail;

  @NonNull
  public final MicoTextView textMedalRank;

  @NonNull
  public final MicoTextView textViewExpirationTimeNum;

  @NonNull
  public final MicoTextView textViewGetTimeNum;

  @NonNull
  public final MicoTextView textViewMedalTips;

  @NonNull
  public final MicoTextView textViewName;

  /**
   * Private: instances come only from bind, after every argument has been checked as non-null.
   */
  private FragmentAchievementMedalDetailGetBinding(@NonNull ConstraintLayout rootView, @NonNull MicoTextView achievementNum, @NonNull MicoImageView imageViewMedalDetail, @NonNull MicoTextView textMedalRank, @NonNull MicoTextView textViewExpirationTimeNum, @NonNull MicoTextView textViewGetTimeNum, @NonNull MicoTextView textViewMedalTips, @NonNull MicoTextView textViewName) {
    this.rootView = rootView;
    this.achievementNum = achievementNum;
    this.imageViewMedalDetail = imageViewMedalDetail;
    this.textMedalRank = textMedalRank;
    this.textViewExpirationTimeNum = textViewExpirationTimeNum;
    this.textViewGetTimeNum = textViewGetTimeNum;
    this.textViewMedalTips = textViewMedalTips;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent there are no layout params, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentAchievementMedalDetailGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementMedalDetailGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.fragment_achievement_medal_detail_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementMedalDetailGetBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Seven checks in this order. Before each lookup, id is set to the id being tried, so the
    // error path needs no extra bookkeeping.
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

      id = IdRes.text_medal_rank;
      MicoTextView textMedalRank = rootView.findViewById(id);
      if (textMedalRank == null) {
        break missingId;
      }

      // Example: if achievement_num, image_view_medal_detail and text_medal_rank are found but
      // text_view_expiration_time_num is missing, the exception names
      // text_view_expiration_time_num and the last three ids are not searched.
      id = IdRes.text_view_expiration_time_num;
      MicoTextView textViewExpirationTimeNum = rootView.findViewById(id);
      if (textViewExpirationTimeNum == null) {
        break missingId;
      }

      id = IdRes.text_view_get_time_num;
      MicoTextView textViewGetTimeNum = rootView.findViewById(id);
      if (textViewGetTimeNum == null) {
        break missingId;
      }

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

      return new FragmentAchievementMedalDetailGetBinding((ConstraintLayout) rootView, achievementNum, imageViewMedalDetail, textMedalRank, textViewExpirationTimeNum, textViewGetTimeNum, textViewMedalTips, textViewName);
    }
    // getResourceName gives the package:type/entry form of the failing id, which concat appends to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
