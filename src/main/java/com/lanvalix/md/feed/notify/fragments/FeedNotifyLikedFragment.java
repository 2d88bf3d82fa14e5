/*
 * Pages like notifications 20 at a time by page number alone, with no cursor. Results arrive as
 * NotifyLikeHandler.Result events and are handled only when sent for this page. Click events mark
 * a row as clicked by like id, and resuming cancels notification 22.
 */
package com.lanvalix.md.feed.notify.fragments;

import base.okhttp.api.secure.biz.handler.NotifyLikeHandler;
import base.okhttp.api.secure.biz.service.ApiFeedListService;
import base.sys.notify.NotificationHelper;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.MDLikeUser;
import com.lanvalix.event.feed.notify.FeedNotifyClickEvent;
import com.lanvalix.md.feed.notify.adapter.FeedNotifyLikeAdapter;
import com.lanvalix.ui.feed.listener.FeedNotifyItemClickListener;
import com.lanvalix.util.SoundEffectListUpdater;

import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.FragmentFeednotifyLikedBinding;

import widget.nice.rv.NiceRecyclerView;

public class FeedNotifyLikedFragment extends FeedNotifyBaseFragment<FragmentFeednotifyLikedBinding, MDLikeUser> {

    @Override
    public void loadMore() {
        // The next page is currentPage + 1, with 20 items per page.
        ApiFeedListService.requestNotifyLikes(getPageTag(), currentPage + 1, 20);
    }

    @Override
    protected void initRecyclerView(NiceRecyclerView niceRecyclerView) {
        super.initRecyclerView(niceRecyclerView);
        adapter = new FeedNotifyLikeAdapter(getContext(), new FeedNotifyItemClickListener((BaseActivity) getActivity()));
        niceRecyclerView.setAdapter(adapter);
    }

    @EventSubscribe
    public void onFeedNotifyClickEvent(FeedNotifyClickEvent event) {
        // Shares the click event type with the comments list but keys on the like id instead of
        // the comment id.
        SoundEffectListUpdater.notifyItemClicked(adapter, event.likeId);
    }

    @EventSubscribe
    public void onLikeResult(NotifyLikeHandler.Result result) {
        // Result events reach every subscriber, so only results this page sent are loaded.
        if (!result.isSenderEqualTo(getPageTag())) return;
        onLoadResult(result.getFlag(), result.getPage(), result.getLikeUsers(), result);
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1 again.
        ApiFeedListService.requestNotifyLikes(getPageTag(), 1, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationHelper.cancelNotification(22);
    }
}
