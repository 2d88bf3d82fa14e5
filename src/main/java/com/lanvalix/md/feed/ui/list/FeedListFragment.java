/*
 * Adds exposure tracking, video playback control and result handling to the base feed list.
 * handleFeedListHandlerResult accepts only feed list results meant for this page and posts them
 * through the refresh layout. It then replaces the list for page 1 or appends for later pages, and
 * it updates currentPage only on success. Tracking and playback stop whenever the page is hidden,
 * paused or about to be replaced, and tracking restarts after data arrives or the page comes back
 * into view. Visible-item checks from the tracker trigger video auto-play.
 */
package com.lanvalix.md.feed.ui.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FeedListHandler;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.md.feed.widget.FeedExposureTracker;

import core.common.log.Logger;

import java.util.List;

import library.player.video.VideoPlaybackController;
import library.player.video.VideoPlayerLog;

import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;

public abstract class FeedListFragment extends BaseFeedListFragment implements FeedExposureTracker.ExposureListener {

    /**
     * Created with the fragment. Its listener is set in onCreate and it is destroyed in onDestroy,
     * so it outlives each view.
     */
    protected FeedExposureTracker exposureTracker = new FeedExposureTracker();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exposureTracker.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exposureTracker.destroy();
    }

    @Override
    public void onCheckVisibleItems() {
        // Auto-play runs only for an attached, visible page whose adapter and layout exist.
        if (isAdded() && !isHidden()) {
            if (ObjectUtils.isAllNotNull(adapter, refreshLayout)) {
                adapter.autoPlayVideo(refreshLayout.getRecyclerView());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tracking and playback stop whenever the page is hidden, and likewise in onPause; showing
        // the page again while resumed restarts tracking, as a later resume does.
        if (hidden) {
            exposureTracker.stopTracking();
            VideoPlaybackController.stopPlayback();
        } else if (isResumed()) {
            exposureTracker.startTracking(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        exposureTracker.stopTracking();
        VideoPlaybackController.stopPlayback();
    }

    // 首次resume时跳过
    private boolean hasResumed;

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerLog.log("onResume:" + System.currentTimeMillis());
        // The first resume does not start tracking, because tracking first begins when page-1
        // results are shown. Each later resume restarts the tracking that onPause stopped.
        if (!hasResumed) {
            hasResumed = true;
        } else {
            exposureTracker.startTracking(true);
        }
    }

    protected void handleFeedListHandlerResult(FeedListHandler.Result result) {
        // Results for other pages share this event type, so any result not sent with this page's
        // tag is ignored.
        if (result.isSenderEqualTo(getPageTag())) {
            if (ObjectUtils.isAllNotNull(adapter, refreshLayout)) {

                final List<MDFeedInfo> feedInfos = result.getFeedInfos();
                final int page = result.getPage();

                Logger.debug("onFeedListHandler:" +
                        result.getFeedListType());

                if (result.getFlag()) {
                    // Set before the posted callback runs, so it holds the last page the server
                    // returned successfully. It is not changed on failure.
                    currentPage = page;
                    refreshLayout.postResult(new NiceSwipeRefreshLayout.ResultCallback<List<MDFeedInfo>>(feedInfos) {
                        @Override
                        protected void onResult(List<MDFeedInfo> feeds) {
                            // The callback runs after being posted, so the adapter and layout are
                            // checked again at that point.
                            if (ObjectUtils.isAllNotNull(adapter, refreshLayout)) {
                                if (page == 1) {
                                    // A first page replaces the whole list, so tracking and
                                    // playback for the old items stop before the data swap, and
                                    // tracking restarts after it.
                                    exposureTracker.stopTracking();
                                    VideoPlaybackController.stopPlayback();
                                    refreshLayout.finishRefresh();
                                    adapter.updateDatas(feeds, false);

                                    refreshLayout.setStatus(shouldShowEmpty() ?
                                            MultiSwipeRefreshLayout.ViewStatus.Empty :
                                            MultiSwipeRefreshLayout.ViewStatus.Normal);
                                    exposureTracker.startTracking(false);
                                } else {
                                    adapter.updateDatas(feeds, true);
                                    // An empty later page ends paging. For example, a successful
                                    // empty page 5 still sets currentPage to 5, and the layout is
                                    // told there is no more to load.
                                    if (ObjectUtils.isEmpty(feeds)) {
                                        refreshLayout.finishLoadNoMore();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    refreshLayout.postResult(new NiceSwipeRefreshLayout.ResultCallback<List<MDFeedInfo>>(feedInfos) {
                        @Override
                        protected void onResult(List<MDFeedInfo> rtnParams) {
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                // A failed first page may still carry feeds. They are shown only
                                // when nothing is on screen, so an existing list is never replaced
                                // by them.
                                if (isListEmpty() && ObjectUtils.isNotEmpty(rtnParams)) {
                                    adapter.updateDatas(rtnParams, false);
                                }
                                // If the list is still empty, the page shows Failed instead of
                                // Empty. Tracking restarts only when there are items to track.
                                refreshLayout.setStatus(shouldShowEmpty() ?
                                        MultiSwipeRefreshLayout.ViewStatus.Failed :
                                        MultiSwipeRefreshLayout.ViewStatus.Normal);
                                if (!isListEmpty()) {
                                    exposureTracker.startTracking(false);
                                }
                            } else {
                                refreshLayout.finishLoadFailed();
                            }
                        }
                    });
                    // Runs right away, before the posted callback.
                    ApiErrorHandler.handleError(result);
                }
            }
        }
    }
}
