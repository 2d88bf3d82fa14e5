/*
 * Binds the room ranking board layout: a LinearLayout root holding a secondary tab bar, a slider
 * frame, three tab labels and an included view-pager layout wrapped in its own binding. Callers
 * inflate through either overload or pass an inflated view to bind. bind resolves the six required
 * views by id in declaration order, builds the nested binding from the include's root, and
 * constructs this object only when all are present. A missing view ends in a NullPointerException
 * naming its resource.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.tabbar.TabBarLinearLayout;

import widget.ui.textview.MicoTextView;

public final class FragmentRoomRankingBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBarLinearLayout idRankingBoardSecondTabbar;

  @NonNull
  public final FrameLayout idRankingBoardSlider;

  @NonNull
  public final MicoTextView idRoomRbTabDaily;

  @NonNull
  public final MicoTextView idRoomRbTabMonthly;

  @NonNull
  public final MicoTextView idRoomRbTabThistime;

  /**
   * Nested binding built from the view with id include_ranking_board_viewpager_round.
   */
  @NonNull
  public final IncludeRankingBoardViewpagerRoundBinding includeRankingBoardViewpagerRound;

  private FragmentRoomRankingBoardBinding(@NonNull LinearLayout rootView,
      @NonNull TabBarLinearLayout idRankingBoardSecondTabbar,
      @NonNull FrameLayout idRankingBoardSlider, @NonNull MicoTextView idRoomRbTabDaily,
      @NonNull MicoTextView idRoomRbTabMonthly, @NonNull MicoTextView idRoomRbTabThistime,
      @NonNull IncludeRankingBoardViewpagerRoundBinding includeRankingBoardViewpagerRound) {
    this.rootView = rootView;
    this.idRankingBoardSecondTabbar = idRankingBoardSecondTabbar;
    this.idRankingBoardSlider = idRankingBoardSlider;
    this.idRoomRbTabDaily = idRoomRbTabDaily;
    this.idRoomRbTabMonthly = idRoomRbTabMonthly;
    this.idRoomRbTabThistime = idRoomRbTabThistime;
    this.includeRankingBoardViewpagerRound = includeRankingBoardViewpagerRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankingBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true requires a non-null
    // parent, because addView is called on it below.
    View root = inflater.inflate(LayoutIdRes.fragment_room_ranking_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankingBoardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the missing-id path knows what failed.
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

      // The three tab labels are looked up one by one. If monthly is missing, daily has already
      // passed and thistime is never checked.
      id = IdRes.id_room_rb_tab_daily;
      MicoTextView idRoomRbTabDaily = rootView.findViewById(id);
      if (idRoomRbTabDaily == null) {
        break missingId;
      }

      id = IdRes.id_room_rb_tab_monthly;
      MicoTextView idRoomRbTabMonthly = rootView.findViewById(id);
      if (idRoomRbTabMonthly == null) {
        break missingId;
      }

      id = IdRes.id_room_rb_tab_thistime;
      MicoTextView idRoomRbTabThistime = rootView.findViewById(id);
      if (idRoomRbTabThistime == null) {
        break missingId;
      }

      id = IdRes.include_ranking_board_viewpager_round;
      // Fetched as a plain View; its typed contents come from the nested binding's bind.
      View includeRankingBoardViewpagerRound = rootView.findViewById(id);
      if (includeRankingBoardViewpagerRound == null) {
        break missingId;
      }
      IncludeRankingBoardViewpagerRoundBinding binding_includeRankingBoardViewpagerRound = IncludeRankingBoardViewpagerRoundBinding.bind(includeRankingBoardViewpagerRound);

      // Casting to LinearLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new FragmentRoomRankingBoardBinding((LinearLayout) rootView, idRankingBoardSecondTabbar,
          idRankingBoardSlider, idRoomRbTabDaily, idRoomRbTabMonthly, idRoomRbTabThistime,
          binding_includeRankingBoardViewpagerRound);
    }
    // getResourceName makes the message readable. It runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
