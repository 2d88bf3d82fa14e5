/*
 * Binds the activity_kitty_main layout, a RelativeLayout root, to typed fields: a bottom tab bar,
 * a fragment content frame, four tab containers each with one Lottie animation view, two tip
 * views, a start-live button with a spacer, a return-to-top ViewStub and a percent-based tab bar
 * container. inflate builds the tree and passes it to bind. bind checks sixteen ids one after
 * another and builds the binding only once all of them are found. Any missing id aborts with an
 * exception naming it, so a layout that leaves out even one of these views cannot be bound with
 * this class.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmerio.android.R;

import widget.ui.tabbar.TabBarLinearLayout;

public final class ActivityKittyMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabBarLinearLayout idBottomBar;

  @NonNull
  public final FrameLayout idFragContent;

  @NonNull
  public final FrameLayout idMainTabDiscover;

  @NonNull
  public final RelativeLayout idMainTabFeed;

  @NonNull
  public final FrameLayout idMainTabHome;

  @NonNull
  public final RelativeLayout idMainTabMe;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the tree, so this
   * field no longer points at a view on screen; the inflated view must be taken from the inflate
   * call.
   */
  @NonNull
  public final ViewStub idReturnToTopTipsVs;

  @NonNull
  public final ImageView idStartLiveBtn;

  /**
   * This is the androidx.legacy Space, not android.widget.Space; the id must refer to this class
   * or the assignment in bind fails.
   */
  @NonNull
  public final Space idStartLiveSpace;

  @NonNull
  public final LottieAnimationView idTabDiscoverAnimView;

  @NonNull
  public final LottieAnimationView idTabFeedAnimView;

  @NonNull
  public final LottieAnimationView idTabHomeAnimView;

  @NonNull
  public final LottieAnimationView idTabMeAnimView;

  /**
   * A PercentFrameLayout from androidx.percentlayout, whose children can be sized as percentages
   * of it.
   */
  @NonNull
  public final PercentFrameLayout idTabbarContainerLl;

  @NonNull
  public final View idTipsTabFeed;

  @NonNull
  public final View idTipsTabMe;

  /**
   * Takes every view that bind has already found. The constructor does no checking itself and is
   * private, so instances only come from bind.
   */
  private ActivityKittyMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TabBarLinearLayout idBottomBar, @NonNull FrameLayout idFragContent,
      @NonNull FrameLayout idMainTabDiscover, @NonNull RelativeLayout idMainTabFeed,
      @NonNull FrameLayout idMainTabHome, @NonNull RelativeLayout idMainTabMe,
      @NonNull ViewStub idReturnToTopTipsVs, @NonNull ImageView idStartLiveBtn,
      @NonNull Space idStartLiveSpace, @NonNull LottieAnimationView idTabDiscoverAnimView,
      @NonNull LottieAnimationView idTabFeedAnimView,
      @NonNull LottieAnimationView idTabHomeAnimView,
      @NonNull LottieAnimationView idTabMeAnimView,
      @NonNull PercentFrameLayout idTabbarContainerLl, @NonNull View idTipsTabFeed,
      @NonNull View idTipsTabMe) {
    this.rootView = rootView;
    this.idBottomBar = idBottomBar;
    this.idFragContent = idFragContent;
    this.idMainTabDiscover = idMainTabDiscover;
    this.idMainTabFeed = idMainTabFeed;
    this.idMainTabHome = idMainTabHome;
    this.idMainTabMe = idMainTabMe;
    this.idReturnToTopTipsVs = idReturnToTopTipsVs;
    this.idStartLiveBtn = idStartLiveBtn;
    this.idStartLiveSpace = idStartLiveSpace;
    this.idTabDiscoverAnimView = idTabDiscoverAnimView;
    this.idTabFeedAnimView = idTabFeedAnimView;
    this.idTabHomeAnimView = idTabHomeAnimView;
    this.idTabMeAnimView = idTabMeAnimView;
    this.idTabbarContainerLl = idTabbarContainerLl;
    this.idTipsTabFeed = idTipsTabFeed;
    this.idTipsTabMe = idTipsTabMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKittyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKittyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the root here; adding the view to it is
    // a separate step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kitty_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKittyMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is written before its lookup so that a break leaves it naming the view that was
      // not found. For example, if only id_tips_tab_me is absent, all fifteen earlier lookups
      // succeed and the message names that last id.
      id = R.id.id_bottom_bar;
      TabBarLinearLayout idBottomBar = rootView.findViewById(id);
      if (idBottomBar == null) {
        break missingId;
      }

      id = R.id.id_frag_content;
      FrameLayout idFragContent = rootView.findViewById(id);
      if (idFragContent == null) {
        break missingId;
      }

      id = R.id.id_main_tab_discover;
      FrameLayout idMainTabDiscover = rootView.findViewById(id);
      if (idMainTabDiscover == null) {
        break missingId;
      }

      id = R.id.id_main_tab_feed;
      RelativeLayout idMainTabFeed = rootView.findViewById(id);
      if (idMainTabFeed == null) {
        break missingId;
      }

      id = R.id.id_main_tab_home;
      FrameLayout idMainTabHome = rootView.findViewById(id);
      if (idMainTabHome == null) {
        break missingId;
      }

      id = R.id.id_main_tab_me;
      RelativeLayout idMainTabMe = rootView.findViewById(id);
      if (idMainTabMe == null) {
        break missingId;
      }

      id = R.id.id_return_to_top_tips_vs;
      ViewStub idReturnToTopTipsVs = rootView.findViewById(id);
      if (idReturnToTopTipsVs == null) {
        break missingId;
      }

      id = R.id.id_start_live_btn;
      ImageView idStartLiveBtn = rootView.findViewById(id);
      if (idStartLiveBtn == null) {
        break missingId;
      }

      id = R.id.id_start_live_space;
      Space idStartLiveSpace = rootView.findViewById(id);
      if (idStartLiveSpace == null) {
        break missingId;
      }

      id = R.id.id_tab_discover_anim_view;
      LottieAnimationView idTabDiscoverAnimView = rootView.findViewById(id);
      if (idTabDiscoverAnimView == null) {
        break missingId;
      }

      id = R.id.id_tab_feed_anim_view;
      LottieAnimationView idTabFeedAnimView = rootView.findViewById(id);
      if (idTabFeedAnimView == null) {
        break missingId;
      }

      id = R.id.id_tab_home_anim_view;
      LottieAnimationView idTabHomeAnimView = rootView.findViewById(id);
      if (idTabHomeAnimView == null) {
        break missingId;
      }

      id = R.id.id_tab_me_anim_view;
      LottieAnimationView idTabMeAnimView = rootView.findViewById(id);
      if (idTabMeAnimView == null) {
        break missingId;
      }

      id = R.id.id_tabbar_container_ll;
      PercentFrameLayout idTabbarContainerLl = rootView.findViewById(id);
      if (idTabbarContainerLl == null) {
        break missingId;
      }

      id = R.id.id_tips_tab_feed;
      View idTipsTabFeed = rootView.findViewById(id);
      if (idTipsTabFeed == null) {
        break missingId;
      }

      id = R.id.id_tips_tab_me;
      View idTipsTabMe = rootView.findViewById(id);
      if (idTipsTabMe == null) {
        break missingId;
      }

      // The root and all sixteen children are passed by position, so the argument order must match
      // the constructor's parameters exactly. Swapping two views of the same type, such as the
      // FrameLayout tabs, would still compile but bind them to the wrong fields.
      return new ActivityKittyMainBinding((RelativeLayout) rootView, idBottomBar, idFragContent,
          idMainTabDiscover, idMainTabFeed, idMainTabHome, idMainTabMe, idReturnToTopTipsVs,
          idStartLiveBtn, idStartLiveSpace, idTabDiscoverAnimView, idTabFeedAnimView,
          idTabHomeAnimView, idTabMeAnimView, idTabbarContainerLl, idTipsTabFeed, idTipsTabMe);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
