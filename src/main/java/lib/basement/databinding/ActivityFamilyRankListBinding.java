/*
 * Wraps the activity_family_rank_list layout in one object whose fields give typed, non-null
 * access to nine of its views. Either inflate overload builds the view tree from the layout,
 * attaches it to the parent by hand if asked, and passes its root to bind. bind looks up each
 * child by id in a fixed order, stops at the first one it cannot find and throws naming it;
 * otherwise it passes the root and all nine children to the private constructor. getRoot returns
 * the root that bind cast to LinearLayout, so the layout's top element must be a LinearLayout.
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

import com.lanvalix.md.main.widget.TitleActionView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.tabbar.TabBarLinearLayout;
import libx.android.design.viewpager.LibxViewPager;

import widget.ui.textview.MicoTextView;

public final class ActivityFamilyRankListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot; the public
   * child fields below are each set once, in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopBar2;

  @NonNull
  public final FrameLayout flTopBar3;

  @NonNull
  public final MicoTextView idFamilyRbTabContribute;

  @NonNull
  public final MicoTextView idFamilyRbTabGive;

  @NonNull
  public final MicoTextView idFamilyRbTabPayment;

  @NonNull
  public final MicoTextView idFamilyRbTabReceive;

  @NonNull
  public final LibxViewPager idRankingBoardFirst;

  @NonNull
  public final TabBarLinearLayout idRankingBoardFirstTabbar;

  @NonNull
  public final TitleActionView idTbActionHelp;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityFamilyRankListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopBar2, @NonNull FrameLayout flTopBar3,
      @NonNull MicoTextView idFamilyRbTabContribute, @NonNull MicoTextView idFamilyRbTabGive,
      @NonNull MicoTextView idFamilyRbTabPayment, @NonNull MicoTextView idFamilyRbTabReceive,
      @NonNull LibxViewPager idRankingBoardFirst,
      @NonNull TabBarLinearLayout idRankingBoardFirstTabbar, @NonNull TitleActionView idTbActionHelp) {
    this.rootView = rootView;
    this.flTopBar2 = flTopBar2;
    this.flTopBar3 = flTopBar3;
    this.idFamilyRbTabContribute = idFamilyRbTabContribute;
    this.idFamilyRbTabGive = idFamilyRbTabGive;
    this.idFamilyRbTabPayment = idFamilyRbTabPayment;
    this.idFamilyRbTabReceive = idFamilyRbTabReceive;
    this.idRankingBoardFirst = idRankingBoardFirst;
    this.idRankingBoardFirstTabbar = idRankingBoardFirstTabbar;
    this.idTbActionHelp = idTbActionHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the view comes back detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityFamilyRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root gets layout
    // params that suit it; attaching is done by hand below.
    View root = inflater.inflate(LayoutIdRes.activity_family_rank_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRankListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Each successful lookup falls through to the return at the end of this block. A break skips
    // that return and lands on the throw after the block, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. For example, if
      // both fl_top_bar3 and id_tb_action_help are absent, the message names fl_top_bar3.
      id = IdRes.fl_top_bar2;
      // findViewById searches rootView and its descendants. If the view found under this id has
      // another type, the cast throws ClassCastException rather than the missing-view error.
      FrameLayout flTopBar2 = (FrameLayout) rootView.findViewById(id);
      if (flTopBar2 == null) {
        break missingId;
      }

      id = IdRes.fl_top_bar3;
      FrameLayout flTopBar3 = (FrameLayout) rootView.findViewById(id);
      if (flTopBar3 == null) {
        break missingId;
      }

      id = IdRes.id_family_rb_tab_contribute;
      MicoTextView idFamilyRbTabContribute = (MicoTextView) rootView.findViewById(id);
      if (idFamilyRbTabContribute == null) {
        break missingId;
      }

      id = IdRes.id_family_rb_tab_give;
      MicoTextView idFamilyRbTabGive = (MicoTextView) rootView.findViewById(id);
      if (idFamilyRbTabGive == null) {
        break missingId;
      }

      id = IdRes.id_family_rb_tab_payment;
      MicoTextView idFamilyRbTabPayment = (MicoTextView) rootView.findViewById(id);
      if (idFamilyRbTabPayment == null) {
        break missingId;
      }

      id = IdRes.id_family_rb_tab_receive;
      MicoTextView idFamilyRbTabReceive = (MicoTextView) rootView.findViewById(id);
      if (idFamilyRbTabReceive == null) {
        break missingId;
      }

      id = IdRes.id_ranking_board_first;
      LibxViewPager idRankingBoardFirst = (LibxViewPager) rootView.findViewById(id);
      if (idRankingBoardFirst == null) {
        break missingId;
      }

      id = IdRes.id_ranking_board_first_tabbar;
      TabBarLinearLayout idRankingBoardFirstTabbar = (TabBarLinearLayout) rootView.findViewById(id);
      if (idRankingBoardFirstTabbar == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_help;
      TitleActionView idTbActionHelp = (TitleActionView) rootView.findViewById(id);
      if (idTbActionHelp == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout, which is the type
      // getRoot declares.
      return new ActivityFamilyRankListBinding((LinearLayout) rootView, flTopBar2, flTopBar3,
          idFamilyRbTabContribute, idFamilyRbTabGive, idFamilyRbTabPayment,
          idFamilyRbTabReceive, idRankingBoardFirst, idRankingBoardFirstTabbar, idTbActionHelp);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry, so
    // the message ends in something like id/fl_top_bar2 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
