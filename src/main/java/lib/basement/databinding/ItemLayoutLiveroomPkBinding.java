/*
 * Binds the item_layout_liveroom_pk layout, whose root must be a RoundedClipFrameLayout, to two
 * numbered cover images, two numbered title texts and one scores view. The inflate overloads build
 * the tree and call bind. bind checks each id in order and throws naming the first absent one, so
 * every public field is non-null in any binding it returns. Callers update the views through these
 * fields, and the binding keeps no other state.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.livelist.liverooms.ui.widget.LiveListPkScoresView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutLiveroomPkBinding implements ViewBinding {
  @NonNull
  private final RoundedClipFrameLayout rootView;

  /**
   * The 1 and 2 suffixes come from the ids; the binding attaches no further meaning to them.
   */
  @NonNull
  public final LibxFrescoImageView idLivepkCoverIv1;

  @NonNull
  public final LibxFrescoImageView idLivepkCoverIv2;

  @NonNull
  public final LiveListPkScoresView idLivepkScoresView;

  @NonNull
  public final LibxTextView idLivepkTitleTv1;

  @NonNull
  public final LibxTextView idLivepkTitleTv2;

  private ItemLayoutLiveroomPkBinding(@NonNull RoundedClipFrameLayout rootView,
      @NonNull LibxFrescoImageView idLivepkCoverIv1, @NonNull LibxFrescoImageView idLivepkCoverIv2,
      @NonNull LiveListPkScoresView idLivepkScoresView, @NonNull LibxTextView idLivepkTitleTv1,
      @NonNull LibxTextView idLivepkTitleTv2) {
    this.rootView = rootView;
    this.idLivepkCoverIv1 = idLivepkCoverIv1;
    this.idLivepkCoverIv2 = idLivepkCoverIv2;
    this.idLivepkScoresView = idLivepkScoresView;
    this.idLivepkTitleTv1 = idLivepkTitleTv1;
    this.idLivepkTitleTv2 = idLivepkTitleTv2;
  }

  @Override
  @NonNull
  public RoundedClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLiveroomPkBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Checks run covers first, then scores, then titles, so with both title views missing the
    // error names id_livepk_title_tv1.
    missingId: {
      id = IdRes.id_livepk_cover_iv1;
      LibxFrescoImageView idLivepkCoverIv1 = rootView.findViewById(id);
      if (idLivepkCoverIv1 == null) {
        break missingId;
      }

      id = IdRes.id_livepk_cover_iv2;
      LibxFrescoImageView idLivepkCoverIv2 = rootView.findViewById(id);
      if (idLivepkCoverIv2 == null) {
        break missingId;
      }

      id = IdRes.id_livepk_scores_view;
      LiveListPkScoresView idLivepkScoresView = rootView.findViewById(id);
      if (idLivepkScoresView == null) {
        break missingId;
      }

      id = IdRes.id_livepk_title_tv1;
      LibxTextView idLivepkTitleTv1 = rootView.findViewById(id);
      if (idLivepkTitleTv1 == null) {
        break missingId;
      }

      id = IdRes.id_livepk_title_tv2;
      LibxTextView idLivepkTitleTv2 = rootView.findViewById(id);
      if (idLivepkTitleTv2 == null) {
        break missingId;
      }

      // The root is cast here, after all five lookups, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ItemLayoutLiveroomPkBinding((RoundedClipFrameLayout) rootView, idLivepkCoverIv1,
          idLivepkCoverIv2, idLivepkScoresView, idLivepkTitleTv1, idLivepkTitleTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLiveroomPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLiveroomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the new root for bind. parent only provides layout params
    // until the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_liveroom_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
