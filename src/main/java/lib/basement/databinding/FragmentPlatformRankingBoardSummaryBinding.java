/*
 * Binds the fragment_platform_ranking_board_summary layout: a LinearLayout root with a tab bar and
 * a LibxViewPager. bind looks up the tab bar first and the pager second. It returns a binding only
 * when both are present, and otherwise throws with the resource name of the first missing id. Both
 * inflate overloads end in bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.design.viewpager.LibxViewPager;
import widget.ui.tabbar.TabBarLinearLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_platform_ranking_board_summary: the views that its screen reads. */
public final class FragmentPlatformRankingBoardSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBarLinearLayout idRankingBoardFirstTabbar;

  @NonNull
  public final LibxViewPager idRankingBoardFirstVp;

  /**
   * Reached only from bind, so both view fields are non-null once built.
   */
  private FragmentPlatformRankingBoardSummaryBinding(@NonNull LinearLayout rootView, @NonNull TabBarLinearLayout idRankingBoardFirstTabbar, @NonNull LibxViewPager idRankingBoardFirstVp) {
    this.rootView = rootView;
    this.idRankingBoardFirstTabbar = idRankingBoardFirstTabbar;
    this.idRankingBoardFirstVp = idRankingBoardFirstVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformRankingBoardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformRankingBoardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.fragment_platform_ranking_board_summary, parent, false);
    if (attachToParent) {
      // Adds the root itself after inflation; a true attachToParent with a null parent fails here
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformRankingBoardSummaryBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_ranking_board_first_tabbar;
      TabBarLinearLayout idRankingBoardFirstTabbar = rootView.findViewById(id);
      if (idRankingBoardFirstTabbar == null) {
        break missingId;
      }

      // Checked second: if both views are absent, the tab bar id is reported and this lookup never
      // runs.
      id = IdRes.id_ranking_board_first_vp;
      LibxViewPager idRankingBoardFirstVp = rootView.findViewById(id);
      if (idRankingBoardFirstVp == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException.
      return new FragmentPlatformRankingBoardSummaryBinding((LinearLayout) rootView, idRankingBoardFirstTabbar, idRankingBoardFirstVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
