/*
 * Hot feed list that can show a horizontal strip of live rooms as a list header. setupHotHeader
 * builds and attaches the header while the recycler view is created, and onLiveListHandler later
 * fills, shows, hides, removes or re-adds it from live recommendation results addressed to this
 * page. headerShown records whether the header is attached, and canLoadMore reads it, so loading
 * more pages is off whenever the header is attached. The first refresh also asks for location
 * permission once before delegating to the base refresh.
 */
package com.lanvalix.md.feed.ui.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveUserRecoHandler;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.sys.app.AppPackageUtils;
import base.sys.location.service.LocateReqManager;
import base.sys.permission.PermissionRequester;
import base.sys.permission.PermissionSource;
import base.sys.permission.utils.PermissionCallback;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.fragment.page.RefreshablePage;

import com.live.common.old.task.LivePageSourceType;
import com.live.common.old.task.LivePageSwitch;
import com.live.common.old.task.LivePageSwitchManager;
import com.lanvalix.util.SoundEffectListUpdater;
import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.service.FeedPostEvent;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.view.feed.adapter.HotFeedHeaderAdapter;
import com.lanvalix.view.feed.event.FeedOptTipsEvent;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;

import core.app.config.AppConfig;
import core.stat.biz.page.PageStatReporter;
import event.bus.annotation.EventSubscribe;

import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * <pre>
 * 热门Feed列表
 *
 * 支持在列表头部展示直播头像
 * </pre>
 */
public class HotFeedListFragment extends BaseFeedListFragment2 implements RefreshablePage {

    //列表头Feed Live相关
    private NiceRecyclerView recyclerView;
    /**
     * Inflated header holding the live strip; it stays null on the Kitty package or when the list
     * type is not hot.
     */
    private FrameLayout headerView;
    private HotFeedHeaderAdapter feedAdapter;
    /**
     * True while headerView is attached to recyclerView; setupHotHeader, onLiveListHandler and
     * canLoadMore keep it in step with the header's presence.
     */
    private boolean headerShown = false;

    //位置请求标记
    private boolean locationRequested;

    @Override
    protected FeedListType getFeedListType() {
        return FeedListType.FEED_LIST_HOT;
    }

    @Override
    protected ProfileSourceType getProfileSourceType() {
        return ProfileSourceType.FEED_POPULAR;
    }

    @Override
    protected void onRecyclerViewCreated(NiceRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        setupHotHeader(recyclerView);
    }

    @Override
    protected boolean canLoadMore() {
        // While the header exists and is attached, load-more is off; otherwise the base class
        // decides.
        return (!ObjectUtils.isNull(headerView) && headerShown) ? false : super.canLoadMore();
    }

    private void setupHotHeader(NiceRecyclerView recyclerView) {
        // The list is stored before the Kitty check, so onLiveListHandler can still reach it when
        // no header is built.
        this.recyclerView = recyclerView;
        if (AppPackageUtils.INSTANCE.isKitty()) return;
        // A subclass that overrides getFeedListType with another type skips the header entirely.
        if (getFeedListType() == FeedListType.FEED_LIST_HOT) {
            feedAdapter = new HotFeedHeaderAdapter(getContext(), v -> {
                LiveRoomEntity roomEntity = ViewUtil.getViewTag(v, R.id.id_feed_hot_header, LiveRoomEntity.class);
                List<LiveRoomEntity> liveList = feedAdapter.getDataListSafely();

                // The clicked room comes from the tag set on the item view; without it or without
                // adapter data there is nothing to open.
                if (ObjectUtils.isNull(roomEntity) ||
                        liveList == null || liveList.isEmpty()) {
                    return;
                }

                //跳转到直播列表
                AppConfig.startLiveRoom(getActivity(),
                        roomEntity.identity.uin, LivePageSourceType.FEED_HEADER_AVATAR_LIST, 21);

                // Passes the full header list and the clicked room's position to the switch
                // manager, so it gets the same ordering the strip shows.
                LivePageSwitchManager.INSTANCE.prepareLivePageSwitch(LivePageSwitch.parseLivePageSwitch(liveList, liveList.indexOf(roomEntity), LivePageSourceType.FEED_HEADER_AVATAR_LIST));
            });

            // The list is passed only as the layout parent for params; attachToRoot is false
            // because addHeaderView attaches it.
            headerView = (FrameLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_hot_feed_header_view, recyclerView, false);
            RecyclerView rv = headerView.findViewById(R.id.rv_hot_feed_header);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(feedAdapter);

            this.recyclerView.addHeaderView(headerView);
            // Starts as shown, so load-more stays off until the first live result either keeps or
            // removes the header.
            headerShown = true;
        }
    }

