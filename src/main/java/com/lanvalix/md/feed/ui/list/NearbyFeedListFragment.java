/*
 * Nearby feed list that loads its first page only after a location lookup for this page completes.
 * A successful location response triggers a request for page 1 of 20 nearby feeds, and a failed
 * one ends the pending refresh. The remaining event handlers just re-declare the base handlers
 * with @EventSubscribe.
 */
package com.lanvalix.md.feed.ui.list;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiFeedListService;
import base.sys.location.service.LocationResponse;
import base.sys.notify.NotificationHelper;
import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.service.FeedPostEvent;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;

import event.bus.annotation.EventSubscribe;

/**
 * 附近Feed列表
 */
public class NearbyFeedListFragment extends FeedListFragment2 {
    @Override
    protected FeedListType getFeedListType() {
        return FeedListType.FEED_LIST_NEARBY;
    }

    @Override
    protected ProfileSourceType getProfileSourceType() {
        return ProfileSourceType.FEED_NEARBY;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels notification 33 every time this page resumes.
        NotificationHelper.cancelNotification(33);
    }

    @EventSubscribe
    public void handleLocationResponse(LocationResponse response) {
        // Location responses meant for other pages are ignored.
        if (response.requester.equals(getPageTag())) {
            FeedListType feedlistType = getFeedListType();
            if (response.flag) {
                // Requests page 1 with a page size of 20, passing the adapter's current data list
                // along with the request.
                ApiFeedListService.requestFeedList(getPageTag(), 1,
                        20, feedlistType,
                        adapter.getDataList());
            } else {
                // Failed location: when adapter and refresh layout both exist, the refresh
                // indicator is finished without loading feeds.
                if (ObjectUtils.isAllNotNull(adapter, refreshLayout)) {
                    canLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        }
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
    public void handleRelationModifyHandlerResult(RelationModifyHandler.Result result) {
        super.handleRelationModifyHandlerResult(result);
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
    public void handleFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        super.handleFeedOwnerFollowEvent(event);
    }
}
