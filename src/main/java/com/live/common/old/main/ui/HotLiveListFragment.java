/*
 * Shows live rooms in a two-column grid where banners take the full row, and loads them either by
 * a list code read from the fragment arguments or through the inherited fetch path. A refresh also
 * requests banners and the floating op view, with a flag for each so a new request is only sent
 * once the previous one has answered. Event handlers drop results whose sender is not this page's
 * tag. A banner result that arrives while a refresh is still loading (loadState 1) is parked in
 * pendingRunnable, and showRooms runs it once the refreshed rooms are on screen. After a
 * successful refresh, the room-list handler tries a chain of popups and stops at the first one
 * that shows.
 */
package com.live.common.old.main.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.biz.apk.ActivityTagger;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListOpHandler;
import base.net.minisock.handler.LiveListRoomHandler;
import base.net.minisock.handler.TaskSignInAwardConfigHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.syncbox.model.live.opt.LiveOpBannerItem;
import base.syncbox.model.live.opt.LiveOpType;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.RoomListQueryRsp;
import base.sys.link.LinkOpener;
import base.sys.notify.system.NotifyPermissionUtils;
import base.sys.notify.system.SystemNotifyUtils;
import base.sys.stat.utils.live.LiveStatUtils;
import base.sys.utils.LiveFollowTipUtils;
import base.sys.utils.LivePopupUtils;
import base.sys.utils.LiveRecoNewUtils;
import base.sys.utils.NewUserTaskUtils;
import base.sys.utils.PrefUtils;
import base.widget.activity.BaseActivity;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.fragment.PageStatusTracingUtil;
import base.widget.fragment.trace.PageTraceable;

import com.live.common.old.main.ui.host.HotLiveListHost;
import com.live.common.old.main.ui.host.LiveListTipHost;
import com.live.common.old.main.widget.LiveTipHelper;
import com.live.common.ui.LiveStatusEvent;
import com.live.common.ui.dialog.LiveAppAgreementDialog;
import com.live.common.widget.MainLiveOpView;
import com.live.event.LiveEventBus;
import com.lanvalix.md.feed.utils.FeedGuideTipPref;
import com.lanvalix.md.task.DailySignInShowDialog;
import com.lanvalix.model.pref.basic.UserPref;

import core.net.api.live.RoomListApi;
import app.net.api.task.TaskSignInApi;
import core.common.store.ConfigStore;
import core.common.log.Logger;

import live.core.poi.track.PoiReachedHelper;
import live.core.poi.track.PoiTracker;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;
import ui.live.list.room.adapter.core.LiveRoomAdapter;
import event.bus.annotation.EventSubscribe;

import res.common.R;

import java.util.List;

