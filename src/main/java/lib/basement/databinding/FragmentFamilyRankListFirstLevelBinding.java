/*
 * Binds the first level of the family rank list: a linear root with a view pager and a tab layout.
 * bind looks up the pager and then the tab layout by id, throws with the resource name of the
 * first one missing, and passes both with the root to the private constructor. The binding only
 * holds the two views; nothing here links the tabs to the pager.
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
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_family_rank_list_first_level: the views that its screen reads. */
public final class FragmentFamilyRankListFirstLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the id id_ranking_board_second, not the widget type.
   */
  @NonNull
  public final LibxViewPager idRankingBoardSecond;

  @NonNull
  public final LibxTabLayout idTabLayout;

  private FragmentFamilyRankListFirstLevelBinding(@NonNull LinearLayout rootView, @NonNull LibxViewPager idRankingBoardSecond, @NonNull LibxTabLayout idTabLayout) {
    this.rootView = rootView;
    this.idRankingBoardSecond = idRankingBoardSecond;
    this.idTabLayout = idTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyRankListFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyRankListFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs.
    View root = inflater.inflate(LayoutIdRes.fragment_family_rank_list_first_level, parent, false);
    // A null parent with attachToParent set throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyRankListFirstLevelBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // The order only matters for the error: if both views are missing, the message names
    // id_ranking_board_second, because it is looked up first.
    missingId: {
      id = IdRes.id_ranking_board_second;
      LibxViewPager idRankingBoardSecond = rootView.findViewById(id);
      if (idRankingBoardSecond == null) {
        break missingId;
      }

      id = IdRes.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      return new FragmentFamilyRankListFirstLevelBinding((LinearLayout) rootView, idRankingBoardSecond, idTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
