/*
 * Shows and edits live-start push settings: a master switch in a list header and one switch per
 * followed anchor. A refresh runs a chain of steps. First the user switches are fetched, then the
 * per-anchor off list, then page 0 of followed anchors. Each step is an event bus result filtered
 * by this page's tag. Anchor pages arrive through PushSettingsLoadHandler and are merged in
 * onPushSettingsLoaded. Toggling only changes local state (each entity's currentLivePushSwitch and
 * the switch position); finish() diffs that against the loaded liveSwitchState and
 * switchOffUserIds and sends only the differences.
 */
package com.live.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;

import base.common.utils.CollectionUtils;
import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import event.bus.annotation.EventSubscribe;
import base.net.minisock.handler.LiveAnchorPushSettingsHandler;
import base.net.minisock.handler.LiveSwitchGetPushHandler;
import base.okhttp.api.secure.biz.handler.UserSwitchGetHandler;
import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.okhttp.api.secure.biz.service.BaseApiAssitService;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.sys.notify.SwitchAction;
import base.sys.notify.SwitchStore;
import base.sys.notify.system.NotifyPermissionUtils;
import base.sys.stat.utils.live.LivePushStatUtils;
import base.widget.activity.LiveBaseActivity;

import com.live.common.ui.adapter.LivePushSettingAdapter;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.model.protobuf.PbLive;

import live.net.api.PageStatReporter;
import core.net.api.live.RoomListApi;
import core.common.log.Logger;

import lib.basement.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import widget.decoration.DividerDecoration;

import lib.basement.databinding.ActivityLiveNotificationSettingBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.MixSwitchCompat;
import widget.ui.view.utils.ViewUtil;

/**
 * <p>开播通知设置</p>
 */
