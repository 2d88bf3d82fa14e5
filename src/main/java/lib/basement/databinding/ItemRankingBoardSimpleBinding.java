/*
 * Gives typed access to the item_ranking_board_simple layout. The layout is a LinearLayout with an
 * anchor avatar, an official-indicator image and a ranking-number text. bind checks the three
 * children in that order; a full set yields the binding, and the first gap throws with that view's
 * resource name.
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

import widget.ui.textview.MicoTextView;

public final class ItemRankingBoardSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and idOfficialIndicatorIv are LibxFrescoImageView, so the layout must give
   * both ids that view type.
   */
  @NonNull
  public final LibxFrescoImageView idAnchorAvatarIv;

  @NonNull
  public final LibxFrescoImageView idOfficialIndicatorIv;

  @NonNull
  public final MicoTextView idRankingNumTv;

  private ItemRankingBoardSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView idAnchorAvatarIv,
      @NonNull LibxFrescoImageView idOfficialIndicatorIv,
      @NonNull MicoTextView idRankingNumTv) {
    this.rootView = rootView;
    this.idAnchorAvatarIv = idAnchorAvatarIv;
    this.idOfficialIndicatorIv = idOfficialIndicatorIv;
    this.idRankingNumTv = idRankingNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBoardSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBoardSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so inflate returns the layout root rather than the
    // parent.
    View root = inflater.inflate(LayoutIdRes.item_ranking_board_simple, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBoardSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id of each required view is kept in id before its lookup, so the error path can name
      // it.
      id = IdRes.id_anchor_avatar_iv;
      LibxFrescoImageView idAnchorAvatarIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idAnchorAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_official_indicator_iv;
      LibxFrescoImageView idOfficialIndicatorIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idOfficialIndicatorIv == null) {
        break missingId;
      }

      id = IdRes.id_ranking_num_tv;
      MicoTextView idRankingNumTv = (MicoTextView) rootView.findViewById(id);
      if (idRankingNumTv == null) {
        break missingId;
      }

      // The cast to LinearLayout fails for any other root type, after the three child lookups.
      return new ItemRankingBoardSimpleBinding((LinearLayout) rootView, idAnchorAvatarIv,
          idOfficialIndicatorIv, idRankingNumTv);
    }
    // For example, if only id_ranking_num_tv is missing, the first two checks pass and this line
    // resolves that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
