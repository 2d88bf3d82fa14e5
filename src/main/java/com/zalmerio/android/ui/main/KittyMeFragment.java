/*
 * Drives the current user's "me" page on top of BaseMeFragment. Once the view binding exists it
 * fills the profile header, counters, tips and banners, and on each resume it refreshes balances
 * and tips. Bus events redraw only the item they concern. Two network requests, the live rank list
 * and the coin discount, are started by loadData and answered later by handlers that drop results
 * not tagged with this page. Those handlers set liveRankState and discountState, so a request is
 * sent again only if it never ran or failed. Clicks arrive through onClick(View, int) and are
 * routed by id to links, activities or routers.
 */
package com.zalmerio.android.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.okhttp.utils.BaseResult;
import base.sys.link.LinkOpener;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipEvent;
import base.sys.stat.bigdata.ProfileSourceType;
import base.sys.utils.PrefUtils;
import base.widget.activity.BaseActivity;
import base.widget.toolbar.ToolbarUtils;

import com.zalmerio.android.ProfileActivity;
import com.zalmerio.android.databinding.FragmentKittyMeBinding;
import com.zalmerio.android.effect.SnowHelper;
import com.zalmerio.android.helper.UnreadTipHelper;
import com.zalmerio.android.ui.contact.ContactsActivity;
import com.zalmerio.android.ui.main.mine.BaseMeFragment;
import com.zalmerio.android.ui.notification.NotificationActivity;
import com.zalmerio.android.ui.setting.SettingActivity;
import com.live.common.old.task.event.TaskUpdateEvent;
import com.live.util.FamilyConfig;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.event.MDUpdateMeExtendEvent;
import com.lanvalix.data.user.event.MDUpdateMeExtendType;
import com.lanvalix.data.user.event.MDUpdateUserType;
import com.lanvalix.data.user.event.UserEventLog;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedal.UserMedalType;
import com.lanvalix.md.chat.event.ChattingEvent;
import com.lanvalix.md.chat.event.ChattingEventListener;
import com.lanvalix.md.chat.event.ChattingEventType;
import com.lanvalix.md.noble.NobleCenterActivity;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.router.FamilyRouter;
import com.lanvalix.router.MDQRManager;
import com.lanvalix.router.MedalRouter;
import com.lanvalix.router.ShopRouter;
import com.lanvalix.router.WalletRouter;
import com.lanvalix.webpay.handler.PayDiscountHandler;

import event.bus.annotation.EventSubscribe;

import core.common.log.Logger;
import lib.app.router.ServiceRouter;
import lib.pay.api.discount.DiscountApi;

import app.statusbar.StatusBarUtils;
import widget.ui.view.SnowView;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Implements ChattingEventListener so that the ChattingListener built in BaseMeFragment.onCreate
 * can deliver chat events to onChattingEvent.
 */
public class KittyMeFragment extends BaseMeFragment implements ChattingEventListener {
    // load states of the live rank and discount requests
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    /**
     * Failure state: loadData treats it like STATE_NONE and requests again.
     */
    private static final int STATE_NET_ERROR = 2;
    /**
     * Reached only after a successful result; from then on loadData sends no further request for
     * that call in this fragment instance.
     */
    private static final int STATE_DATA = 3;

    /**
     * While either state is STATE_LOADING, loadData sends no duplicate request for that call.
     */
    private int liveRankState = STATE_NONE;
    private int discountState = STATE_NONE;
    /**
     * Snow overlay attached in onViewBindingCreated; onPause checks it for null before stopping
     * its animation.
     */
    private SnowView snowView;

    @Override
    protected void onViewBindingCreated(@NonNull FragmentKittyMeBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // The base class wires the scroll detector and click listeners before this fragment fills
        // the views.
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        snowView = SnowHelper.attachSnowView((BaseActivity) getActivity(), binding.getRoot());
        refreshUserInfo();
        updateItems(ITEM_FOLLOW_COUNT, ITEM_FRIENDS_COUNT, ITEM_FAN_COUNT, ITEM_DIAMOND, ITEM_COIN, ITEM_MEDAL_NUM);
        updateTips(TIPS_SETTINGS, TIPS_TASK_CENTER);
        updateBanners(BANNER_COIN, BANNER_INCOME, BANNER_SHOPMALL, BANNER_FEEDBACK, BANNER_HOT_ACTIVITIES);
        // The fans row starts with no rank users; onLiveRankAllHandler later passes the received
        // list.
        setFansAvatars(null);

        // onResume repeats this check, so a change in FamilyConfig is picked up when the page
        // comes back.
        ViewVisibleUtils.setVisibleGone(binding.idMeRowFamily, FamilyConfig.isEnabled());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same status bar color that applyToolbarStyle(false) sets for the unscrolled state.
        StatusBarUtils.setStatusBarColor(getActivity(), -12140294);

        // Unread badge is drawn once here; onChattingEvent redraws it on later chat changes.
        UnreadTipHelper.refresh(getViewBinding().idMsgUnreadTipsIv);

        // First attempt at both requests; later retries go through loadIfVisible.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentKittyMeBinding binding = getViewBinding();
        // View refresh is skipped when no binding is available, but the load check below still
        // runs.
        if (ObjectUtils.isNotNull(binding)) {
            // Only the id and balances are reread here; follow, friend and fan counts wait for a
            // RelationCountUpdate event.
            updateItems(ITEM_USER_ID, ITEM_DIAMOND, ITEM_COIN);
            updateTip(TIPS_SETTINGS);
            ViewVisibleUtils.setVisibleGone(binding.idMeRowFamily, FamilyConfig.isEnabled());
        }

        // Retries unstarted or failed requests only when the page is not hidden.
        loadIfVisible(isHidden());
    }