public class LiveLivingNotificationSettingActivity extends LiveBaseActivity<ActivityLiveNotificationSettingBinding> implements NiceSwipeRefreshLayout.NiceRefreshListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Notification permission dialog returned by NotifyPermissionUtils; kept so onStart does not
     * open a second one and onDestroy can dismiss it.
     */
    private AlertDialog dialog;
    private LivePushSettingAdapter adapter;

    private PullRefreshLayout refreshLayout;
    /**
     * Holds the inflated header only until it is first added to the list; it is then set to null
     * so later page-0 results do not add it again.
     */
    private View headerView;
    private MixSwitchCompat pushSwitch;

    // 所有已经关播的Uid集合，反转的集合
    private ArraySet<Long> switchOffUserIds = new ArraySet<>();
    // 所有已关注的主播列表
    private List<LiveRoomEntity> liveRooms = new ArrayList<>();

    /**
     * Index of the last page loaded successfully; it changes only on success, so after a failed
     * load-more the next attempt asks for the same page again.
     */
    private int page;
    /**
     * The single in-flight anchor page request; it is always replaced through cancelLoad, so a
     * superseded request's result is dropped.
     */
    private PushSettingsLoadHandler loadHandler;
    /**
     * 0:未知
     * 1:开启
     * 2:关闭
     */
    private int liveSwitchState;


    @Override
    protected void loadData() {
        super.loadData();
        // Starts the first load through the refresh layout, the same entry the retry view uses.
        refreshLayout.startRefresh();
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        refreshLayout = getViewBinding().idPullRefreshLayout;
        refreshLayout.setNiceRefreshListener(this);
        // Inflated with no parent; it joins the list as a header only when the first page arrives.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_header_live_notification_setting, null);
        pushSwitch = headerView.findViewById(R.id.id_notify_push_live_start_switch);
        // The header switch shares onCheckedChanged with the per-anchor switches, which tell them
        // apart by view id.
        pushSwitch.setOnCheckedChangeListener(this);
        refreshLayout.setEnabled(false);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.startRefresh();
            }
        }, findViewById(R.id.id_load_refresh));
        initRecyclerView(refreshLayout.getRecyclerView());

        // 进入开播通知设置页面
        LivePushStatUtils.onPageEnter();
    }

    @Override
    public void onRefresh() {
        // First step of the chain: the result comes back as an event in
        // onUserSwitchGetHandlerResult, which then asks for the per-anchor off list.
        BaseApiAssitService.getUserSwitches(this.getPageTag());
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 0 and 1 loaded, page is 1 and this requests page 2.
        int loadPage = page + 1;
        // Releasing the previous handler first means any result it still had pending is not
        // delivered.
        cancelLoad();
        loadHandler = new PushSettingsLoadHandler(this.getPageTag(), loadPage, this);
        RoomListApi.loadFollowPresenters(loadPage, loadHandler);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only opens the permission dialog when none is showing, so coming back to this screen
        // does not stack dialogs.
        if (ObjectUtils.isNull(dialog) || !dialog.isShowing()) {
            dialog = NotifyPermissionUtils.checkAndShowDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity goes away keeps a showing dialog from outliving its
        // window.
        if (ObjectUtils.isNotNull(dialog) && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();

        dialog = null;
        cancelLoad();
    }

    @Override
    public void finish() {

        cancelLoad();
        // 0 means the master switch was never loaded, so there is no baseline to diff against and
        // nothing is sent.
        if (liveSwitchState != 0) {
            syncPushSettings();
        }

        super.finish();
    }

    private void syncPushSettings() {

        // This local shadows the field: it is the switch's current position, while the field is
        // the value loaded from the server.
        int liveSwitchState = pushSwitch.isChecked() ? 1 : 2;

        boolean isOff = liveSwitchState == 2;
        // The master switch is sent only when it differs from the loaded value.
        boolean isTotalSwitchUpdate = (this.liveSwitchState != liveSwitchState);
        if (isTotalSwitchUpdate) {
            ApiSettingService.updateSwitch(this.getPageTag(), SwitchAction.LIVE_START_PUSH, liveSwitchState == 1);
            Logger.d("LivePush Notify 总开关:更新");
        } else {
            Logger.d("LivePush Notify 总开关:不更新");
        }

        boolean isUpdate = false;
        if (ObjectUtils.isNotEmpty(liveRooms)) {
            // Changes go into a copy so the checks below still see the loaded list. Example:
            // loaded off list {7}; anchor 7 set to 1 removes 7, anchor 9 set to 2 adds 9, giving
            // {9} with isUpdate true.
            ArraySet<Long> pushUids = new ArraySet<>(switchOffUserIds);
            long pushUserId;
            for (LiveRoomEntity entity : liveRooms) {
                // Only entities whose switch is 1 or 2 take part; 0 is skipped.
                if (entity.currentLivePushSwitch == 0) {
                    continue;
                }
                pushUserId = entity.getPushUserId();
                // An anchor without a push user id cannot go into the off list.
                if (ObjectUtils.isZero(pushUserId)) {
                    continue;
                }
                if (entity.currentLivePushSwitch == 2) { //开播通知关闭
                    // Already off in the loaded list, so nothing changed for this anchor.
                    if (switchOffUserIds.contains(pushUserId)) {
                        continue;
                    }
                    pushUids.add(pushUserId);
                } else if (entity.currentLivePushSwitch == 1) { //开播通知打开
                    // Already on in the loaded list, so nothing changed for this anchor.
                    if (!switchOffUserIds.contains(pushUserId)) {
                        continue;
                    }
                    pushUids.remove(pushUserId);
                } else {
                    continue;
                }
                // Reached only when an anchor's state differs from the loaded list.
                isUpdate = true;
            }
            Logger.d("LivePush Notify isUpdate:" + isUpdate);
            // The whole resulting off list is sent, not just the changed ids.
            if (isUpdate) {
                PageStatReporter.updatePushSwitchOffList(getPageTag(), new ArrayList<>(pushUids));
            }
        }
        // Exit stats get the final master state and whether it changed.
        LivePushStatUtils.onPageExit(isOff, isTotalSwitchUpdate);
    }

    private void initRecyclerView(NiceRecyclerView recyclerView) {
        DividerDecoration.Builder decoration = DividerDecoration.builder(R.color.colorF7F7F7);
        decoration.setHeight(ResourceUtils.dpToPx(0.5F));
        decoration.setMarginLeft(76);
        decoration.attachTo(recyclerView);

        recyclerView.disableChangeAnimations();
        recyclerView.setVerticalScrollBarEnabled(false);
        // The adapter receives the same switchOffUserIds instance, and the field is never
        // reassigned, so filling the set in place is visible to the adapter.
        recyclerView.setAdapter(adapter = new LivePushSettingAdapter(this, switchOffUserIds, this));
    }

    private void cancelLoad() {
        // Releasing clears the handler's weak reference, so a response that arrives later never
        // reaches this activity.
        if (ObjectUtils.isNotNull(loadHandler)) {
            loadHandler.release();
            loadHandler = null;
        }
    }

    @EventSubscribe
    public void onUserSwitchGetHandlerResult(UserSwitchGetHandler.Result result) {
        // Results are broadcast on the event bus; those started by another page are ignored by
        // comparing sender tags.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            boolean isOpen = SwitchStore.isSwitchOn(SwitchAction.LIVE_START_PUSH);
            // This becomes the baseline that finish() compares the switch against.
            liveSwitchState = isOpen ? 1 : 2;
            if (ObjectUtils.isNotNull(pushSwitch)) {
                pushSwitch.setSilentlyChecked(isOpen);
            }
            // Next step: the per-anchor off list, answered in onLiveSwitchGetPushHandlerResult.
            PageStatReporter.loadLivePushSwitches(getPageTag());
        } else {
            Logger.d("开播通知 总开关拉取失败");
            this.showLoadFailed();
        }
    }

    @EventSubscribe
    public void onLiveSwitchGetPushHandlerResult(LiveSwitchGetPushHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // Only the live-push switch list is handled; results for other switch codes are ignored.
        if (PbLive.LiveSwitchesCode.kLivePushNtySwitch != result.liveSwitchesCode) {
            return;
        }

        if (result.flag) {
            cancelLoad();
            // Filled in place so the adapter, which holds this same set, sees the loaded values.
            CollectionUtils.setAll(switchOffUserIds, result.switchOffLives);
            // A fresh off list always restarts the anchor list at page 0.
            loadHandler = new PushSettingsLoadHandler(this.getPageTag(), 0, this);
            RoomListApi.loadFollowPresenters(0, loadHandler);
        } else {
            showLoadFailed();
        }
    }

    public void onPushSettingsLoaded(LiveAnchorPushSettingsHandler.Result result) {
        // The handler that delivered this result is finished; clearing the field leaves no stale
        // request to cancel.
        cancelLoad();

        // Nothing can be shown until both the layout and the adapter exist.
        if (!ObjectUtils.isAllNotNull(refreshLayout, adapter)) {
            return;
        }
        if (!result.flag) {
            // A failed first page puts the whole screen in the failed state; a failed later page
            // only ends the load-more.
            if (result.page == 0) {
                showLoadFailed();
            } else {
                refreshLayout.finishLoadFailed();
            }
            return;
        }

        page = result.page;

        base.syncbox.model.live.room.FollowPresentersRsp followedPresentersRsp = result.followPresentersRsp;
        List<LiveRoomEntity> entities = null;
        if (ObjectUtils.isNotNull(followedPresentersRsp)) {
            entities = followedPresentersRsp.presenters;
        }

        if (page == 0) {
            // Page 0 replaces the full anchor list; later pages append to it.
            CollectionUtils.setAll(liveRooms, entities);

            refreshLayout.postResult(new NiceSwipeRefreshLayout.ResultCallback<List<LiveRoomEntity>>(entities) {
                @Override
                protected void onResult(List<LiveRoomEntity> data) {
                    if (ObjectUtils.isAllNotNull(refreshLayout, adapter)) {
                        if (ObjectUtils.isNotNull(headerView)) {
                            NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
                            View view = headerView;
                            headerView = null;
                            recyclerView.addHeaderView(view);
                        }

                        refreshLayout.finishRefresh();
                        // With the master switch off (2) the list gets no rows, but the anchors
                        // stay in liveRooms so onCheckedChanged can show them when it is turned
                        // on.
                        adapter.updateDatas(liveSwitchState == 2 ? null : data, false);
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                    }
                }
            });
        } else {
            CollectionUtils.addAll(liveRooms, entities);

            boolean isEnd = false;
            if (ObjectUtils.isNotNull(followedPresentersRsp)) {
                // A missing response counts as not ended, so load-more stays available.
                isEnd = followedPresentersRsp.isEnd;
            }
            adapter.updateDatas(entities, true);
            if (isEnd) {
                refreshLayout.finishLoadNoMore();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void showLoadFailed() {
        if (ObjectUtils.isNotNull(refreshLayout)) {
            refreshLayout.finishLoadFailed();
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.id_notify_push_live_start_switch) {
            // 总开关开关监听
            cancelLoad();
            if (isChecked) {
                adapter.updateDatas(liveRooms, false);
            } else {
                // A running load-more is ended as no-more because the list is being emptied.
                if (refreshLayout.isLoadingMore()) {
                    refreshLayout.finishLoadNoMore();
                }
                adapter.clearData();
            }
        } else {
            // 单个开关监听
            LiveRoomEntity entity = ViewUtil.getViewTag(buttonView, R.id.info_tag, LiveRoomEntity.class);
            if (ObjectUtils.isNotNull(entity)) {
                // Only the entity changes here; the server sees it when finish() runs
                // syncPushSettings.
                entity.currentLivePushSwitch = (isChecked ? 1 : 2);
                // 上报单个开关变化
                LivePushStatUtils.onAnchorSwitchChanged(entity.getPushUserId(), isChecked);
            }
        }
    }

    /**
     * Delivers one page of followed anchors while holding the activity only weakly, so a pending
     * request does not keep a closed screen in memory.
     */
    private static class PushSettingsLoadHandler extends LiveAnchorPushSettingsHandler {

        private WeakReference<LiveLivingNotificationSettingActivity> activityRef;

        PushSettingsLoadHandler(Object sender, int page, LiveLivingNotificationSettingActivity activity) {
            super(sender, page, "PushSettingsLoadHandler, page = " + page);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onSettingsResult(final Result result) {
            // The reference is read twice: here to skip posting when the activity is already gone,
            // and again on the main thread, because cancelLoad may clear it in between.
            LiveLivingNotificationSettingActivity activity = null;
            if (ObjectUtils.isNotNull(activityRef)) {
                activity = activityRef.get();
            }
            if (ObjectUtils.isNotNull(activity)) {
                // 跳转主线程
                rx.Observable.just(0)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                LiveLivingNotificationSettingActivity activity = null;
                                if (ObjectUtils.isNotNull(activityRef)) {
                                    activity = activityRef.get();
                                }
                                // Released before delivery, so this handler passes on at most one
                                // result.
                                release();
                                if (ObjectUtils.isNotNull(activity)) {
                                    activity.onPushSettingsLoaded(result);
                                }
                            }
                        });
            }
        }

        /**
         * Once cleared, any later onSettingsResult finds no activity and does nothing.
         */
        void release() {
            if (ObjectUtils.isNotNull(activityRef)) {
                activityRef.clear();
                activityRef = null;
            }
        }
    }
}
