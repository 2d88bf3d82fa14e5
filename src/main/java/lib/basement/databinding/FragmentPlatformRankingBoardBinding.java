/*
 * Binds the fragment_platform_ranking_board layout: a LinearLayout root holding a tab bar, a
 * FrameLayout and an included layout. bind finds the tab bar, then the frame, then the include. It
 * passes the include to IncludeRankingBoardViewpagerRoundBinding.bind, so that field holds a
 * nested binding rather than a view. Any failed lookup ends the search and throws a
 * NullPointerException with that id's resource name. The inflate overloads reach the same check
 * through bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.tabbar.TabBarLinearLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_platform_ranking_board: the views that its screen reads. */
public final class FragmentPlatformRankingBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBarLinearLayout idRankingBoardSecondTabbar;

  @NonNull
  public final FrameLayout idRankingBoardSlider;

  /**
   * Nested binding for the included layout, built last, after both direct children are found.
   */
  @NonNull
  public final IncludeRankingBoardViewpagerRoundBinding includeRankingBoardViewpagerRound;

  private FragmentPlatformRankingBoardBinding(@NonNull LinearLayout rootView, @NonNull TabBarLinearLayout idRankingBoardSecondTabbar, @NonNull FrameLayout idRankingBoardSlider, @NonNull IncludeRankingBoardViewpagerRoundBinding includeRankingBoardViewpagerRound) {
    this.rootView = rootView;
    this.idRankingBoardSecondTabbar = idRankingBoardSecondTabbar;
    this.idRankingBoardSlider = idRankingBoardSlider;
    this.includeRankingBoardViewpagerRound = includeRankingBoardViewpagerRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformRankingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformRankingBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is left to the branch below, so
    // the root, not the parent, is returned and bound.
    View root = inflater.inflate(LayoutIdRes.fragment_platform_ranking_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformRankingBoardBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_ranking_board_second_tabbar;
      TabBarLinearLayout idRankingBoardSecondTabbar = rootView.findViewById(id);
      if (idRankingBoardSecondTabbar == null) {
        break missingId;
      }

      id = IdRes.id_ranking_board_slider;
      FrameLayout idRankingBoardSlider = rootView.findViewById(id);
      if (idRankingBoardSlider == null) {
        break missingId;
      }

      id = IdRes.include_ranking_board_viewpager_round;
      // Kept as a plain View since only the nested bind uses it.
      View includeRankingBoardViewpagerRound = rootView.findViewById(id);
      if (includeRankingBoardViewpagerRound == null) {
        break missingId;
      }
      // Runs only when the include exists; anything the nested bind throws propagates out of this
      // method.
      IncludeRankingBoardViewpagerRoundBinding binding_includeRankingBoardViewpagerRound = IncludeRankingBoardViewpagerRoundBinding.bind(includeRankingBoardViewpagerRound);

      return new FragmentPlatformRankingBoardBinding((LinearLayout) rootView, idRankingBoardSecondTabbar, idRankingBoardSlider, binding_includeRankingBoardViewpagerRound);
    }
    // id holds whichever of the three ids failed. For a missing slider it is
    // id_ranking_board_slider, since the tab bar lookup already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
