/*
 * Gives typed access to the item_ranking_board_top3 layout, a LinearLayout with one anchor avatar
 * image. Both inflate methods reach bind, which checks for that one child and throws a
 * NullPointerException with its resource name when it is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemRankingBoardTop3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView idAnchorAvatarIv;

  private ItemRankingBoardTop3Binding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView idAnchorAvatarIv) {
    this.rootView = rootView;
    this.idAnchorAvatarIv = idAnchorAvatarIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBoardTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBoardTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(LayoutIdRes.item_ranking_board_top3, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBoardTop3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before the lookup so the error path below can report it.
      id = IdRes.id_anchor_avatar_iv;
      LibxFrescoImageView idAnchorAvatarIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idAnchorAvatarIv == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new ItemRankingBoardTop3Binding((LinearLayout) rootView, idAnchorAvatarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The avatar is required, so its absence makes bind throw rather than return a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
