/*
 * Binds a view tree from the item_vj_achievement_dialog layout, whose root must be a LinearLayout,
 * to one image view and two text views. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the three children in a fixed order and throws at the first one that is
 * absent, naming its resource. The binding itself holds only final references set in the private
 * constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemVjAchievementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView mivVjAchievementPic;

  @NonNull
  public final TextView tvVjAchievementDeadline;

  @NonNull
  public final TextView tvVjAchievementName;

  private ItemVjAchievementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView mivVjAchievementPic,
      @NonNull TextView tvVjAchievementDeadline, @NonNull TextView tvVjAchievementName) {
    this.rootView = rootView;
    this.mivVjAchievementPic = mivVjAchievementPic;
    this.tvVjAchievementDeadline = tvVjAchievementDeadline;
    this.tvVjAchievementName = tvVjAchievementName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVjAchievementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVjAchievementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done with addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.item_vj_achievement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVjAchievementDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Each step reassigns id before its lookup. For example, when only tv_vj_achievement_name is
    // missing, the picture and deadline lookups pass, id becomes tv_vj_achievement_name, and the
    // break reports that name.
    missingId: {
      id = IdRes.miv_vj_achievement_pic;
      LibxFrescoImageView mivVjAchievementPic = rootView.findViewById(id);
      if (mivVjAchievementPic == null) {
        break missingId;
      }

      id = IdRes.tv_vj_achievement_deadline;
      TextView tvVjAchievementDeadline = rootView.findViewById(id);
      if (tvVjAchievementDeadline == null) {
        break missingId;
      }

      id = IdRes.tv_vj_achievement_name;
      TextView tvVjAchievementName = rootView.findViewById(id);
      if (tvVjAchievementName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here rather than the
      // missing-view error.
      return new ItemVjAchievementDialogBinding((LinearLayout) rootView, mivVjAchievementPic,
          tvVjAchievementDeadline, tvVjAchievementName);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
