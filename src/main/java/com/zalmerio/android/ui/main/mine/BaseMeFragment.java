/*
 * Shared base for the "me" page. It owns the FragmentKittyMeBinding, wires click and scroll
 * handling once the binding is created, and offers keyed refresh methods that subclasses call to
 * redraw one part of the page from local stores and settings. Items, banners and tips are picked
 * by int keys whose values overlap across groups, so each key means something only to its own
 * method. The refresh methods return quietly when the binding is null. A chat listener is
 * registered in onCreate and unregistered in onDestroy, and the scroll callback switches the
 * toolbar between a plain and a titled style, remembered in scrolled.
 */
package com.zalmerio.android.ui.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ArrayUtils;
import base.common.utils.DensityUtils;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.syncbox.model.live.rank.LiveRankUser;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;
import base.sys.settings.SettingsUtil;
import base.sys.settings.TopupConfig;
import base.sys.utils.PrefUtils;
import base.sys.utils.RelationPrefs;
import base.widget.fragment.BaseViewBindingFragment;
import base.widget.toolbar.ToolbarUtils;

import com.zalmerio.android.databinding.FragmentKittyMeBinding;
import com.live.common.old.task.TaskManager;
import com.lanvalix.store.me.profile.MeProfileStore;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserIdInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.library.pay.mico.utils.DiscountRsp;
import com.lanvalix.md.chat.event.ChatEventBus;
import com.lanvalix.md.chat.event.ChattingEventListener;
import com.lanvalix.md.chat.event.ChattingEventReceiver;
import com.lanvalix.md.chat.event.ChattingListener;
import com.lanvalix.md.user.avatar.UserAvatarLoader;

import core.common.log.Logger;
import app.statusbar.StatusBarUtils;
import app.ui.click.ClickHelper;
import app.ui.click.ClickListener;
import lib.image.loader.AnimationUtils2;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;

import java.util.List;

import com.live.util.LevelUtils;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewScrollDetector;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * onClick(View) forwards every click to ClickHelper.dispatchClick; subclasses handle view ids in
 * onClick(View, int).
 */
public abstract class BaseMeFragment extends BaseViewBindingFragment<FragmentKittyMeBinding> implements ChattingEventListener, ClickListener {
    /**
     * ITEM_USERNAME and ITEM_USERAVATAR are handled only by updateUserInfoItem; updateItem ignores
     * them. ITEM_USERNAME has the same value as TIPS_TASK_CENTER.
     */
    protected static final int ITEM_USERNAME = 100;
    protected static final int ITEM_USERAVATAR = 101;
    protected static final int ITEM_USER_ID = 102;
    protected static final int ITEM_COIN = 103;
    protected static final int ITEM_DIAMOND = 104;
    /**
     * Values 1 to 6 are reused by the BANNER_ and TIPS_ keys in their own switches, so a key must
     * go to its own update method.
     */
    protected static final int ITEM_LEVEL = 1;
    protected static final int ITEM_FRIENDS_COUNT = 2;
    protected static final int ITEM_FOLLOW_COUNT = 3;
    protected static final int ITEM_FAN_COUNT = 4;
    protected static final int ITEM_MEDAL_NUM = 5;
    protected static final int ITEM_MEDAL = 6;
    /**
     * BANNER_ keys are read only by updateBanner.
     */
    protected static final int BANNER_COIN = 1;
    protected static final int BANNER_INCOME = 2;
    protected static final int BANNER_SHOPMALL = 3;
    protected static final int BANNER_FEEDBACK = 4;
    protected static final int BANNER_HOT_ACTIVITIES = 5;
    /**
     * TIPS_ keys are read only by updateTip.
     */
    protected static final int TIPS_SETTINGS = 1;
    protected static final int TIPS_TASK_CENTER = 100;