    @EventSubscribe
    public void onPayDiscountResult(PayDiscountHandler.Result result) {
        // Results carry the sender tag of the request, so replies to other pages' requests are
        // ignored.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // A failed result becomes STATE_NET_ERROR so the next loadData retries; success stops
        // further discount requests.
        discountState = result.flag ? STATE_DATA : STATE_NET_ERROR;
        // On failure null is passed, which showCoinDiscount turns into empty content.
        showCoinDiscount(result.flag ? result.discountRsp : null);
    }

    @EventSubscribe
    public void onRelationCountGet(ApiRelationService.RelationCountUpdate update) {
        // The event's content is not used; updateItem rereads the three counts from RelationPrefs.
        updateItems(ITEM_FOLLOW_COUNT, ITEM_FRIENDS_COUNT, ITEM_FAN_COUNT);
    }

    @EventSubscribe
    public void onLiveRankAllHandler(LiveRankAllHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            liveRankState = STATE_DATA;
            setFansAvatars(result.getLiveRankUsers());
            return;
        }

        // The fans row keeps whatever it showed; the next resume or unhide sends the request
        // again.
        liveRankState = STATE_NET_ERROR;
    }

    @EventSubscribe
    public void handleTaskUpdateEvent(TaskUpdateEvent event) {
        BaseResult result = event.result;
        // Only a non-null, successful task result refreshes the task center tip.
        if (ObjectUtils.nonNull(result) && result.flag) {
            updateTip(TIPS_TASK_CENTER);
        }
    }

    @EventSubscribe
    public void updateNewMedal(UpdateTipEvent event) {
        if (event.hasType(MDUpdateTipType.TIP_NEW_MEDAL)) {
            // ITEM_MEDAL decides whether the new-medal marker or the medal count is shown.
            updateItem(ITEM_MEDAL);
        }
    }

    @EventSubscribe
    public void onUpdateExtendMeEvent(MDUpdateMeExtendEvent event) {
        // Checked as else-if: when isUpdate is true for both types, only the medal count is
        // refreshed and the level is not.
        if (event.isUpdate(MDUpdateMeExtendType.USER_ME_MEDAL_UPDATE)) {
            UserEventLog.log("KittyMeFragement onUpdateExtendMeEvent:" + MDUpdateMeExtendType.USER_ME_MEDAL_UPDATE);
            updateItem(ITEM_MEDAL_NUM);
        } else if (event.isUpdate(MDUpdateMeExtendType.USER_ME_GRADE_UPDATE)) {
            updateItem(ITEM_LEVEL);
        }
    }

    //刷新用户信息
    @EventSubscribe
    public void onUserInfoUpdateEvent(UserUpdateEvent event) {
        UserInfo userInfo = CurrentUserProvider.getUser();
        FragmentKittyMeBinding binding = getViewBinding();
        if (ObjectUtils.isNull(userInfo) && ProfileSourceHelper.isMe(event.getUid())) {
            return;
        }
        if (ObjectUtils.isNull(binding)) {
            return;
        }
        // Each reported type is handled in turn; types other than name and avatar are ignored.
        for (MDUpdateUserType type : event.getTypes()) {
            switch (type) {
                case USER_NAME_UPDATE:
                    updateUserInfoItem(ITEM_USERNAME, userInfo);
                    // The toolbar shows the name only in the scrolled style, so the new name is
                    // copied into the title only then; otherwise applyToolbarStyle(true) copies it
                    // when the user scrolls up.
                    if (scrolled) {
                        ToolbarUtils.setTitle(binding.idFixedToolbar, binding.idUserNameTv.getText());
                    }
                    break;
                case USER_AVATAR_UPDATE:
                    updateUserInfoItem(ITEM_USERAVATAR, userInfo);
                    break;
            }
        }
    }

    @Override
    public void onChattingEvent(ChattingEvent event) {
        ChattingEventType type = event.type;
        Logger.debug("onChattingEvent:" + type + "," + getPageTag());
        // Only zeroing, receiving and conversation updates redraw the unread badge; other types
        // are just logged.
        if (ChattingEventType.SET_ZERO == type || ChattingEventType.RECEIVE == type
                || ChattingEventType.CONV_UPDATE == type) {
            FragmentKittyMeBinding binding = getViewBinding();
            if (ObjectUtils.isNotNull(binding)) {
                UnreadTipHelper.refresh(binding.idMsgUnreadTipsIv);
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        String url;
        // Each case value is matched against the id passed in for the clicked view.
        switch (id) {
            // views whose tag holds a link
            case 2131297352:
            case 2131297949:
            case 2131298045:
            case 2131299356:
                // updateBanner stores banner links as view tags; an empty tag opens nothing.
                url = ViewUtil.getViewTag(v, String.class);
                if (ObjectUtils.isNotEmptyString(url)) {
                    LinkOpener.open(getActivity(), url);
                }
                break;
            case 2131297628:
                // The three contact rows open ContactsActivity with 2, 1 or 0 respectively.
                ContactsActivity.start(getActivity(), 2);
                break;
            case 2131297631:
                ContactsActivity.start(getActivity(), 1);
                break;
            case 2131297633:
                ContactsActivity.start(getActivity(), 0);
                break;
            case 2131297634:
            case 2131297635:
                // Both ids open the same pay entry with argument 1.
                JustPay.from(1).start(getActivity());
                break;
            case 2131297636:
                FamilyRouter.openFamily(getActivity());
                break;
            case 2131297637:
                WalletRouter.open(getActivity());
                break;
            case 2131297638:
                MedalRouter.openLiveRecords(getActivity());
                break;
            case 2131297639:
                MedalRouter.openMedalType(getActivity(), UserMedalType.ACHIEVEMENT);
                break;
            case 2131297640:
                // Intents built here go through startActivityIfAlive, so nothing starts when the
                // fragment has no activity.
                startActivityIfAlive(NobleCenterActivity.newIntent(getContext()));
                break;
            case 2131297641:
                MDQRManager.openPersonPage(getActivity());
                break;
            case 2131297642:
                ServiceRouter.openService(getActivity());
                break;
            case 2131297643:
                // Clears the settings tip event only while the gift-download tag is set, the same
                // condition updateTip uses to show idSettingTipsIv.
                if (PrefUtils.isTagSet("TAG_GIFT_DOWNLOAD_ALL_TIPS")) {
                    UpdateTipEvent.clear(MDUpdateTipType.TIP_SETTINGS);
                }
                startActivityIfAlive(SettingActivity.newIntent(getContext()));
                break;
            case 2131297644:
                ShopRouter.open(getActivity());
                break;
            case 2131297645:
                MedalRouter.openTaskCenter(getActivity());
                break;
            case 2131297646:
                MedalRouter.openTopFans(getActivity(), ProfileSourceHelper.getMeUid(), 1);
                break;
            case 2131297647:
                MedalRouter.openUserLevel(getActivity(), 1);
                break;
            case 2131297691:
                startActivityIfAlive(NotificationActivity.newIntent(getContext()));
                break;
            case 2131298303:
                ProfileActivity.openProfile(getActivity(), ProfileSourceHelper.getMeUid(), ProfileSourceType.UNKNOWN);
                break;
            default:
                break;
        }
    }

    /**
     * getActivity() returns null once the fragment is detached, so the intent is dropped in that
     * case instead of being started.
     */
    private void startActivityIfAlive(Intent intent) {
        Activity activity = getActivity();
        if (ObjectUtils.isNotNull(activity)) {
            activity.startActivity(intent);
        }
    }

    /**
     * Fragment是否处于前台的一种状态通知
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loads when the fragment becomes visible while resumed; becoming hidden loads nothing.
        loadIfVisible(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The snow animation is stopped when the page pauses and is not restarted here.
        if (ObjectUtils.isNotNull(snowView)) {
            snowView.stopAnimationNow();
        }
    }


    private void loadData() {
        // NONE and NET_ERROR both trigger a request; LOADING and DATA skip it, so repeated resumes
        // do not stack requests.
        if (liveRankState == STATE_NONE || liveRankState == STATE_NET_ERROR) {
            liveRankState = STATE_LOADING;
            // The page tag goes with the request so onLiveRankAllHandler can keep only replies to
            // this page.
            ApiLiveService.getLiveRankAll(getPageTag(), ProfileSourceHelper.getMeUid());
        }

        if (discountState == STATE_NONE || discountState == STATE_NET_ERROR) {
            discountState = STATE_LOADING;
            // Tagged the same way, for the check in onPayDiscountResult.
            DiscountApi.requestDiscount(getPageTag());
        }
    }

    private void loadIfVisible(boolean hidden) {
        // Needs both conditions: onHiddenChanged(false) while paused loads nothing, and the next
        // onResume, passing isHidden(), loads instead.
        if (!hidden && isResumed()) {
            loadData();
        }
    }
}
