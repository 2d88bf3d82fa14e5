/*
 * Holds typed references to the root of the fragment_kitty_home layout and to eight entries under
 * it: seven views plus a nested binding for an included layout. inflate builds the tree and passes
 * it to bind, which looks up each id in order and constructs an instance only when all of them are
 * found. A missing id ends in an exception naming it. The included layout is wrapped by its own
 * binding class, so its inner views are reached through that object rather than through fields
 * here.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.R;
import com.lanvalix.md.main.widget.TitleActionView;

import lib.basement.databinding.LayoutMainLiveLivingNotificationBinding;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.view.SnowView;

public final class FragmentKittyHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the stub itself. ViewStub.inflate replaces the stub in its parent, so after inflation
   * this field still points to the detached stub, and a later bind would no longer find a ViewStub
   * under this id.
   */
  @NonNull
  public final ViewStub idLivingLatestGuideVs;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LinearLayout idTabbarContainerLayout;

  @NonNull
  public final TitleActionView idTbActionBoard;

  @NonNull
  public final TitleActionView idTbActionChristmasAnim;

  @NonNull
  public final LibxViewPager idViewPager;

  /**
   * Holds a binding object rather than a view, because bind wraps the include's root with the
   * included layout's own binding class.
   */
  @NonNull
  public final LayoutMainLiveLivingNotificationBinding includeMainLiveLivingNotification;

  @NonNull
  public final SnowView snowView;

  private FragmentKittyHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub idLivingLatestGuideVs, @NonNull LibxTabLayout idTabLayout,
      @NonNull LinearLayout idTabbarContainerLayout, @NonNull TitleActionView idTbActionBoard,
      @NonNull TitleActionView idTbActionChristmasAnim, @NonNull LibxViewPager idViewPager,
      @NonNull LayoutMainLiveLivingNotificationBinding includeMainLiveLivingNotification,
      @NonNull SnowView snowView) {
    this.rootView = rootView;
    this.idLivingLatestGuideVs = idLivingLatestGuideVs;
    this.idTabLayout = idTabLayout;
    this.idTabbarContainerLayout = idTabbarContainerLayout;
    this.idTbActionBoard = idTbActionBoard;
    this.idTbActionChristmasAnim = idTbActionChristmasAnim;
    this.idViewPager = idViewPager;
    this.includeMainLiveLivingNotification = includeMainLiveLivingNotification;
    this.snowView = snowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKittyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKittyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params and addView does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kitty_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKittyHomeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and fails below.
    int id;
    // The first absent id is the one reported, and views after it are never looked up.
    missingId: {
      id = R.id.id_living_latest_guide_vs;
      ViewStub idLivingLatestGuideVs = rootView.findViewById(id);
      if (idLivingLatestGuideVs == null) {
        break missingId;
      }

      id = R.id.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = R.id.id_tabbar_container_layout;
      LinearLayout idTabbarContainerLayout = rootView.findViewById(id);
      if (idTabbarContainerLayout == null) {
        break missingId;
      }

      id = R.id.id_tb_action_board;
      TitleActionView idTbActionBoard = rootView.findViewById(id);
      if (idTbActionBoard == null) {
        break missingId;
      }

      id = R.id.id_tb_action_christmas_anim;
      TitleActionView idTbActionChristmasAnim = rootView.findViewById(id);
      if (idTbActionChristmasAnim == null) {
        break missingId;
      }

      id = R.id.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      id = R.id.include_main_live_living_notification;
      // Looked up as a plain View because the include's id lands on the included layout's root,
      // whatever its class.
      View includeMainLiveLivingNotification = rootView.findViewById(id);
      if (includeMainLiveLivingNotification == null) {
        break missingId;
      }
      // The nested bind runs before snow_view is checked, and any exception it throws propagates
      // directly. This block's own message therefore covers only the case where the include root
      // itself is absent.
      LayoutMainLiveLivingNotificationBinding binding_includeMainLiveLivingNotification = LayoutMainLiveLivingNotificationBinding.bind(includeMainLiveLivingNotification);

      id = R.id.snow_view;
      SnowView snowView = rootView.findViewById(id);
      if (snowView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, and the nested binding is stored exactly as built
      // above.
      return new FragmentKittyHomeBinding((RelativeLayout) rootView, idLivingLatestGuideVs,
          idTabLayout, idTabbarContainerLayout, idTbActionBoard, idTbActionChristmasAnim, idViewPager,
          binding_includeMainLiveLivingNotification, snowView);
    }
    // Reports the full resource name of the last id tried, for example one ending in
    // id/id_tab_layout when the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
