/*
 * Holds typed references to the views of the fragment_kitty_me layout so callers can reach them
 * without repeated lookups. The static inflate methods build the view tree from
 * R.layout.fragment_kitty_me and pass its root to bind. bind finds every required view by id and
 * wraps the two included sub-layouts in their own binding objects. Only then does it call the
 * private constructor. Because an instance exists only after every lookup has succeeded, each
 * public field refers to a real view or nested binding. A missing id ends binding with a
 * NullPointerException that names that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;
import base.widget.toolbar.LiveFixedToolbar;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.main.widget.MeRowLayout;
import com.live.common.old.main.widget.userid.LiveUserIdView;
import com.live.level.widget.LiveLevelImageView;
import com.lanvalix.md.main.widget.TitleActionView;

import lib.basement.databinding.IncludeUserGenderAgeBinding;

import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;
import widget.ui.view.SnowView;

/**
 * All references are final and set once by the private constructor, so a binding stays tied to the
 * one view tree it was made from. Inflating again yields a new binding rather than updating this
 * one.
 */
public final class FragmentKittyMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * is given to FrameLayout, so the layout's top element must be a FrameLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is named after its layout id in camel case, for example fl_income_extra
   * becomes flIncomeExtra. Its declared type is the type bind asks findViewById to return for that
   * id.
   */
  @NonNull
  public final FrameLayout flIncomeExtra;

  @NonNull
  public final FrameLayout flRechargeExtra;

  @NonNull
  public final MicoTextView idCoinDiscountTv;

  @NonNull
  public final MicoTextView idCoinNumTv;

  @NonNull
  public final ImageView idDailyTaskTipsIv;

  @NonNull
  public final MicoTextView idDiamondNumTv;

  /**
   * This holds the binding of an included layout, not a view. Views inside the include are reached
   * through this object, whose root is the view with id id_fans_container_fl.
   */
  @NonNull
  public final LayoutFansAvatarContainerBinding idFansContainerFl;

  @NonNull
  public final MicoImageView idFeedbackOptMiv;

  @NonNull
  public final LiveFixedToolbar idFixedToolbar;

  @NonNull
  public final MicoImageView idIncomeOptMiv;

  @NonNull
  public final ImageView idMeBackgroundIv;

  @NonNull
  public final LinearLayout idMeFansnumLl;

  @NonNull
  public final MicoTextView idMeFollowerNumTv;

  @NonNull
  public final MicoTextView idMeFollowingNumTv;

  @NonNull
  public final LinearLayout idMeFollownumLl;

  @NonNull
  public final MicoTextView idMeFriendsNumTv;

  @NonNull
  public final LinearLayout idMeFriendsnumLl;

  @NonNull
  public final MicoTextView idMeRechargeBtn;

  @NonNull
  public final MeRowLayout idMeRowCoins;

  @NonNull
  public final MeRowLayout idMeRowFamily;

  @NonNull
  public final MeRowLayout idMeRowIncome;

  @NonNull
  public final MeRowLayout idMeRowLiveRecords;

  @NonNull
  public final MeRowLayout idMeRowMedalstore;

  @NonNull
  public final MeRowLayout idMeRowNoble;

  @NonNull
  public final MeRowLayout idMeRowQrcode;

  @NonNull
  public final MeRowLayout idMeRowService;

  @NonNull
  public final MeRowLayout idMeRowSetting;

  @NonNull
  public final MeRowLayout idMeRowShopmall;

  @NonNull
  public final MeRowLayout idMeRowTask;

  @NonNull
  public final MeRowLayout idMeRowTopfans;

  @NonNull
  public final MeRowLayout idMeRowUserlevel;

  @NonNull
  public final MicoTextView idMedalNumTv;

  @NonNull
  public final RelativeLayout idMsgShowBtn;

  @NonNull
  public final MultiStatusImageView idMsgShowIv;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View idMsgUnreadTipsIv;

  @NonNull
  public final MicoImageView idOfficialIndicatorIv;

  @NonNull
  public final ImageView idProfileMeEditTip;

  @NonNull
  public final MicoImageView idRechargeOptMiv;

  @NonNull
  public final NestedScrollView idScrollNsv;

  @NonNull
  public final ImageView idSettingTipsIv;

  @NonNull
  public final MicoImageView idShopmallOptMiv;

  @NonNull
  public final TitleActionView idTbActionChristmasAnim;

  @NonNull
  public final MicoImageView idUserAvatarIv;

  @NonNull
  public final LiveLevelImageView idUserLevelView;

  @NonNull
  public final MicoTextView idUserNameTv;

  @NonNull
  public final LiveUserIdView idUseridView;

  @NonNull
  public final LinearLayout idUserinfoContainerLl;

  /**
   * Binding of the layout included under id include_user_gender_age. Like idFansContainerFl, it is
   * built by that binding's own bind from the included root view.
   */
  @NonNull
  public final IncludeUserGenderAgeBinding includeUserGenderAge;

  @NonNull
  public final MeRowLayout settingHotActivitiesLv;

  @NonNull
  public final SnowView snowView;

  @NonNull
  public final MicoTextView textNewMedal;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores its arguments
   * unchanged and does no checks, relying on bind having rejected every null beforehand. The
   * parameter order must match the argument order in bind's final call. Many adjacent parameters
   * share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentKittyMeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flIncomeExtra,
      @NonNull FrameLayout flRechargeExtra, @NonNull MicoTextView idCoinDiscountTv,
      @NonNull MicoTextView idCoinNumTv, @NonNull ImageView idDailyTaskTipsIv,
      @NonNull MicoTextView idDiamondNumTv,
      @NonNull LayoutFansAvatarContainerBinding idFansContainerFl,
      @NonNull MicoImageView idFeedbackOptMiv, @NonNull LiveFixedToolbar idFixedToolbar,
      @NonNull MicoImageView idIncomeOptMiv, @NonNull ImageView idMeBackgroundIv,
      @NonNull LinearLayout idMeFansnumLl, @NonNull MicoTextView idMeFollowerNumTv,
      @NonNull MicoTextView idMeFollowingNumTv, @NonNull LinearLayout idMeFollownumLl,
      @NonNull MicoTextView idMeFriendsNumTv, @NonNull LinearLayout idMeFriendsnumLl,
      @NonNull MicoTextView idMeRechargeBtn, @NonNull MeRowLayout idMeRowCoins,
      @NonNull MeRowLayout idMeRowFamily, @NonNull MeRowLayout idMeRowIncome,
      @NonNull MeRowLayout idMeRowLiveRecords, @NonNull MeRowLayout idMeRowMedalstore,
      @NonNull MeRowLayout idMeRowNoble, @NonNull MeRowLayout idMeRowQrcode,
      @NonNull MeRowLayout idMeRowService, @NonNull MeRowLayout idMeRowSetting,
      @NonNull MeRowLayout idMeRowShopmall, @NonNull MeRowLayout idMeRowTask,
      @NonNull MeRowLayout idMeRowTopfans, @NonNull MeRowLayout idMeRowUserlevel,
      @NonNull MicoTextView idMedalNumTv, @NonNull RelativeLayout idMsgShowBtn,
      @NonNull MultiStatusImageView idMsgShowIv, @NonNull View idMsgUnreadTipsIv,
      @NonNull MicoImageView idOfficialIndicatorIv, @NonNull ImageView idProfileMeEditTip,
      @NonNull MicoImageView idRechargeOptMiv, @NonNull NestedScrollView idScrollNsv,
      @NonNull ImageView idSettingTipsIv, @NonNull MicoImageView idShopmallOptMiv,
      @NonNull TitleActionView idTbActionChristmasAnim, @NonNull MicoImageView idUserAvatarIv,
      @NonNull LiveLevelImageView idUserLevelView, @NonNull MicoTextView idUserNameTv,
      @NonNull LiveUserIdView idUseridView, @NonNull LinearLayout idUserinfoContainerLl,
      @NonNull IncludeUserGenderAgeBinding includeUserGenderAge,
      @NonNull MeRowLayout settingHotActivitiesLv, @NonNull SnowView snowView,
      @NonNull MicoTextView textNewMedal) {
    this.rootView = rootView;
    this.flIncomeExtra = flIncomeExtra;
    this.flRechargeExtra = flRechargeExtra;
    this.idCoinDiscountTv = idCoinDiscountTv;
    this.idCoinNumTv = idCoinNumTv;
    this.idDailyTaskTipsIv = idDailyTaskTipsIv;
    this.idDiamondNumTv = idDiamondNumTv;
    this.idFansContainerFl = idFansContainerFl;
    this.idFeedbackOptMiv = idFeedbackOptMiv;
    this.idFixedToolbar = idFixedToolbar;
    this.idIncomeOptMiv = idIncomeOptMiv;
    this.idMeBackgroundIv = idMeBackgroundIv;
    this.idMeFansnumLl = idMeFansnumLl;
    this.idMeFollowerNumTv = idMeFollowerNumTv;
    this.idMeFollowingNumTv = idMeFollowingNumTv;
    this.idMeFollownumLl = idMeFollownumLl;
    this.idMeFriendsNumTv = idMeFriendsNumTv;
    this.idMeFriendsnumLl = idMeFriendsnumLl;
    this.idMeRechargeBtn = idMeRechargeBtn;
    this.idMeRowCoins = idMeRowCoins;
    this.idMeRowFamily = idMeRowFamily;
    this.idMeRowIncome = idMeRowIncome;
    this.idMeRowLiveRecords = idMeRowLiveRecords;
    this.idMeRowMedalstore = idMeRowMedalstore;
    this.idMeRowNoble = idMeRowNoble;
    this.idMeRowQrcode = idMeRowQrcode;
    this.idMeRowService = idMeRowService;
    this.idMeRowSetting = idMeRowSetting;
    this.idMeRowShopmall = idMeRowShopmall;
    this.idMeRowTask = idMeRowTask;
    this.idMeRowTopfans = idMeRowTopfans;
    this.idMeRowUserlevel = idMeRowUserlevel;
    this.idMedalNumTv = idMedalNumTv;
    this.idMsgShowBtn = idMsgShowBtn;
    this.idMsgShowIv = idMsgShowIv;
    this.idMsgUnreadTipsIv = idMsgUnreadTipsIv;
    this.idOfficialIndicatorIv = idOfficialIndicatorIv;
    this.idProfileMeEditTip = idProfileMeEditTip;
    this.idRechargeOptMiv = idRechargeOptMiv;
    this.idScrollNsv = idScrollNsv;
    this.idSettingTipsIv = idSettingTipsIv;
    this.idShopmallOptMiv = idShopmallOptMiv;
    this.idTbActionChristmasAnim = idTbActionChristmasAnim;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserLevelView = idUserLevelView;
    this.idUserNameTv = idUserNameTv;
    this.idUseridView = idUseridView;
    this.idUserinfoContainerLl = idUserinfoContainerLl;
    this.includeUserGenderAge = includeUserGenderAge;
    this.settingHotActivitiesLv = settingHotActivitiesLv;
    this.snowView = snowView;
    this.textNewMedal = textNewMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKittyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKittyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then serves only to build
    // the root's layout parameters, and the returned view is the layout root rather than the
    // parent. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_kitty_me, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If bind throws because the layout lacks a required id, an
    // attached root remains in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKittyMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The label shares its name with the String declared after the block. Labels and local
    // variables live in separate namespaces in Java, so the two do not clash.
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one here is
      // reported. For example, if both fl_income_extra and snowView were absent, the break would
      // happen at this step with id still holding R.id.fl_income_extra.
      id = R.id.fl_income_extra;
      FrameLayout flIncomeExtra = rootView.findViewById(id);
      if (flIncomeExtra == null) {
        break missingId;
      }

      id = R.id.fl_recharge_extra;
      FrameLayout flRechargeExtra = rootView.findViewById(id);
      if (flRechargeExtra == null) {
        break missingId;
      }

      id = R.id.id_coin_discount_tv;
      MicoTextView idCoinDiscountTv = rootView.findViewById(id);
      if (idCoinDiscountTv == null) {
        break missingId;
      }

      id = R.id.id_coin_num_tv;
      MicoTextView idCoinNumTv = rootView.findViewById(id);
      if (idCoinNumTv == null) {
        break missingId;
      }

      id = R.id.id_daily_task_tips_iv;
      ImageView idDailyTaskTipsIv = rootView.findViewById(id);
      if (idDailyTaskTipsIv == null) {
        break missingId;
      }

      id = R.id.id_diamond_num_tv;
      MicoTextView idDiamondNumTv = rootView.findViewById(id);
      if (idDiamondNumTv == null) {
        break missingId;
      }

      id = R.id.id_fans_container_fl;
      // Requested as a plain View because the field stores a nested binding built from this view,
      // not the view itself.
      View idFansContainerFl = rootView.findViewById(id);
      if (idFansContainerFl == null) {
        break missingId;
      }
      // Delegates to LayoutFansAvatarContainerBinding.bind with the included root, so views inside
      // the include are resolved relative to it. This runs before any of the lookups that follow,
      // so whatever that call does with an incomplete include happens before they are tried.
      LayoutFansAvatarContainerBinding bindingIdFansContainerFl = LayoutFansAvatarContainerBinding.bind(idFansContainerFl);

      id = R.id.id_feedback_opt_miv;
      MicoImageView idFeedbackOptMiv = rootView.findViewById(id);
      if (idFeedbackOptMiv == null) {
        break missingId;
      }

      id = R.id.id_fixed_toolbar;
      LiveFixedToolbar idFixedToolbar = rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = R.id.id_income_opt_miv;
      MicoImageView idIncomeOptMiv = rootView.findViewById(id);
      if (idIncomeOptMiv == null) {
        break missingId;
      }

      id = R.id.id_me_background_iv;
      ImageView idMeBackgroundIv = rootView.findViewById(id);
      if (idMeBackgroundIv == null) {
        break missingId;
      }

      id = R.id.id_me_fansnum_ll;
      LinearLayout idMeFansnumLl = rootView.findViewById(id);
      if (idMeFansnumLl == null) {
        break missingId;
      }

      id = R.id.id_me_follower_num_tv;
      MicoTextView idMeFollowerNumTv = rootView.findViewById(id);
      if (idMeFollowerNumTv == null) {
        break missingId;
      }

      id = R.id.id_me_following_num_tv;
      MicoTextView idMeFollowingNumTv = rootView.findViewById(id);
      if (idMeFollowingNumTv == null) {
        break missingId;
      }

      id = R.id.id_me_follownum_ll;
      LinearLayout idMeFollownumLl = rootView.findViewById(id);
      if (idMeFollownumLl == null) {
        break missingId;
      }

      id = R.id.id_me_friends_num_tv;
      MicoTextView idMeFriendsNumTv = rootView.findViewById(id);
      if (idMeFriendsNumTv == null) {
        break missingId;
      }

      id = R.id.id_me_friendsnum_ll;
      LinearLayout idMeFriendsnumLl = rootView.findViewById(id);
      if (idMeFriendsnumLl == null) {
        break missingId;
      }

      id = R.id.id_me_recharge_btn;
      MicoTextView idMeRechargeBtn = rootView.findViewById(id);
      if (idMeRechargeBtn == null) {
        break missingId;
      }

      id = R.id.id_me_row_coins;
      MeRowLayout idMeRowCoins = rootView.findViewById(id);
      if (idMeRowCoins == null) {
        break missingId;
      }

      id = R.id.id_me_row_family;
      MeRowLayout idMeRowFamily = rootView.findViewById(id);
      if (idMeRowFamily == null) {
        break missingId;
      }

      id = R.id.id_me_row_income;
      MeRowLayout idMeRowIncome = rootView.findViewById(id);
      if (idMeRowIncome == null) {
        break missingId;
      }

      id = R.id.id_me_row_live_records;
      MeRowLayout idMeRowLiveRecords = rootView.findViewById(id);
      if (idMeRowLiveRecords == null) {
        break missingId;
      }

      id = R.id.id_me_row_medalstore;
      MeRowLayout idMeRowMedalstore = rootView.findViewById(id);
      if (idMeRowMedalstore == null) {
        break missingId;
      }

      id = R.id.id_me_row_noble;
      MeRowLayout idMeRowNoble = rootView.findViewById(id);
      if (idMeRowNoble == null) {
        break missingId;
      }

      id = R.id.id_me_row_qrcode;
      MeRowLayout idMeRowQrcode = rootView.findViewById(id);
      if (idMeRowQrcode == null) {
        break missingId;
      }

      id = R.id.id_me_row_service;
      MeRowLayout idMeRowService = rootView.findViewById(id);
      if (idMeRowService == null) {
        break missingId;
      }

      id = R.id.id_me_row_setting;
      MeRowLayout idMeRowSetting = rootView.findViewById(id);
      if (idMeRowSetting == null) {
        break missingId;
      }

      id = R.id.id_me_row_shopmall;
      MeRowLayout idMeRowShopmall = rootView.findViewById(id);
      if (idMeRowShopmall == null) {
        break missingId;
      }

      id = R.id.id_me_row_task;
      MeRowLayout idMeRowTask = rootView.findViewById(id);
      if (idMeRowTask == null) {
        break missingId;
      }

      id = R.id.id_me_row_topfans;
      MeRowLayout idMeRowTopfans = rootView.findViewById(id);
      if (idMeRowTopfans == null) {
        break missingId;
      }

      id = R.id.id_me_row_userlevel;
      MeRowLayout idMeRowUserlevel = rootView.findViewById(id);
      if (idMeRowUserlevel == null) {
        break missingId;
      }

      id = R.id.id_medal_num_tv;
      MicoTextView idMedalNumTv = rootView.findViewById(id);
      if (idMedalNumTv == null) {
        break missingId;
      }

      id = R.id.id_msg_show_btn;
      RelativeLayout idMsgShowBtn = rootView.findViewById(id);
      if (idMsgShowBtn == null) {
        break missingId;
      }

      id = R.id.id_msg_show_iv;
      MultiStatusImageView idMsgShowIv = rootView.findViewById(id);
      if (idMsgShowIv == null) {
        break missingId;
      }

      id = R.id.id_msg_unread_tips_iv;
      // Requested as View, so whatever view type carries this id is accepted without a cast
      // failure.
      View idMsgUnreadTipsIv = rootView.findViewById(id);
      if (idMsgUnreadTipsIv == null) {
        break missingId;
      }

      id = R.id.id_official_indicator_iv;
      MicoImageView idOfficialIndicatorIv = rootView.findViewById(id);
      if (idOfficialIndicatorIv == null) {
        break missingId;
      }

      id = R.id.id_profile_me_edit_tip;
      ImageView idProfileMeEditTip = rootView.findViewById(id);
      if (idProfileMeEditTip == null) {
        break missingId;
      }

      id = R.id.id_recharge_opt_miv;
      MicoImageView idRechargeOptMiv = rootView.findViewById(id);
      if (idRechargeOptMiv == null) {
        break missingId;
      }

      id = R.id.id_scroll_nsv;
      NestedScrollView idScrollNsv = rootView.findViewById(id);
      if (idScrollNsv == null) {
        break missingId;
      }

      id = R.id.id_setting_tips_iv;
      ImageView idSettingTipsIv = rootView.findViewById(id);
      if (idSettingTipsIv == null) {
        break missingId;
      }

      id = R.id.id_shopmall_opt_miv;
      MicoImageView idShopmallOptMiv = rootView.findViewById(id);
      if (idShopmallOptMiv == null) {
        break missingId;
      }

      id = R.id.id_tb_action_christmas_anim;
      TitleActionView idTbActionChristmasAnim = rootView.findViewById(id);
      if (idTbActionChristmasAnim == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_iv;
      MicoImageView idUserAvatarIv = rootView.findViewById(id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.id_user_level_view;
      LiveLevelImageView idUserLevelView = rootView.findViewById(id);
      if (idUserLevelView == null) {
        break missingId;
      }

      id = R.id.id_user_name_tv;
      MicoTextView idUserNameTv = rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = R.id.id_userid_view;
      LiveUserIdView idUseridView = rootView.findViewById(id);
      if (idUseridView == null) {
        break missingId;
      }

      id = R.id.id_userinfo_container_ll;
      LinearLayout idUserinfoContainerLl = rootView.findViewById(id);
      if (idUserinfoContainerLl == null) {
        break missingId;
      }

      id = R.id.include_user_gender_age;
      // Looked up as a plain View for the same reason as id_fans_container_fl: the field keeps a
      // binding, not this view.
      View includeUserGenderAge = rootView.findViewById(id);
      if (includeUserGenderAge == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view. Its children are then reached
      // through bindingIncludeUserGenderAge rather than through lookups on rootView.
      IncludeUserGenderAgeBinding bindingIncludeUserGenderAge = IncludeUserGenderAgeBinding.bind(includeUserGenderAge);

      id = R.id.setting_hot_activities_lv;
      MeRowLayout settingHotActivitiesLv = rootView.findViewById(id);
      if (settingHotActivitiesLv == null) {
        break missingId;
      }

      id = R.id.snowView;
      SnowView snowView = rootView.findViewById(id);
      if (snowView == null) {
        break missingId;
      }

      id = R.id.text_new_medal;
      MicoTextView textNewMedal = rootView.findViewById(id);
      if (textNewMedal == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The cast requires the
      // layout root to be a FrameLayout. Arguments follow the constructor's parameter order
      // exactly, with the two included layouts passed as their bindings.
      return new FragmentKittyMeBinding((FrameLayout) rootView, flIncomeExtra, flRechargeExtra,
          idCoinDiscountTv, idCoinNumTv, idDailyTaskTipsIv, idDiamondNumTv, bindingIdFansContainerFl,
          idFeedbackOptMiv, idFixedToolbar, idIncomeOptMiv, idMeBackgroundIv, idMeFansnumLl,
          idMeFollowerNumTv, idMeFollowingNumTv, idMeFollownumLl, idMeFriendsNumTv, idMeFriendsnumLl,
          idMeRechargeBtn, idMeRowCoins, idMeRowFamily, idMeRowIncome, idMeRowLiveRecords,
          idMeRowMedalstore, idMeRowNoble, idMeRowQrcode, idMeRowService, idMeRowSetting,
          idMeRowShopmall, idMeRowTask, idMeRowTopfans, idMeRowUserlevel, idMedalNumTv, idMsgShowBtn,
          idMsgShowIv, idMsgUnreadTipsIv, idOfficialIndicatorIv, idProfileMeEditTip, idRechargeOptMiv,
          idScrollNsv, idSettingTipsIv, idShopmallOptMiv, idTbActionChristmasAnim, idUserAvatarIv,
          idUserLevelView, idUserNameTv, idUseridView, idUserinfoContainerLl,
          bindingIncludeUserGenderAge, settingHotActivitiesLv, snowView, textNewMedal);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    // getResourceName gives a name of the form package:type/entry. For example, the name ends in
    // id/fl_recharge_extra when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the failure points at the layout id during
    // binding rather than at a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
