/*
 * Binds a layout whose RoundedClipFrameLayout root contains one required LibxViewPager, found by
 * id. inflate creates the view and hands it to bind. bind checks the child, casts the root and
 * builds the binding, or it throws and names the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.viewpager.LibxViewPager;

public final class IncludeRankingBoardViewpagerRoundBinding implements ViewBinding {
  /**
   * The field is typed as RoundedClipFrameLayout, so when bind casts a root of another class it
   * throws ClassCastException before any binding exists.
   */
  @NonNull
  private final RoundedClipFrameLayout rootView;

  @NonNull
  public final LibxViewPager idRankingBoardSecondVp;

  private IncludeRankingBoardViewpagerRoundBinding(@NonNull RoundedClipFrameLayout rootView,
      @NonNull LibxViewPager idRankingBoardSecondVp) {
    this.rootView = rootView;
    this.idRankingBoardSecondVp = idRankingBoardSecondVp;
  }

  @Override
  @NonNull
  public RoundedClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRankingBoardViewpagerRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRankingBoardViewpagerRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.include_ranking_board_viewpager_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRankingBoardViewpagerRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.id_ranking_board_second_vp;
      LibxViewPager idRankingBoardSecondVp = rootView.findViewById(id);
      if (idRankingBoardSecondVp == null) {
        break missingId;
      }

      // Reached only after the view pager lookup returned non-null; the root cast here is the only
      // check on its type.
      return new IncludeRankingBoardViewpagerRoundBinding((RoundedClipFrameLayout) rootView, idRankingBoardSecondVp);
    }
    // Only one id is ever assigned, so this message always names the view pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