    private ChattingListener chattingListener;
    private ChattingEventReceiver chattingEventReceiver;
    /**
     * Set from scrollUp in the scroll callback; read by onHiddenChanged and by the subclass to
     * decide whether the toolbar shows the user name.
     */
    protected boolean scrolled;
    @Override
    protected void onViewBindingCreated(@NonNull FragmentKittyMeBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        ViewScrollDetector.ScrollDetectCallback detectCallback = new ViewScrollDetector.ScrollDetectCallback() {
            // Converted from 44dp once, when the callback is built, rather than on each query.
            final int detectDistance = DensityUtils.dpToPx(44.0F);
            @Override
            public int getDetectDistance() {
                return detectDistance;
            }
            @Override
            public void onScrollDetectChanged(boolean scrollUp) {
                // Stored before the style is applied, so onHiddenChanged and name updates see the
                // current state.
                BaseMeFragment.this.scrolled = scrollUp;
                applyToolbarStyle(scrollUp);
            }

        };
       // Watches the first child of idScrollNsv, with idScrollNsv itself as the scrolling view.
       ViewScrollDetector.newBuilder(binding.idScrollNsv.getChildAt(0)).setScrollingView(binding.idScrollNsv).setCallback(detectCallback).build();
        // Registers this fragment for every listed view, so all their clicks reach onClick(View)
        // and then the subclass's id switch.
        ViewUtil.setOnClickListener(this, binding.idUserinfoContainerLl, binding.idMeFollownumLl,
                binding.idMeFansnumLl, binding.idMeRechargeBtn,
                 binding.idMeRowTopfans,
                binding.idMeRowNoble,binding.idMeRowShopmall, binding.idMeRowTask, binding.idMeRowUserlevel, binding.idMeRowCoins,
                binding.idMeRowIncome, binding.idMeRowSetting, binding.idMeRowFamily,
                binding.idMeFriendsnumLl,binding.idRechargeOptMiv,
                binding.idIncomeOptMiv, binding.idShopmallOptMiv,
                binding.idMeRowMedalstore,
                binding.idMeRowLiveRecords,
                binding.idMsgShowBtn,
                binding.idMeRowService,
                binding.settingHotActivitiesLv,
                binding.idMeRowQrcode);
    }

    /**
     * Calls updateItem once per key, in the order given; calling with no keys does nothing.
     */
    public final void updateItems(int... keys) {
        if (!ArrayUtils.isEmpty(keys)) {
            for (int key : keys) {
                updateItem(key);
            }
        }
    }

    public final void updateBanners(int... keys) {
        if (!ArrayUtils.isEmpty(keys)) {
            for (int key : keys) {
                updateBanner(key);
            }
        }
    }

    /**
     * Unlike updateItems and updateBanners it is not final, so subclasses may override it.
     */
    public void updateTips(int... keys) {
        if (!ArrayUtils.isEmpty(keys)) {
            for (int key : keys) {
                updateTip(key);
            }
        }
    }

