/*
 * Exposes the activity_contribution_ranking_board layout as a LinearLayout root plus a
 * LibxViewPager and an ImageView. Every instance is created through bind, either directly with an
 * existing view or after an inflate overload loads the layout. bind checks both ids in order and
 * throws with the resource name of the first missing one, so a returned binding never holds a null
 * view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.design.viewpager.LibxViewPager;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_contribution_ranking_board: the views that its screen reads. */
public final class ActivityContributionRankingBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxViewPager idContributionRbVp;

  @NonNull
  public final ImageView idTop1RideIv;

  private ActivityContributionRankingBoardBinding(@NonNull LinearLayout rootView, @NonNull LibxViewPager idContributionRbVp, @NonNull ImageView idTop1RideIv) {
    this.rootView = rootView;
    this.idContributionRbVp = idContributionRbVp;
    this.idTop1RideIv = idTop1RideIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributionRankingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributionRankingBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. Attaching, if requested, is
    // done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.activity_contribution_ranking_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributionRankingBoardBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names id_contribution_rb_vp.
      id = IdRes.id_contribution_rb_vp;
      LibxViewPager idContributionRbVp = rootView.findViewById(id);
      if (idContributionRbVp == null) {
        break missingId;
      }

      id = IdRes.id_top1_ride_iv;
      ImageView idTop1RideIv = rootView.findViewById(id);
      if (idTop1RideIv == null) {
        break missingId;
      }

      // Both locals are non-null at this point. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityContributionRankingBoardBinding((LinearLayout) rootView, idContributionRbVp, idTop1RideIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
