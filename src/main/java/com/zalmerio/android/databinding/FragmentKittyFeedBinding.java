/*
 * Holds typed references to the root and seventeen child views of the fragment_kitty_feed layout,
 * so callers reach them through fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which looks up each required id under the given root. bind
 * builds an instance only after every lookup has succeeded, through the private constructor, so
 * each public field holds a non-null view of its declared type. A missing id makes bind throw
 * rather than return a partly filled object.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.main.widget.HomeTabTextView;
import com.lanvalix.md.main.widget.TitleActionView;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.view.SnowView;
import widget.ui.view.TipsHelperView;

public final class FragmentKittyFeedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * layout's root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TipsHelperView idFeedCreateThv;

  @NonNull
  public final ImageView idFeedTabFollowIv;

  @NonNull
  public final View idFeedTabFollowTips;

  @NonNull
  public final HomeTabTextView idFeedTabFollowTv;

  @NonNull
  public final RelativeLayout idFeedTabFollowing;

  @NonNull
  public final RelativeLayout idFeedTabHot;

  @NonNull
  public final ImageView idFeedTabHotIv;

  @NonNull
  public final View idFeedTabHotTips;

  @NonNull
  public final HomeTabTextView idFeedTabHotTv;

  @NonNull
  public final FrameLayout idFeedTabNearby;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final TitleActionView idTbActionChristmasAnim;

  @NonNull
  public final TitleActionView idTbActionCreateFeed;

  @NonNull
  public final TitleActionView idTbActionNotification;

  @NonNull
  public final LinearLayout idTitleContainerLl;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final SnowView snowView;

  private FragmentKittyFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull TipsHelperView idFeedCreateThv, @NonNull ImageView idFeedTabFollowIv,
      @NonNull View idFeedTabFollowTips, @NonNull HomeTabTextView idFeedTabFollowTv,
      @NonNull RelativeLayout idFeedTabFollowing, @NonNull RelativeLayout idFeedTabHot,
      @NonNull ImageView idFeedTabHotIv, @NonNull View idFeedTabHotTips,
      @NonNull HomeTabTextView idFeedTabHotTv, @NonNull FrameLayout idFeedTabNearby,
      @NonNull LibxTabLayout idTabLayout, @NonNull TitleActionView idTbActionChristmasAnim,
      @NonNull TitleActionView idTbActionCreateFeed, @NonNull TitleActionView idTbActionNotification,
      @NonNull LinearLayout idTitleContainerLl, @NonNull LibxViewPager idViewPager,
      @NonNull SnowView snowView) {
    this.rootView = rootView;
    this.idFeedCreateThv = idFeedCreateThv;
    this.idFeedTabFollowIv = idFeedTabFollowIv;
    this.idFeedTabFollowTips = idFeedTabFollowTips;
    this.idFeedTabFollowTv = idFeedTabFollowTv;
    this.idFeedTabFollowing = idFeedTabFollowing;
    this.idFeedTabHot = idFeedTabHot;
    this.idFeedTabHotIv = idFeedTabHotIv;
    this.idFeedTabHotTips = idFeedTabHotTips;
    this.idFeedTabHotTv = idFeedTabHotTv;
    this.idFeedTabNearby = idFeedTabNearby;
    this.idTabLayout = idTabLayout;
    this.idTbActionChristmasAnim = idTbActionChristmasAnim;
    this.idTbActionCreateFeed = idTbActionCreateFeed;
    this.idTbActionNotification = idTbActionNotification;
    this.idTitleContainerLl = idTitleContainerLl;
    this.idViewPager = idViewPager;
    this.snowView = snowView;
  }

  /**
   * Returns the exact view that was passed to bind, and the covariant RelativeLayout return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentKittyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKittyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout's own root rather than the parent. Attaching is then done separately by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kitty_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root's own subtree, so views that parent already held cannot
    // satisfy them.
    return bind(root);
  }

  @NonNull
  public static FragmentKittyFeedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and fails below.
    int id;
    // The label lets each failed lookup jump past the return while id still holds the id that
    // failed. Ids are tried in field order, so if both id_tab_layout and snow_view were absent,
    // the error would name id_tab_layout.
    missingId: {
      id = R.id.id_feed_create_thv;
      // findViewById searches rootView and its descendants and infers the target type from the
      // local variable. A view with this id but another class fails here with a
      // ClassCastException, not through the missing-id path.
      TipsHelperView idFeedCreateThv = rootView.findViewById(id);
      if (idFeedCreateThv == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_follow_iv;
      ImageView idFeedTabFollowIv = rootView.findViewById(id);
      if (idFeedTabFollowIv == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_follow_tips;
      // Declared as plain View, so any view class carrying this id is accepted.
      View idFeedTabFollowTips = rootView.findViewById(id);
      if (idFeedTabFollowTips == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_follow_tv;
      HomeTabTextView idFeedTabFollowTv = rootView.findViewById(id);
      if (idFeedTabFollowTv == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_following;
      RelativeLayout idFeedTabFollowing = rootView.findViewById(id);
      if (idFeedTabFollowing == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_hot;
      RelativeLayout idFeedTabHot = rootView.findViewById(id);
      if (idFeedTabHot == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_hot_iv;
      ImageView idFeedTabHotIv = rootView.findViewById(id);
      if (idFeedTabHotIv == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_hot_tips;
      View idFeedTabHotTips = rootView.findViewById(id);
      if (idFeedTabHotTips == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_hot_tv;
      HomeTabTextView idFeedTabHotTv = rootView.findViewById(id);
      if (idFeedTabHotTv == null) {
        break missingId;
      }

      id = R.id.id_feed_tab_nearby;
      FrameLayout idFeedTabNearby = rootView.findViewById(id);
      if (idFeedTabNearby == null) {
        break missingId;
      }

      id = R.id.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = R.id.id_tb_action_christmas_anim;
      TitleActionView idTbActionChristmasAnim = rootView.findViewById(id);
      if (idTbActionChristmasAnim == null) {
        break missingId;
      }

      id = R.id.id_tb_action_create_feed;
      TitleActionView idTbActionCreateFeed = rootView.findViewById(id);
      if (idTbActionCreateFeed == null) {
        break missingId;
      }

      id = R.id.id_tb_action_notification;
      TitleActionView idTbActionNotification = rootView.findViewById(id);
      if (idTbActionNotification == null) {
        break missingId;
      }

      id = R.id.id_title_container_ll;
      LinearLayout idTitleContainerLl = rootView.findViewById(id);
      if (idTitleContainerLl == null) {
        break missingId;
      }

      id = R.id.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      id = R.id.snow_view;
      SnowView snowView = rootView.findViewById(id);
      if (snowView == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups returned views, and the cast requires the
      // layout's root to be a RelativeLayout.
      return new FragmentKittyFeedBinding((RelativeLayout) rootView, idFeedCreateThv, idFeedTabFollowIv,
          idFeedTabFollowTips, idFeedTabFollowTv, idFeedTabFollowing, idFeedTabHot, idFeedTabHotIv,
          idFeedTabHotTips, idFeedTabHotTv, idFeedTabNearby, idTabLayout, idTbActionChristmasAnim,
          idTbActionCreateFeed, idTbActionNotification, idTitleContainerLl, idViewPager, snowView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example one ending in id/snow_view when the snow view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return contract, and the message points at the view that the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
