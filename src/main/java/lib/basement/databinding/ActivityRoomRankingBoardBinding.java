/*
 * Wraps the tree inflated from LayoutIdRes.activity_room_ranking_board and exposes a
 * TabBarLinearLayout, a LibxViewPager and a LibxFrescoImageView. Callers go through either inflate
 * overload, or call bind directly on an existing view. bind resolves the three ids in order and
 * hands them to the private constructor. A binding does not change once built: every field is
 * final and is set there.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.tabbar.TabBarLinearLayout;
import libx.android.design.viewpager.LibxViewPager;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_room_ranking_board: the views that its screen reads. */
public final class ActivityRoomRankingBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBarLinearLayout idRankingBoardFirstTabbar;

  @NonNull
  public final LibxViewPager idRankingBoardFirstVp;

  @NonNull
  public final LibxFrescoImageView idTop1RideIv;

  private ActivityRoomRankingBoardBinding(@NonNull LinearLayout rootView, @NonNull TabBarLinearLayout idRankingBoardFirstTabbar, @NonNull LibxViewPager idRankingBoardFirstVp, @NonNull LibxFrescoImageView idTop1RideIv) {
    this.rootView = rootView;
    this.idRankingBoardFirstTabbar = idRankingBoardFirstTabbar;
    this.idRankingBoardFirstVp = idRankingBoardFirstVp;
    this.idTop1RideIv = idTop1RideIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes are not turned
   * into layout params.
   */
  @NonNull
  public static ActivityRoomRankingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomRankingBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_room_ranking_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomRankingBoardBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_ranking_board_first_tabbar;
      // findViewById takes its type from this local, so a view with this id but of another class
      // fails here with ClassCastException rather than giving null.
      TabBarLinearLayout idRankingBoardFirstTabbar = rootView.findViewById(id);
      if (idRankingBoardFirstTabbar == null) {
        break missingId;
      }

      id = IdRes.id_ranking_board_first_vp;
      LibxViewPager idRankingBoardFirstVp = rootView.findViewById(id);
      if (idRankingBoardFirstVp == null) {
        break missingId;
      }

      id = IdRes.id_top1_ride_iv;
      LibxFrescoImageView idTop1RideIv = rootView.findViewById(id);
      if (idTop1RideIv == null) {
        break missingId;
      }

      return new ActivityRoomRankingBoardBinding((LinearLayout) rootView, idRankingBoardFirstTabbar, idRankingBoardFirstVp, idTop1RideIv);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
