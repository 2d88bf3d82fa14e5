/*
 * Home tab page that hosts the live room lists in a view pager with a tab layout, plus a lazily
 * inflated latest-living guide and a followed-streamer notification bar. onViewBindingCreated
 * reads four tab switches from TabStrategy, builds ChildLiveTabs and HomePagerAdapter from that
 * one reading, binds pager and tabs, and picks the starting tab from the child live type. The
 * guide takes several calls: showLivingLatestGuide first requests rooms through LiveTipHelper,
 * onLiveListRoomHandlerResult fills roomList from the reply carrying this page's tag, and a later
 * showLivingLatestGuide call inflates the ViewStub and hands it the rooms. Host callbacks for feed
 * guide and return-to-top forward to an enclosing MainTabListener, and list tips show as toasts.
 */
package com.zalmerio.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListRoomHandler;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.sys.strategy.ChildLiveStrategy;
import base.sys.strategy.FuncTabType;
import base.sys.strategy.TabChildLiveType;
import base.sys.strategy.TabStrategy;
import base.sys.utils.LiveFollowTipUtils;
import base.widget.activity.BaseActivity;
import base.widget.fragment.BaseViewBindingFragment;
import base.widget.fragment.LayoutDirectionUtils;

import com.zalmerio.android.R;
import com.zalmerio.android.databinding.FragmentKittyHomeBinding;
import com.zalmerio.android.ui.main.adapter.HomePagerAdapter;
import com.zalmerio.android.ui.main.widget.ChildLiveTabs;
import com.zalmerio.android.effect.SnowHelper;
import com.live.common.old.main.ui.DiscoverPageSpan;
import com.live.common.old.main.ui.LiveListListener;
import com.live.common.old.main.ui.MainPageCallback;
import com.live.common.old.main.ui.host.HotLiveListHost;
import com.live.common.old.main.ui.host.LiveListTipHost;
import com.live.common.old.main.ui.tab.MainTabListener;
import com.live.common.old.main.widget.LiveTipHelper;
import com.live.common.old.main.widget.LivingLatestGuideView;
import com.live.common.old.main.widget.MainLiveLivingNotificationView;
import com.live.event.LiveEventBus;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.router.MedalRouter;

import app.ui.click.ClickHelper;
import app.ui.click.ClickListener;

import java.util.ArrayList;
import java.util.List;

import event.bus.annotation.EventSubscribe;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.ViewPagerUtils;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.view.SnowView;
import widget.ui.view.utils.ViewUtil;