    /**
     * Keys without a case, ITEM_USERNAME and ITEM_USERAVATAR among them, fall through and change
     * nothing.
     */
    public void updateItem(int key) {
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }
        // Shared by the two medal branches.
        int num;
        switch (key) {
            case ITEM_USER_ID:
                UserIdInfo idInfo = MeProfileStore.getUserIdInfo();
                binding.idUseridView.setShowUserIdSuitablyWithPre(idInfo.getUserIdView(), idInfo.isGoldId());
                break;

            case ITEM_COIN:
                // A negative coin balance is clamped to 0, and with the third argument true,
                // setCountText then hides the count.
                long coin = Math.max(0, PayStateUtils.getCoinBalance());
                setCountText(binding.idCoinNumTv, coin, true);
                // hidden while the recharge banner is shown
                ViewVisibleUtils.setVisibleGone(binding.idCoinNumTv, binding.idRechargeOptMiv.getVisibility() != View.VISIBLE);
                break;

            case ITEM_DIAMOND:
                // Not clamped here; setCountText clamps it to 0 anyway.
                long diamond = PayStateUtils.getDiamondBalance();
                setCountText(binding.idDiamondNumTv, diamond, true);
                // Hidden while the income banner is shown, the same way the coin count depends on
                // the recharge banner.
                ViewVisibleUtils.setVisibleGone(binding.idDiamondNumTv, binding.idIncomeOptMiv.getVisibility() != View.VISIBLE);
                break;

            case ITEM_LEVEL:
                UserAvatarLoader.loadLevel(binding.idUserLevelView, MeProfileStore.getUserLevel());
                break;

            case ITEM_FRIENDS_COUNT:
                // Relation counts come from RelationPrefs and, with the third argument false, stay
                // visible even at zero.
                long friendsCount = RelationPrefs.getCount("relation_friend_count");
                setCountText(binding.idMeFriendsNumTv, friendsCount,false);
                break;
            case ITEM_FOLLOW_COUNT:
                long followCount = RelationPrefs.getCount("relation_follow_count");
                setCountText(binding.idMeFollowingNumTv, followCount, false);
                break;

            case ITEM_FAN_COUNT:
                long fanCount = RelationPrefs.getCount("relation_fans_count");
                setCountText(binding.idMeFollowerNumTv, fanCount,false);
                break;

            case ITEM_MEDAL_NUM:
                num = PayStateUtils.getMedalCount();
                // A zero or negative medal count leaves the text empty; this branch does not
                // change visibility.
                TextViewUtils.setText(binding.idMedalNumTv, num > 0 ? String.valueOf(num) : "");
                break;

            case ITEM_MEDAL:
                num = PayStateUtils.getMedalCount();
                int newMedalTips = UpdateTipManager.getTipCount(MDUpdateTipType.TIP_NEW_MEDAL);
                // At most one of the two is visible: for example 2 pending tips show textNewMedal
                // and hide idMedalNumTv, and 0 tips do the reverse.
                ViewVisibleUtils.setVisibleGone(binding.textNewMedal, !ObjectUtils.isZero(newMedalTips));
                ViewVisibleUtils.setVisibleGone(binding.idMedalNumTv, ObjectUtils.isZero(newMedalTips));
                TextViewUtils.setText(binding.idMedalNumTv, num > 0 ? String.valueOf(num) : "");
                break;
        }
    }

    /**
     * Draws only the name or the avatar from the user passed in; other keys do nothing.
     */
    protected void updateUserInfoItem(int key, UserInfo userInfo) {
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }
        switch (key) {
            case ITEM_USERNAME:
                UserAvatarLoader.bindName(userInfo, binding.idUserNameTv);
                break;
            case ITEM_USERAVATAR:
                ImageLoader.loadAvatar(userInfo, ImageSourceType.AVATAR_MID, binding.idUserAvatarIv);
                break;
        }
    }

    protected void setFansAvatars(List<LiveRankUser> rankUsers){
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }
        // The list is handed to the included fans view as is, null included.
        binding.idFansContainerFl.getRoot().setFansAvatars(rankUsers);
    }

    protected void showCoinDiscount(DiscountRsp discountRsp) {
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }

        // A null response becomes empty content, which is what a failed discount request leads to.
        String content = ObjectUtils.isNotNull(discountRsp) ? discountRsp.discountText : "";
        TextViewUtils.setTextOrGone(binding.idCoinDiscountTv, content);
    }

    public void updateBanner(int key) {
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }
        // Each config-driven banner shows only when its TOPUP_CONFIG entry exists. The coin and
        // income banners also swap with their counts: with TOPUP_CONFIG present, idRechargeOptMiv
        // shows and idCoinNumTv hides, and when it is absent the reverse holds.
        switch (key) {
            case BANNER_COIN:
                TopupConfig config = SettingsUtil.getConfig("TOPUP_CONFIG");
                boolean visible = ObjectUtils.nonNull(config);
                ViewVisibleUtils.setVisibleGone(binding.idRechargeOptMiv, visible);
                ViewVisibleUtils.setVisibleGone(binding.idCoinNumTv, !visible);
                if (visible) {
                    // The link is stored as the view tag so click handling can read it back from
                    // the view.
                    ViewUtil.setTag(binding.idRechargeOptMiv, config.getLink());
                    ImageLoader.loadImage(config.getImageUrl(), ImageSourceType.ORIGIN_IMAGE, binding.idRechargeOptMiv);
                }
                break;
            case BANNER_INCOME:
                TopupConfig incomeConfig = SettingsUtil.getConfig("TOPUP_CONFIG_INCOME");
                boolean incomeVisible = ObjectUtils.nonNull(incomeConfig);
                ViewVisibleUtils.setVisibleGone(binding.idIncomeOptMiv, incomeVisible);
                ViewVisibleUtils.setVisibleGone(binding.idDiamondNumTv, !incomeVisible);
                if (incomeVisible) {
                    ViewUtil.setTag(binding.idIncomeOptMiv, incomeConfig.getLink());
                    ImageLoader.loadImage(incomeConfig.getImageUrl(), ImageSourceType.ORIGIN_IMAGE, binding.idIncomeOptMiv);
                }
                break;

            // The shop mall banner has no count beside it, so only its own visibility changes.
            case BANNER_SHOPMALL:
                TopupConfig shopmallConfig = SettingsUtil.getConfig("TOPUP_CONFIG_SHOPMALL");
                boolean shopmallVisible = ObjectUtils.nonNull(shopmallConfig);
                ViewVisibleUtils.setVisibleGone(binding.idShopmallOptMiv, shopmallVisible);
                if (shopmallVisible) {
                    ViewUtil.setTag(binding.idShopmallOptMiv, shopmallConfig.getLink());
                    ImageLoader.loadImage(shopmallConfig.getImageUrl(), ImageSourceType.ORIGIN_IMAGE, binding.idShopmallOptMiv);
                }
                break;
            case BANNER_FEEDBACK:
                // Hidden first, then shown with the animated image only when feedback is enabled.
                ViewVisibleUtils.setVisibleGone(binding.idFeedbackOptMiv, false);
                if (PayStateUtils.isFeedbackEnabled()) {
                    ViewVisibleUtils.setVisibleGone(binding.idFeedbackOptMiv, true);
                    AnimationUtils2.loadAnimatedImage(2131232907, binding.idFeedbackOptMiv);
                }
                break;
            case BANNER_HOT_ACTIVITIES:
                TopupConfig bannerConfig = SettingsUtil.getConfig("TOPUP_CONFIG_AGGREGATE_BANNER");
                boolean hotActivitiesVisible = ObjectUtils.nonNull(bannerConfig);
                // The hot activities row gets only a link tag; no image is loaded for it.
                ViewVisibleUtils.setVisibleGone(binding.settingHotActivitiesLv, hotActivitiesVisible);
                if (hotActivitiesVisible) {
                    ViewUtil.setTag(binding.settingHotActivitiesLv, bannerConfig.getLink());
                }
                break;
            default:
                break;
        }
    }

    public void updateTip(int key) {
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }
        switch (key) {
            case TIPS_SETTINGS:
                // Shown while the gift-download tag is set; the settings click in KittyMeFragment
                // clears the settings tip event under the same tag.
                ViewVisibleUtils.setVisibleGone(binding.idSettingTipsIv, PrefUtils.isTagSet("TAG_GIFT_DOWNLOAD_ALL_TIPS"));
                break;
            case TIPS_TASK_CENTER:
                // Reads the TaskManager singleton, so it reflects the last task list loaded there.
                ViewVisibleUtils.setVisibleGone(binding.idDailyTaskTipsIv, TaskManager.getInstance().hasNewTask());
                break;
        }
    }

    public void refreshUserInfo() {
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }
        UserInfo userInfo = CurrentUserProvider.getUser();
        UserAvatarLoader.bindName(userInfo, binding.idUserNameTv);
        // Title cleared because the toolbar shows the name only in the scrolled style set by
        // applyToolbarStyle(true).
        ToolbarUtils.setTitle(binding.idFixedToolbar, "");
        binding.includeUserGenderAge.getRoot().setGenderAndAge(userInfo);

        // The level view is made visible before ITEM_LEVEL loads the level into it.
        ViewVisibleUtils.setVisibleGone(binding.idUserLevelView, true);
        updateItems(ITEM_USER_ID, ITEM_LEVEL);
        UserAvatarLoader.loadOfficial(binding.idOfficialIndicatorIv, userInfo);
        ImageLoader.loadAvatar(userInfo, ImageSourceType.AVATAR_MID, binding.idUserAvatarIv);
    }

    private void setCountText(TextView textView, long count, boolean weatherShowZero) {
        // Negative counts are treated as 0 before the hide decision.
        count = Math.max(count, 0);
        /**
         * 为true，代表不显示
         * 为false，代表零显示
         */
        boolean hideZero = weatherShowZero && count <= 0;
        // For example, count -5 with weatherShowZero true becomes 0 and the view is gone, while
        // count 0 with false stays visible and shows LevelUtils.formatCount(0).
        ViewVisibleUtils.setVisibleGone(textView, !hideZero);
        if(! hideZero) {
            TextViewUtils.setText(textView, LevelUtils.formatCount(count));
        }
    }

    protected void applyToolbarStyle(boolean scrollUp) {
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(binding)) {
            return;
        }

        // The scrolled style copies the name into the toolbar title; the unscrolled style clears
        // it and restores the status bar color also used in KittyMeFragment.onViewCreated.
        if (scrollUp) {
            StatusBarUtils.setStatusBarColor(getActivity(), -1);
            ToolbarUtils.setTitle(binding.idFixedToolbar, binding.idUserNameTv.getText());
            binding.idFixedToolbar.setBackgroundColor(-1);
            binding.idMsgShowIv.setImageStatus(true);
        } else {
            StatusBarUtils.setStatusBarColor(getActivity(), -12140294);
            ToolbarUtils.setTitle(binding.idFixedToolbar, "");
            binding.idFixedToolbar.setBackgroundColor(0);
            binding.idMsgShowIv.setImageStatus(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, so chat events can arrive without a binding;
        // the subclass handler checks for null.
        chattingListener = new ChattingListener(this);
        // The receiver is kept so onDestroy can unregister this same instance.
        chattingEventReceiver = ChatEventBus.register(getContext(), chattingListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background image is set each time a view is created.
        ImageLoader2.loadResource(getViewBinding().idMeBackgroundIv, 2131232394);
    }

    @Override
    public void onDestroy() {
        // Any Throwable from unregistering is only logged, so super.onDestroy() still runs.
        try {
            ChatEventBus.unregister(getContext(), chattingEventReceiver);
            chattingEventReceiver = null;
            chattingListener = null;
        } catch (Throwable e) {
            Logger.error(e);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        ClickHelper.dispatchClick(this, v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again while unscrolled, the plain toolbar style and its status bar color are
        // reapplied; while scrolled, the current style is left alone.
        if(!hidden && ! scrolled) {
            applyToolbarStyle(false);
        }
    }
}
