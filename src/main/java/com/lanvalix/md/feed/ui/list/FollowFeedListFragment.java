/*
 * Feed list page for the follow feed, built on the follow list type and profile source. Each event
 * handler override only adds the subscription annotation and delegates to the base handler. When
 * the page becomes visible it cancels a notification and, if a new follow-moment tip is pending,
 * resets the lazy load. Every resume cancels another notification.
 */
package com.lanvalix.md.feed.ui.list;

import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.sys.notify.NotificationHelper;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;
import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;

import event.bus.annotation.EventSubscribe;

/**
 * <pre>
 * 关注动态
 * </pre>
 */

public class FollowFeedListFragment extends FeedListFragment {

    @Override
    protected FeedListType getFeedListType() {
        return FeedListType.FEED_LIST_FOLLOW;
    }

    @Override
    protected ProfileSourceType getProfileSourceType() {
        return ProfileSourceType.FEED_FOLLOW;
    }

    @EventSubscribe
    @Override
    public void handleFeedListHandlerResult(FeedListHandler.Result result) {
        super.handleFeedListHandlerResult(result);
    }

    @EventSubscribe
    @Override
    public void handleFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        super.handleFeedOwnerFollowEvent(event);
    }

    @EventSubscribe
    @Override
    public void handleRelationModifyHandlerResult(RelationModifyHandler.Result result) {
        super.handleRelationModifyHandlerResult(result);
    }

    @EventSubscribe
    @Override
    public void onUpdateFeedEvent(FeedUpdateEvent event) {
        super.onUpdateFeedEvent(event);
    }

    @EventSubscribe
    @Override
    public void onUpdateUserEvent(UserUpdateEvent event) {
        super.onUpdateUserEvent(event);
    }

    @Override
    protected void onUserVisibleHintChanged(boolean isVisibleToUser) {
        super.onUserVisibleHintChanged(isVisibleToUser);
        if (isVisibleToUser) {
            NotificationHelper.cancelNotification(25);
            if (UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_FOLLOW_MOMENT)) {
                resetLazyLoad(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, after FeedListFragment's resume handling.
        NotificationHelper.cancelNotification(33);
    }

}