    @Override
    public void onRefresh() {
        // Permission is requested only on the first refresh; the callback sends a location request
        // tagged with this page only when permission is granted.
        if (!locationRequested) {
            locationRequested = true;
            PermissionRequester.request(
                    getActivity(),
                    PermissionSource.LOCATION_FEEDLIST,
                    new PermissionCallback(getActivity()) {
                        @Override
                        public void onResult(Activity activity, boolean granted, boolean isShowGaint, PermissionSource permissionSource) {
                            // Location is requested only when granted is true.
                            if (granted)
                                LocateReqManager.sendRequestLocation(HotFeedListFragment.this.getPageTag());
                        }
                    });
        }

        // The base refresh runs every time, whether or not permission was requested on this call.
        super.onRefresh();

        PageStatReporter.report(getPageTag());
    }

    @EventSubscribe
    public void onFeedOptTipsClearEvent(FeedOptTipsEvent event) {
        // Clears the tip for the event's target from the loaded feeds after a 1000 ms delay;
        // skipped when no list is loaded yet.
        if (ObjectUtils.isNotNull(this.feedList)) {
            SoundEffectListUpdater.clearOptTipsDelayed(this.feedList, event.getTarget(), 1000);
        }
    }

    @Override
    @EventSubscribe
    public void handleFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        super.handleFeedOwnerFollowEvent(event);
    }

    @Override
    @EventSubscribe
    public void handleFeedListHandlerResult(FeedListHandler.Result result) {
        super.handleFeedListHandlerResult(result);
    }

    @Override
    @EventSubscribe
    public void onFeedPostResult(FeedPostEvent event) {
        super.onFeedPostResult(event);
    }

    @Override
    @EventSubscribe
    public void onUpdateFeedEvent(FeedUpdateEvent result) {
        super.onUpdateFeedEvent(result);
    }

    @Override
    @EventSubscribe
    public void onUpdateUserEvent(UserUpdateEvent event) {
        super.onUpdateUserEvent(event);
    }

    @Override
    @EventSubscribe
    public void handleRelationModifyHandlerResult(RelationModifyHandler.Result result) {
        super.handleRelationModifyHandlerResult(result);
    }

    @EventSubscribe
    public void onLiveListHandler(LiveUserRecoHandler.Result result) {
        // Only successful results sent for this page's tag change the header; anything else falls
        // to the last branch.
        if (result.isSenderEqualTo(getPageTag()) && result.getFlag()) {
            List<LiveRoomEntity> liveList = result.getRoomList();
            // Empty or null room list: hide the header, drop its data and detach it if attached.
            if (ObjectUtils.isEmpty(liveList)) {
                //隐藏
                ViewVisibleUtils.setVisibleGone(headerView, false);
                feedAdapter.clear();
                if (headerShown) {
                    recyclerView.removeHeaderView(headerView);
                    headerShown = false;
                }
            } else {
                //有直播
                ViewVisibleUtils.setVisibleGone(headerView, true);
                // Non-empty list: show the header and replace the strip's data with the new rooms.
                feedAdapter.updateDatas(liveList, false);

                //如果headview已经被remove,需要补加
                if (!headerShown) {
                    // Re-attaching puts the header at index 1 when rootView exists, otherwise
                    // appends it after any other headers.
                    if (ObjectUtils.isNotNull(rootView)) {
                        recyclerView.addHeaderViewAt(headerView, 1);
                    } else {
                        recyclerView.addHeaderView(headerView);
                    }
                    headerShown = true;
                }
            }
        } else {
            //非本页结果或请求失败,清掉头部
            if (headerShown) {
                recyclerView.removeHeaderView(headerView);
            }
            headerShown = false;
        }
    }
}
