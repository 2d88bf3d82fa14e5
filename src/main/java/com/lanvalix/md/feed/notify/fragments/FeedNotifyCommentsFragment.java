/*
 * Pages comment notifications 20 at a time, using both a page number and a comment-id cursor.
 * Results come back as NotifyCommentHandler.Result events and are handled only when their sender
 * is this page. Each non-empty page moves the cursor to its last comment's id. Delete events
 * remove the matching comment from the adapter, click events mark an item as clicked by comment
 * id, and resuming cancels notification 21.
 */
package com.lanvalix.md.feed.notify.fragments;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.NotifyCommentHandler;
import base.okhttp.api.secure.biz.service.ApiFeedListService;
import base.sys.notify.NotificationHelper;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.event.feed.notify.FeedCommentDeleteEvent;
import com.lanvalix.event.feed.notify.FeedNotifyClickEvent;
import com.lanvalix.md.feed.notify.adapter.FeedNotifyCommentAdapter;
import com.lanvalix.ui.feed.listener.FeedNotifyItemClickListener;
import com.lanvalix.util.SoundEffectListUpdater;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.databinding.FragmentFeednotifyCommentsBinding;
import core.common.log.Logger;

import widget.nice.rv.NiceRecyclerView;

public class FeedNotifyCommentsFragment extends FeedNotifyBaseFragment<FragmentFeednotifyCommentsBinding, MDComment> {

    /**
     * Id of the last comment in the latest non-empty page received. It starts at Long.MAX_VALUE,
     * the same value onRefresh sends.
     */
    private long lastCommentId = Long.MAX_VALUE;

    @Override
    public void loadMore() {
        // Requests the next page after currentPage, sending the cursor from the previous result.
        ApiFeedListService.requestNotifyComments(getPageTag(), currentPage + 1, 20, lastCommentId);
    }

    @Override
    protected void initRecyclerView(NiceRecyclerView niceRecyclerView) {
        super.initRecyclerView(niceRecyclerView);
        adapter = new FeedNotifyCommentAdapter(getActivity(), new FeedNotifyItemClickListener((BaseActivity) getActivity()));
        niceRecyclerView.setAdapter(adapter);
    }

    @EventSubscribe
    public void onCommentListResult(NotifyCommentHandler.Result result) {
        // Result events are delivered to every subscriber, so results sent for another page are
        // dropped here.
        if (!result.isSenderEqualTo(getPageTag())) return;
        List<MDComment> commentList = result.getComments();
        if (!ObjectUtils.isEmpty(commentList)) {
            // Comment ids are parsed as numbers. For example, a page ending with id "9812" makes
            // the next loadMore send 9812. An empty page leaves the cursor unchanged.
            this.lastCommentId = Long.parseLong(commentList.get(commentList.size() - 1).getCommentId());
        }
        // Called even for an empty or null list, so the base class still gets the flag and page of
        // this result.
        onLoadResult(result.getFlag(), result.getPage(), commentList, result);
    }

    @EventSubscribe
    public void onFeedCommentDelete(FeedCommentDeleteEvent event) {
        if (ObjectUtils.isNotNull(adapter)) {
            try {
                MDComment result = null;
                List<MDComment> comments = adapter.getDataList();
                // Matches ids ignoring case and stops at the first match. If none matches, null is
                // passed on to removeItem.
                for (MDComment comment : comments) {
                    if (comment.getCommentId().equalsIgnoreCase(event.commentId)) {
                        result = comment;
                        break;
                    }
                }
                SoundEffectListUpdater.removeItem(adapter, result);
            } catch (Throwable t) {
                Logger.e(t);
            }
        }
    }

    @EventSubscribe
    public void onFeedNotifyClickEvent(FeedNotifyClickEvent event) {
        SoundEffectListUpdater.notifyItemClicked(adapter, event.commentId);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts from page 1 with the same starting cursor that lastCommentId
        // begins with.
        ApiFeedListService.requestNotifyComments(getPageTag(), 1, 20, Long.MAX_VALUE);
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationHelper.cancelNotification(21);
    }
}