import libx.android.common.time.TimeUtilsKt;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class HotLiveListFragment extends BaseLiveListFragment implements DiscoverPageSpan, PageTraceable {

    /**
     * Built by createAdapter and attached to the recycler in initViews. The same instance answers
     * the banner-position checks for the decoration and the span lookup.
     */
    private LiveRoomAdapter roomAdapter;

    /**
     * Set when onRefresh sends the op request and cleared only when updateOpView accepts a result;
     * while it is set, refreshes send no new op request.
     */
    private boolean opRequested;
    /**
     * Set when onRefresh sends the banner request and cleared by any banner result for this page,
     * including a failed one, so the next refresh can ask again.
     */
    private boolean bannerRequested;

    private MainLiveOpView liveOpView;
    private final LiveTipHelper tipController = new LiveTipHelper();

    private HotLiveListHost listHelper;
    private LiveListTipHost tipHelper;

    /**
     * Holds banners that arrived during a refresh; it is replaced or cleared by every banner
     * result for this page, and it runs at most once.
     */
    private Runnable pendingRunnable;

    /**
     * -1 means no list code was given. Requests then go through fetchRooms, and the room source,
     * POI helper and tracing name fall back to their defaults.
     */
    private int listCode = -1;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reset before the arguments are read, so a fresh attach without a "code" argument does
        // not keep an earlier value.
        this.listCode = -1;
        // Either host may be null; every later use of listHelper is null-checked.
        this.listHelper = LayoutDirectionUtils.findParentHost(this, HotLiveListHost.class);
        this.tipHelper = LayoutDirectionUtils.findHost(this, LiveListTipHost.class);
        Bundle bundle = this.getArguments();
        if (ObjectUtils.nonNull(bundle)){
            this.listCode = bundle.getInt("code", -1);
        }
    }

    @Override
    protected BaseLiveRoomAdapter createAdapter() {
        // The clicked room comes from the view's tag. It opens with listCode as its source, or 2
        // when no code was given, which is the same default that generatePoiReachedHelper uses.
        roomAdapter = new LiveRoomAdapter(getContext(), this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomEntity roomEntity = ViewUtil.getViewTag(v, LiveRoomEntity.class);
                if(ObjectUtils.nonNull(roomAdapter)){
                    roomAdapter.openRoom(getActivity(), roomEntity, listCode != -1 ? listCode : 2);
                }
            }
        });
        return roomAdapter;
    }

    private void setAdapterPaused(boolean paused) {
        if(ObjectUtils.isNotNull(roomAdapter)) {
            roomAdapter.setPaused(paused);
        }
    }

    private void setupRecyclerView(NiceRecyclerView recyclerView) {
        // Base unit for all item spacing. Each item gets this on its left and right, and the
        // recycler adds the same padding, so outer edges and the gap between columns each come to
        // twice the unit.
        final int paddingX = ResourceUtils.dpToPx(2.0F);

        NiceRecyclerView.NiceItemDecoration offsetDecoration = new NiceRecyclerView.NiceItemDecoration() {
            @Override
            protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, RecyclerView.State state) {
                int paddingTop, paddingBottom;

                // A full-width banner gets twice the unit above it when it is the first item and
                // six times the unit otherwise; for example, with a 4px unit that is 8px or 24px.
                if (roomAdapter.isBannerItem(position)) {
                    paddingBottom = 0;
                    if (position == 0) {
                        paddingTop = paddingX * 2;
                    } else {
                        paddingTop = paddingX * 6;
                    }
                } else if (roomAdapter.isBannerItem(position - 1) || roomAdapter.isBannerItem(position - 2)) {
                    // 当前数据项如果是Banner类型数据, 或分割线的下一项及下下一项为Banner类型数据, 则作为分割线后第一项数据处理
                    paddingTop = paddingX * 2;
                    // Items one or two places after a banner form the first row beneath that
                    // full-width banner, so they get the small top gap, just as the list's first
                    // row does.
                    paddingBottom = 0;
                } else {
                    paddingBottom = 0;
                    // In the two-column grid, positions 0 and 1 share the top row and get the
                    // small gap; every later row gets the larger gap.
                    if(position < 2) {
                        paddingTop = paddingX * 2;
                    }else {
                        paddingTop = paddingX * 6;
                    }
                }

                outRect.set(paddingX, paddingTop, paddingX, paddingBottom);
            }
        };

        recyclerView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A banner spans both columns of the grid set up below, and a room takes one.
                // Before the adapter exists, every item counts as one span.
                return (ObjectUtils.isNotNull(roomAdapter) && roomAdapter.isBannerItem(position))?2:1;
            }
        });

        recyclerView.setVerticalScrollBarEnabled(false);
        ViewCompat.setPaddingRelative(recyclerView, paddingX, 0, paddingX, 0);
        recyclerView.setDividerHeight(0);
        recyclerView.addItemDecoration(offsetDecoration);

        // The column count must agree with the span of 2 returned for banners; otherwise banners
        // would no longer fill a row.
        recyclerView.useGridLayout(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_hot;
    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);

        liveOpView = view.findViewById(R.id.id_float_op_view);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same event as the empty-banner button in onClick.
                LiveEventBus.post(3, 112);
            }
        }, view.findViewById(R.id.id_direct_to_discover_btn));

        setOpClickListener(liveOpView);

        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();

        setupRecyclerView(recyclerView);

        // Attaches roomAdapter, so createAdapter must already have run for the grid to show
        // anything.
        recyclerView.setAdapter(roomAdapter);
    }

    @Override
    public void onClick(View view) {
        // The default cover opens a link from the config store, and the empty-banner button posts
        // the discover event. Any other clicked view opens the link of the LiveOpBannerItem in its
        // tag, and nothing happens when it has no such tag.
        if (R.id.id_banner_default_cover_iv == view.getId()) {
            LinkOpener.open(getActivity(), ConfigStore.getString("app_banner_live_hot_default"));
        } else if (R.id.id_banner_empty_btn == view.getId()) {
            LiveEventBus.post(3, 112);
        } else {
            LiveOpBannerItem opBanner = ViewUtil.getViewTag(view, LiveOpBannerItem.class);
            if (ObjectUtils.nonNull(opBanner)) {
                LinkOpener.open(getActivity(), opBanner.getLink());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is paused while the page is not in the foreground and resumed here.
        this.setAdapterPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.setAdapterPaused(true);
    }

    @EventSubscribe
    public void onLiveBannerReqHandler(ApiLiveService.BannerResult result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        List shownSources = null;
        // Both are cleared before the success check. A failed result therefore still drops a stale
        // deferred banner and lets the next refresh request banners again.
        pendingRunnable = null;
        bannerRequested = false;

        if (!result.getFlag()) {
            return;
        }

        List sources = result.getBannerList2();

        List<LiveOpBannerItem> recentlys = result.getBannerList1();

        // loadState 1 means a refresh is loading. The second banner list is then held back until
        // the new rooms are shown, and shownSources stays null, so only the first list reaches the
        // adapter now.
        if (loadState == 1) {
            if (ObjectUtils.isNotEmpty(sources)) {
                // 延迟到下拉列表接口返回后做显示
                pendingRunnable = () -> {
                    if (ObjectUtils.nonNull(roomAdapter)) {
                        roomAdapter.showPendingBanners(sources);
                    }
                };
            }
        } else {
            shownSources = sources;
        }

        // When no deferral happened, both lists go in at once. When the second list was empty
        // during a refresh, it is simply not shown this time.
        roomAdapter.setBanners(recentlys, shownSources);
    }

    @EventSubscribe
    public void onLiveHotGameOpHandler(LiveListOpHandler.Result result) {
        // The flag stays set if updateOpView rejects the result, so later refreshes keep waiting
        // for an accepted one.
        if (updateOpView(liveOpView, result)) {
            opRequested = false;
        }
    }

    @EventSubscribe
    public void onLiveRecoNewEvent(LiveRecoNewUtils.LiveRecoNewEvent event) {
        LiveRecoNewUtils.recommendLiveRoom(adapter, getActivity());
    }

    @EventSubscribe
    public void onLiveRoomListReqHandler(LiveListRoomHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // The inherited handler processes the result first, which includes showing the rooms and
        // running any deferred banner.
        super.handleRoomListResult(result);

        if (result.flag) {
            if (result.isRefresh) {

                ApiSettingService.checkSettingPopup();

                // 通用提示框逻辑
                Logger.debug("toRateLiveHot begin1");
                // Each check in this chain returns true when it showed something, and that ends
                // the chain. The order is notification guide, activity tag, user popup, agreement
                // dialog, then the feed guide or sign-in, push-notification and follow-tip steps.
                if (!SystemNotifyUtils.checkNotifyGuide(getActivity()) && !ActivityTagger.tryShow(getActivity())) {
                    Logger.debug("toRateLiveHot begin2");
                    if (!BaseApiUserService.checkUserPopup() &&
                            !LiveAppAgreementDialog.showIfNeeded(getActivity())) {
                        Logger.debug("toRateLiveHot begin3");

                        // 首次引导
                        if (FeedGuideTipPref.consumeKittyGuideFeed()) {
                            if (ObjectUtils.nonNull(listHelper)) {
                                listHelper.showFeedGuide();
                            }

                        } else {
                            // Set to false when the sign-in award config is requested. The sign-in
                            // dialog then shows from onS2CAwardCfgRsp and the later prompts are
                            // skipped.
                            boolean canPopNotifyDialog = true;

                            // Phone users in their first three days after registering skip the
                            // daily sign-in request.
                            if (NewUserTaskUtils.isNewRegPhoneUserThreeDays()) {
                                Logger.debug("hot list ignore task isNewRegPhoneUserThreeDays");
                            } else {
                                // 日签Dialog
                                if (!TimeUtilsKt.isToday(UserPref.getDailySignInTask())) {
                                    canPopNotifyDialog = false;
                                    Logger.info("TaskService canSendDailySignIn is true");
                                    TaskSignInApi.requestAwardConfig(getPageTag(), true);
                                }
                            }

                            // 开启通知权限回调注册
                            NotifyPermissionUtils.registerCallback();

                            if (canPopNotifyDialog) {
                                Logger.debug("toRateLiveHot begin4");
                                // The cast assumes the host activity is a BaseActivity.
                                boolean isShowDialog = SystemNotifyUtils.promptPushNotify((BaseActivity) this.getActivity());
                                if (!isShowDialog) {
                                    Logger.debug("toRateLiveHot begin5");
                                    boolean iShowed = LiveFollowTipUtils.fetchLiveFollowTip();
                                    if (!iShowed) {
                                        Logger.debug("toRateLiveHot begin6");
                                        LivePopupUtils.tryShowPopup(getActivity());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 推荐列表为空
            if (ObjectUtils.isEmpty(result.roomListQueryRsp.elements)
                    && ObjectUtils.isNotNull(roomAdapter)) {
                LiveStatUtils.statEmptyRoomList(roomAdapter.getRooms());
            }
        } else {
            // A failed refresh still runs the user popup check, but none of the other prompts.
            if (result.isRefresh) {
                BaseApiUserService.checkUserPopup();
            }
        }
    }

    /**
     * 直播状态更新消息
     */
    @EventSubscribe
    public void onLiveUpdateEvent(LiveStatusEvent event) {
        super.handleLiveUpdate(event);
    }

    @EventSubscribe
    public void onS2CAwardCfgRsp(TaskSignInAwardConfigHandler.Result result){
        // The sign-in dialog shows only for a non-null result sent by this page, with non-empty
        // awards and a non-empty tag; any other response is ignored without a sign.
        if(ObjectUtils.isNull(result) ){
            return;
        }

        if(!result.isSenderEqualTo(getPageTag())){
            return;
        }

        if(result.s2CAwardCfgRsp == null){
            return;
        }

        if(result.s2CAwardCfgRsp.awards == null || result.s2CAwardCfgRsp.awards.size() == 0){
            return;
        }

        if(TextUtils.isEmpty(result.s2CAwardCfgRsp.tag)){
            return;
        }

        // The dialog gets the awards, the day count and the tag from the response.
        DailySignInShowDialog.Builder builder = DailySignInShowDialog.newBuilder("homepage");
        builder.setImmersive(true);
        builder.setAwards(result.s2CAwardCfgRsp.awards);
        builder.setDayNum(result.signInDays);
        builder.setTag(result.s2CAwardCfgRsp.tag);
        builder.build().showDialog(getFragmentManager());
    }

    @Override
    protected void showRooms(List<LiveRoomEntity> rooms, boolean isRefresh) {
        roomAdapter.setRooms(rooms, isRefresh);

        // Called after each page of rooms, refresh or load-more.
        PoiTracker.track(this);

        if(isRefresh){
            refreshLayout.finishRefresh();

            if (roomAdapter.isEmpty()) {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
            } else {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
            }

            // The field is cleared before running the parked banner, so a banner result that
            // arrives meanwhile cannot make it run twice. It runs after the list status is set, so
            // the banners land on a list that has its new rooms.
            if (ObjectUtils.nonNull(pendingRunnable)) {
                Runnable pending = pendingRunnable;
                pendingRunnable = null;
                pending.run();
            }
        }else {
            // An empty load-more page is treated as the end of the list: the end tip shows and no
            // further paging is offered.
            if(ObjectUtils.isEmpty(rooms)){
                // 已经加载完成
                LiveTipHelper.showEndTip(tipController, tipHelper);
                refreshLayout.finishLoadNoMore();
            }else {
                refreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    protected void loadRooms(boolean isRefresh, RoomListQueryRsp listQueryRsp) {
        super.loadRooms(isRefresh, listQueryRsp);

        // After the first page, the list jumps to the top if the preference tag is set and a host
        // was found.
        if(page == 1 && PrefUtils.isTagSet("TAG_MAIN_RETURN_TO_TOP")){
            if(ObjectUtils.isNotNull(listHelper)) {
                listHelper.returnToTop();
            }
        }

        if(isRefresh){
            // listview 相应提示消除
            LiveTipHelper.dismissTip(tipController, tipHelper);
        }

    }

    @Override
    protected void showLoadFailed() {
        // Setting loadState to 0 marks the page as idle, so a later banner result is shown
        // directly rather than deferred.
        loadState = 0;
        refreshLayout.finishLoadFailed();
        // The failed state replaces the list only when nothing has loaded; otherwise the rooms
        // already loaded stay visible.
        if(adapter.isEmpty()){
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
        }else {
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
        }

    }

    @Override
    protected int getListType() {
        return 1;
    }



    @Override
    public void onRefresh() {
        // A list code routes through loadRoomsByCode, and no code uses the inherited fetch path.
        // onLoadMore makes the same choice.
        if (listCode != -1) {
            loadRoomsByCode(true);
        } else {
            fetchRooms(true);
        }

        // Banner and op requests are sent only when none of that kind is waiting for a result.
        if (!bannerRequested) {
            bannerRequested = true;
            ApiLiveService.requestBanners(getPageTag(), -1);
        }

        if (!opRequested) {
            opRequested = true;
            RoomListApi.requestLiveOp(getPageTag(), LiveOpType.HOT);
        }
    }

    private void loadRoomsByCode(boolean isRefresh) {
        // When checkBanned returns true, no request is sent and loadState is left unchanged.
        if (checkBanned()) {
            return;
        }

        // A refresh resets page to 0 and asks for page 0 with 20 rooms; load-more asks for page +
        // 1, so after the refresh the next call asks for page 1. loadState is set to 1 or 2 before
        // sending, and the banner handler reads it.
        if (isRefresh) {
            loadState = 1;
            page = 0;
            RoomListApi.requestRoomListByCode(getPageTag(), 0, 20, 1,
                    true, roomIds, listCode);
        } else {
            loadState = 2;
            RoomListApi.requestRoomListByCode(getPageTag(), page + 1, 20, 1,
                    false, roomIds, listCode);
        }
    }

    @Override
    protected void requestRoomList(int page, int size, int listType, boolean hotTag) {
        // The hot flag sends the request to the hot-list API with the known room ids; otherwise
        // the inherited request is used.
        if (hotTag) {
            RoomListApi.requestHotRoomList(getPageTag(), page, size, listType, true, roomIds);
        } else {
            super.requestRoomList(page, size, listType, false);
        }
    }

    @Override
    public void onLoadMore() {
        if(listCode != - 1){
            loadRoomsByCode(false);
        }else {
            fetchRooms(false);
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
    }

    @Override
    public PoiReachedHelper generatePoiReachedHelper() {
        // A list code becomes a string key; without one, the helper uses 2, which matches the room
        // source used in createAdapter.
        return listCode != - 1?new PoiReachedHelper(String.valueOf(listCode)):new PoiReachedHelper(2);
    }

    @Override
    public String getTracingName() {
        // The tracing name carries the list code, or an empty suffix when there is none.
        return PageStatusTracingUtil.buildTracingName(this, listCode != -1?String.valueOf(listCode):"");
    }
}
