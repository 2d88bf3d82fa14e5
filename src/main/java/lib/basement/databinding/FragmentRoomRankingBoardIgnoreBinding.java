/*
 * Holds typed references to the views of the fragment_room_ranking_board_ignore layout, whose root
 * is a LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up a tab bar, a slider frame, two MicoTextView tabs and an included section, and wraps the
 * included section in its own binding. It stops at the first view it cannot find, so a constructed
 * instance has every field set.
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

public final class FragmentRoomRankingBoardIgnoreBinding implements ViewBinding {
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

  /**
   * Holds the binding that IncludeRankingBoardViewpagerRoundBinding.bind returns for the included
   * view, not the raw view.
   */
  @NonNull
  public final IncludeRankingBoardViewpagerRoundBinding includeRankingBoardViewpagerRound;

  private FragmentRoomRankingBoardIgnoreBinding(@NonNull LinearLayout rootView,
      @NonNull TabBarLinearLayout idRankingBoardSecondTabbar,
      @NonNull FrameLayout idRankingBoardSlider, @NonNull MicoTextView idRoomRbTabDaily,
      @NonNull MicoTextView idRoomRbTabMonthly,
      @NonNull IncludeRankingBoardViewpagerRoundBinding includeRankingBoardViewpagerRound) {
    this.rootView = rootView;
    this.idRankingBoardSecondTabbar = idRankingBoardSecondTabbar;
    this.idRankingBoardSlider = idRankingBoardSlider;
    this.idRoomRbTabDaily = idRoomRbTabDaily;
    this.idRoomRbTabMonthly = idRoomRbTabMonthly;
    this.includeRankingBoardViewpagerRound = includeRankingBoardViewpagerRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankingBoardIgnoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root element produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankingBoardIgnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the layout root is returned rather than the parent, while the
    // parent still supplies layout parameters; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.fragment_room_ranking_board_ignore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankingBoardIgnoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // findViewById searches the root and all its descendants; lookups run in a fixed order and
    // only the first missing id is reported.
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

      // The include's id is fetched as a plain View because the nested binding takes the included
      // root.
      id = IdRes.include_ranking_board_viewpager_round;
      View includeRankingBoardViewpagerRound = rootView.findViewById(id);
      if (includeRankingBoardViewpagerRound == null) {
        break missingId;
      }
      IncludeRankingBoardViewpagerRoundBinding binding_includeRankingBoardViewpagerRound =
          IncludeRankingBoardViewpagerRoundBinding.bind(includeRankingBoardViewpagerRound);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentRoomRankingBoardIgnoreBinding((LinearLayout) rootView,
          idRankingBoardSecondTabbar, idRankingBoardSlider, idRoomRbTabDaily, idRoomRbTabMonthly,
          binding_includeRankingBoardViewpagerRound);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