public class KittyHomeFragment extends BaseViewBindingFragment<FragmentKittyHomeBinding> implements DiscoverPageSpan, MainPageCallback, LiveListListener, ClickListener,
        HotLiveListHost, LiveListTipHost {

    private HomePagerAdapter pagerAdapter;
    LibxTabLayout tabLayout;
    LibxViewPager viewPager;
    MainLiveLivingNotificationView livingNotificationView;
    ViewStub livingGuideStub;
    private SnowView snowView;

    /**
     * Stays null until the stub is inflated; setGuideVisible does nothing until then.
     */
    private LivingLatestGuideView livingGuideView;

    // 0: idle, 1: room list requested, 2: rooms loaded
    private int guideState;

    /**
     * Rooms for the guide, filled only by the result handler and only while still empty; nothing
     * here clears it.
     */
    private final List<LiveRoomEntity> roomList = new ArrayList<>();


    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Starts at -1 before any selection, so the first selection asks the adapter for the
            // fragment at -1 as the page being left.
            int lastPage = -1;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // curPage keeps the page being left before lastPage moves to the new position.
                int curPage = lastPage;
                lastPage = position;
                Fragment lastFragment = pagerAdapter.getFragmentAt(curPage);
                Fragment curFragment = pagerAdapter.getFragmentAt(position);
                // The guide reappears only when leaving a living page for a page that is not
                // living; moving in the other direction, or between two living pages, leaves it as
                // it is.
                if (LiveTipHelper.isLivingFragment(lastFragment) && !LiveTipHelper.isLivingFragment(curFragment)) {
                    setGuideVisible(true);
                }
            }
        });
    }

    @Override
    public void refreshChildPages() {
        // Only the current page is refreshed, and only when it implements DiscoverPageSpan itself.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentPage());
        if (fragment instanceof DiscoverPageSpan) {
            ((DiscoverPageSpan) fragment).refreshChildPages();
        }
    }

    @Override
    public boolean showLivingLatestGuide() {
        // With no rooms cached it returns false and sends at most one request: guideState 1 blocks
        // repeats until the result handler resets it.
        if (ObjectUtils.isEmpty(roomList)) {
            if (guideState == 0) {
                guideState = 1;
                LiveTipHelper.requestLivingRooms(getPageTag());
            }
            return false;
        }
        if (ObjectUtils.isNotNull(livingGuideStub)) {
            // The stub field is cleared before inflating, so inflate runs once; later calls reuse
            // livingGuideView.
            ViewStub tempStub = livingGuideStub;
            livingGuideStub = null;
            livingGuideView = (LivingLatestGuideView) tempStub.inflate();
        }
        if (ObjectUtils.isNotNull(livingGuideView)) {
            // Each successful call refreshes the inflated guide with the current rooms.
            livingGuideView.setupData(roomList);
        }
        return true;
    }

    @Override
    public boolean selectDefaultLiveTab() {
        // Always selects the game tab and reports the request as handled.
        tabLayout.setSelectedTab(R.id.live_tab_type_game);
        return true;
    }

    public void setGuideVisible(boolean visible) {
        if (ObjectUtils.isNull(livingGuideView)) {
            return;
        }

        livingGuideView.updateVisible(visible);
    }

    @Override
    public void onClick(View view, int id) {
        if (id == R.id.id_main_live_living_notification_content_view) {
            // Tapping the notification jumps to page 0 with animation and hides the bar at once.
            ViewPagerUtils.setCurrentItem(viewPager, 0, true);
            livingNotificationView.fadeOutNow();
        } else if (id == R.id.id_tb_action_board) {
            MedalRouter.startBoard(getActivity(), new int[]{0, 1});
        }
    }

    @EventSubscribe
    public void onDirectToMainEvent(LiveEventBus event) {
        // Only type 3 events count: code 110 moves to page 1 and code 111 to page 0, both without
        // animation; other codes are ignored.
        if (event.getType() != 3) {
            return;
        }

        int eventId = event.getCode();
        if (eventId == 110) {
            ViewPagerUtils.setCurrentItem(viewPager, 1, false);
        } else if (eventId == 111) {
            ViewPagerUtils.setCurrentItem(viewPager, 0, false);
        }
    }

    @EventSubscribe
    public void onLiveListRoomHandlerResult(LiveListRoomHandler.Result result) {
        // Replies from other senders, or with no request pending, are ignored. Any matching reply
        // resets guideState to 0 so a failed or empty result allows a new request; it becomes 2
        // only when rooms were filled.
        if (result.isSenderEqualTo(getPageTag()) && guideState == 1) {
            guideState = 0;
            // Rooms are filled only from a successful reply with a body and while roomList is
            // still empty, so rooms are never added twice.
            if (result.flag && ObjectUtils.isNotNull(result.roomListQueryRsp) && ObjectUtils.isEmpty(roomList)) {
                List<LiveRoomEntity> rooms = result.roomListQueryRsp.elements;
                if (ObjectUtils.isNotEmpty(rooms)) {
                    guideState = 2;
                    LiveTipHelper.fillLivingRooms(roomList, rooms);
                }
            }
        }
    }

    @EventSubscribe
    public void onMainLiveLivingNotificationTips(LiveFollowTipUtils.LiveFollowTips tips) {
        if (ObjectUtils.isNotNull(livingNotificationView)) {
            // Hands the bar the followed ids from the tips together with the following tab, looked
            // up by id.
            livingNotificationView.setupData(tips.fids, tabLayout.findTabById(R.id.live_tab_type_following));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the snow effect at once when the page pauses, if a snow view was attached.
        if (ObjectUtils.nonNull(snowView)) {
            snowView.stopAnimationNow();
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentKittyHomeBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // The view fields are set first because addPageChangeListener and the tab setup below read
        // viewPager and tabLayout.
        viewPager = binding.idViewPager;
        tabLayout = binding.idTabLayout;
        livingNotificationView = binding.includeMainLiveLivingNotification.getRoot();
        livingGuideStub = binding.idLivingLatestGuideVs;
        ViewUtil.setOnClickListener(this,
                binding.idTbActionBoard,
                binding.includeMainLiveLivingNotification.idMainLiveLivingNotificationContentView
        );

        // Both ChildLiveTabs and HomePagerAdapter take these four switches, so the tabs and the
        // pages are built from one reading.
        boolean isCelebLiveSwitchOn = TabStrategy.isTabEnabled(FuncTabType.liveCeleb);
        boolean isRisingStarOn = TabStrategy.isTabEnabled(FuncTabType.liveRisingStar);
        boolean isGameLiveSwitchOn = TabStrategy.isTabEnabled(FuncTabType.liveGame);
        boolean isPartyHallSwitchOn = TabStrategy.isTabEnabled(FuncTabType.liveUnionHall);

        // The listener reads pagerAdapter only when a page is selected, and pagerAdapter is
        // assigned before setAdapter is called below.
        addPageChangeListener();
        this.snowView = SnowHelper.attachSnowView((BaseActivity) this.getActivity(), binding.getRoot());

        ChildLiveTabs liveTabs = new ChildLiveTabs(isCelebLiveSwitchOn, isRisingStarOn, isGameLiveSwitchOn,isPartyHallSwitchOn);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), isCelebLiveSwitchOn, isRisingStarOn, isGameLiveSwitchOn,isPartyHallSwitchOn, liveTabs);

        viewPager.setAdapter(pagerAdapter);
        liveTabs.setupWith(tabLayout);

        TabChildLiveType liveType = ChildLiveStrategy.getChildLiveType();
        int selectId;
        // GAME selects the game tab, FOLLOW selects the following tab, and every other type
        // selects the game tab.
        switch (liveType) {
            case GAME:
                selectId = R.id.live_tab_type_game;
                break;
            case FOLLOW:
                selectId = R.id.live_tab_type_following;
                break;
            default:
                selectId = R.id.live_tab_type_game;
        }

        // Binds the tabs to the pager and selects the tab chosen above, for example the following
        // tab when the child live type is FOLLOW.
        tabLayout.setupWithViewPager(viewPager, selectId);
    }

    @Override
    public void onClick(View view) {
        ClickHelper.dispatchClick(this, view);
    }

    @Override
    public void showFeedGuide() {
        // Without a MainTabListener found for this fragment, the request is dropped silently.
        MainTabListener mainTab = LayoutDirectionUtils.findCallback(this, MainTabListener.class);
        if (ObjectUtils.nonNull(mainTab)) {
            mainTab.onSwitchToFeed();
        }
    }

    @Override
    public void returnToTop() {
        // Return-to-top is handed to the enclosing MainTabListener as a tips refresh; with none
        // found nothing happens.
        MainTabListener mainTab = LayoutDirectionUtils.findCallback(this, MainTabListener.class);
        if (ObjectUtils.nonNull(mainTab)) {
            mainTab.onTipsRefresh();
        }
    }

    @Override
    public void showListTip(String tip) {
        // The list tip is shown as a toast, which is why dismissListTip has nothing to undo.
        ToastUtils.showToast(tip);
    }

    @Override
    public void dismissListTip() {
        // The tip is a toast, which goes by itself.
    }
}
