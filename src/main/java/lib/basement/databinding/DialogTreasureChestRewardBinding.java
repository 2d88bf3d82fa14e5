/*
 * Binds the dialog_treasure_chest_reward layout, with a FrameLayout root, to five child views
 * found by id: a close icon, a content LinearLayout, two MicoTextViews and a Fresco image. Both
 * inflate overloads inflate detached and pass the root to bind, which checks the ids in order.
 * Either all five are found and stored in final fields, or construction throws for the first one
 * that is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class DialogTreasureChestRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as MicoTextView; the generic lookup result is cast at bind's assignment, so a view of
   * another class under this id throws ClassCastException.
   */
  @NonNull
  public final MicoTextView llGoButton;

  @NonNull
  public final LibxFrescoImageView mivTreasureChestReward;

  @NonNull
  public final MicoTextView tvTreasureChestReward;

  /**
   * Private; bind calls it only once all five lookups are non-null.
   */
  private DialogTreasureChestRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull MicoTextView llGoButton, @NonNull LibxFrescoImageView mivTreasureChestReward,
      @NonNull MicoTextView tvTreasureChestReward) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llGoButton = llGoButton;
    this.mivTreasureChestReward = mivTreasureChestReward;
    this.tvTreasureChestReward = tvTreasureChestReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreasureChestRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreasureChestRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind searches the layout root rather than the parent;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutIdRes.dialog_treasure_chest_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreasureChestRewardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // On a break, id holds the lookup that failed. For example, if ll_go_button is missing,
    // iv_close and ll_content were found, id equals IdRes.ll_go_button, and the last two lookups
    // are skipped.
    missingId: {
      id = IdRes.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = IdRes.ll_go_button;
      MicoTextView llGoButton = rootView.findViewById(id);
      if (llGoButton == null) {
        break missingId;
      }

      id = IdRes.miv_treasure_chest_reward;
      LibxFrescoImageView mivTreasureChestReward = rootView.findViewById(id);
      if (mivTreasureChestReward == null) {
        break missingId;
      }

      id = IdRes.tv_treasure_chest_reward;
      MicoTextView tvTreasureChestReward = rootView.findViewById(id);
      if (tvTreasureChestReward == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; a non-FrameLayout root throws ClassCastException.
      return new DialogTreasureChestRewardBinding((FrameLayout) rootView, ivClose, llContent,
          llGoButton, mivTreasureChestReward, tvTreasureChestReward);
    }
    // getResourceName supplies the id's package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
