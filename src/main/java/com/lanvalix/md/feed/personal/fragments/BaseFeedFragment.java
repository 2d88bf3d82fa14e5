/*
 * Lists the feeds of targetUid below a cover header inside a pull-refresh list. onRefresh and
 * onLoadMore go through requestPage, which asks for 20 feeds a page along with the current list. A
 * result comes back through onFeedListHandlerResult, is kept only if this page sent it, and on
 * success reaches onFeedsLoaded, which fills the adapter and sets the paging state. The activity
 * is taken in onAttach as the FeedsHost and as the ScrollDetectListener, if it is them;
 * onListScrolled turns scroll offsets into title bar mode changes. setTargetUid must run before
 * the first load, or the requests go out with uid 0.
 */
package com.lanvalix.md.feed.personal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiFeedListService;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;
import base.widget.fragment.LazyLoadFragment;
import base.widget.fragment.scroll.ScrollDetectListener;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedEventService;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.feed.personal.FeedsContent;
import com.lanvalix.md.feed.personal.FeedsHost;
import com.lanvalix.ui.feed.adapter.FeedListAdapter;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;
import com.lanvalix.ui.feed.request.FeedListRequest;

import java.util.List;

import lib.basement.databinding.FragmentUserFeedsBinding;
import lib.basement.databinding.LayoutHeaderUserFeedsBinding;
import lib.image.loader.ImageLoader;

import libx.android.common.NetStatKt;

import library.player.video.VideoPlaybackController;

import resources.app.IdRes2;

import widget.nice.common.HeaderPullRefreshLayout;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * A user's feeds (targetUid) under the cover of his feeds page: a pull asks for page 1, the list's
 * end for the next page, 20 a page. The screen that holds it is its FeedsHost, and hears the
 * scroll that passes the cover (ScrollDetectListener).
 */
public abstract class BaseFeedFragment extends LazyLoadFragment<FragmentUserFeedsBinding>
        implements FeedsContent, NiceSwipeRefreshLayout.NiceRefreshListener {

    /** Stops the list's videos while its items change; autoplay waits for setPlayEnabled(true). */
    protected static class FeedPlayHelper {
        /**
         * Starts true. stopPlay clears it, and only setPlayEnabled(true) sets it back; the scroll
         * listener reads it before it autoplays.
         */
        private boolean playEnabled = true;

        public void stopPlay() {
            playEnabled = false;
            VideoPlaybackController.stopPlayback();
        }

        public void setPlayEnabled(boolean playEnabled) {
            this.playEnabled = playEnabled;
        }
    }

    protected long targetUid;
    /**
     * Null when the activity is not a FeedsHost; onFeedsLoaded checks it before it sets the title.
     */
    protected FeedsHost host;
    protected HeaderPullRefreshLayout refreshLayout;
    protected FeedListAdapter feedAdapter;
    /** The cover: on the user's own page a tap changes it. */
    protected View postButton;
    /** The last page loaded, from 1. */
    protected int page = 1;
    protected final FeedPlayHelper feedPlayHelper = new FeedPlayHelper();

    /**
     * Null when the activity is not a ScrollDetectListener, and then onListScrolled does nothing.
     */
    private ScrollDetectListener scrollListener;
    /**
     * A Boolean rather than a boolean, so null means no mode has been reported yet and the first
     * scroll always reports one.
     */
    private Boolean titleDownGoUp;
    private LayoutHeaderUserFeedsBinding header;

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    protected abstract FeedListType getFeedListType();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FeedsHost) {
            host = (FeedsHost) context;
        }
        if (context instanceof ScrollDetectListener) {
            scrollListener = (ScrollDetectListener) context;
        }
    }

    @Override
    protected FragmentUserFeedsBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentUserFeedsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentUserFeedsBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        refreshLayout = binding.idPullRefreshLayout;
        refreshLayout.setNiceRefreshListener(this);
        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setDividerHeight(0);
        recyclerView.setLinearVertical();
        // The header is inflated against the list for its layout params but not attached (false);
        // addHeaderView is what puts it above the feeds.
        header = LayoutHeaderUserFeedsBinding.inflate(inflater, recyclerView, false);
        recyclerView.addHeaderView(header.getRoot());
        // The activity must be a BaseActivity for the request's cast. The page tag given here is
        // the one that results and events are matched against.
        feedAdapter = new FeedListAdapter(getActivity(),
                new FeedListRequest(getPageTag(), (BaseActivity) getActivity(), getFeedListType()),
                ProfileSourceType.FEED_USER, getFeedListType());
        recyclerView.setAdapter(feedAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The offset counts the header as well, so it measures how far the cover has
                // moved.
                onListScrolled(rv.computeVerticalScrollOffset());
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Video autoplay is tried once scrolling has stopped, on Wi-Fi.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && feedPlayHelper.playEnabled && NetStatKt.isWifiConnected()) {
                    feedAdapter.autoPlayVideo(rv);
                }
            }
        });
        // A retry tap is ignored during a refresh, so page 1 is not asked for twice; the normal
        // status goes first to take down the failure view.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setSimpleNormalStatus();
                    refreshLayout.startRefresh();
                }
            }
        }, refreshLayout.findViewById(IdRes2.id_load_refresh));
        // A subclass overriding setupViews gets the header root and the Empty status view; by
        // default only the cover image is kept, as postButton.
        setupViews(header.getRoot(), refreshLayout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty));
    }

    /** The title bar changes when the scroll passes the distance the screen gives. */
    private void onListScrolled(int offset) {
        if (ObjectUtils.isNull(scrollListener)) {
            return;
        }
        int distance = scrollListener.getDetectDistance();
        // With distance 300, offset 299 gives false and offset 300 gives true; a distance of 0 or
        // less always gives false.
        boolean downGoUp = distance > 0 && offset >= distance;
        // Only a change is reported, so the host hears each crossing once rather than on every
        // scroll pixel.
        if (titleDownGoUp == null || titleDownGoUp != downGoUp) {
            titleDownGoUp = downGoUp;
            scrollListener.onTitleBarModeChanged(downGoUp);
        }
    }

    /** contentView: the cover header above the list; emptyView: what shows when there are no feeds. */
    protected void setupViews(View contentView, View emptyView) {
        postButton = header.idHeaderBackgroundMiv;
    }

    /** The cover (a server image, or the default) and, if hasTips, the tip to tap it. */
    protected void setupCoverBg(boolean hasTips, String coverBg) {
        ViewVisibleUtils.setVisibleGone(header.idTapTipsTv, hasTips);
        updateCoverBg(coverBg);
    }

    protected void updateCoverBg(String coverBg) {
        // Before the view is made the header is null and the image is not loaded.
        if (ObjectUtils.isNotNull(header)) {
            ImageLoader.loadImage(coverBg, ImageSourceType.ORIGIN_IMAGE, header.idHeaderBackgroundMiv);
        }
    }

    /** After page currentPage, a load-more asks for nextPage. */
    protected void updateLoadFlags(int currentPage, int nextPage) {
        // page becomes one below nextPage, so onLoadMore's page + 1 asks for nextPage; for
        // example, nextPage 3 gives page 2 and the next request is for page 3.
        page = nextPage - 1;
        refreshLayout.enableLoadMore();
    }

    protected boolean isContentEmpty() {
        // Having no adapter yet counts as empty.
        return ObjectUtils.isNull(feedAdapter) || feedAdapter.isEmpty();
    }

    private void requestPage(int pageToLoad) {
        ApiFeedListService.requestUserFeedList(getPageTag(), targetUid, pageToLoad, 20, getFeedListType(), feedAdapter.getDataList());
    }

    @Override
    protected void onLazyLoad(int loadType) {
        refreshLayout.startRefresh();
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    @Override
    public void onLoadMore() {
        // page changes only on a success, so a failed page is asked for again on the next
        // load-more.
        requestPage(page + 1);
    }

    public void onFeedListHandlerResult(FeedListHandler.Result result) {
        // Results for other pages (another tag) are dropped, as are results that arrive before a
        // view exists.
        if (!result.isSenderEqualTo(getPageTag()) || ObjectUtils.isNull(refreshLayout)) {
            return;
        }
        final int pageFlag = result.getPage();
        if (result.getFlag()) {
            page = pageFlag;
            // Feeds pass through with a total of 0, so in onFeedsLoaded a later page with no feeds
            // always ends the paging.
            refreshLayout.finishRefreshWithData(new NiceSwipeRefreshLayout.RefreshCallback<List<MDFeedInfo>>(result.getFeedInfos()) {
                @Override
                protected void onRefreshData(List<MDFeedInfo> values) {
                    onFeedsLoaded(pageFlag, values, 0);
                }
            });
        } else {
            ApiErrorHandler.handleError(result);
            if (pageFlag == 1) {
                refreshLayout.stopRefresh();
                // A failed refresh keeps the feeds already shown; the failure view appears only
                // over an empty list.
                if (isContentEmpty()) {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                }
            } else {
                refreshLayout.finishLoadFailed();
            }
        }
    }

    /**
     * A page's feeds: page 1 replaces the list (and names the owner in the title), a later one is
     * added; a later page with no feeds and no total ends the paging.
     */
    protected void onFeedsLoaded(int pageFlag, List<MDFeedInfo> feeds, int feedTotalSize) {
        if (pageFlag == 1) {
            feedAdapter.updateDatas(feeds, false);
            refreshLayout.setStatus(isContentEmpty() ? MultiSwipeRefreshLayout.ViewStatus.Empty : MultiSwipeRefreshLayout.ViewStatus.Normal);
            // The owner is read from the first feed, so an empty page 1 leaves the title
            // unchanged.
            UserInfo owner = ObjectUtils.isNotEmptyCollection(feeds) ? feeds.get(0).getUserInfo() : null;
            if (ObjectUtils.isAllNotNull(host, owner)) {
                host.updateTitle(owner.getDisplayName());
            }
        } else if (ObjectUtils.isNotEmptyCollection(feeds)) {
            feedAdapter.updateDatas(feeds, true);
        }
        // Page 3 with no feeds and a total of 0 ends the paging; an empty page 1 shows the Empty
        // status but still calls finishLoadMore.
        if (pageFlag != 1 && ObjectUtils.isEmptyCollection(feeds) && feedTotalSize <= 0) {
            refreshLayout.finishLoadNoMore();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onRelationModifyHandlerResult(RelationModifyHandler.Result result) {
        if (ObjectUtils.isNotNull(feedAdapter)) {
            // The last argument is true only when this page asked for the follow.
            feedAdapter.handleRelationModify(getActivity(), result, result.isSenderEqualTo(getPageTag()));
        }
    }

    public void onFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        Object tag = event.getSender();
        // Only follows sent from this page are applied to its list.
        if (ObjectUtils.isAllNotNull(feedAdapter, tag) && tag.equals(getPageTag())) {
            feedAdapter.updateOwnerFollow(tag, event.getFollowInfo());
        }
    }

    public void onUpdateFeedEvent(FeedUpdateEvent event) {
        FeedEventService.handleFeedUpdate(feedAdapter, event, getFeedListType());
    }

    public void onUpdateUserEvent(UserUpdateEvent event) {
        FeedEventService.handleUserUpdate(feedAdapter, event, getFeedListType());
    }

    @Override
    public void onRelationModified(RelationModifyHandler.Result result) {
        // Any follow answer ends a load-more that is still pending.
        completeLoadMore();
    }

    @Override
    public void completeLoadMore() {
        if (ObjectUtils.isNotNull(refreshLayout)) {
            refreshLayout.stopLoadMore();
        }
    }

    @Override
    public void onHostFinish() {
        // Besides stopping the current video, this keeps autoplay off after the host finishes.
        feedPlayHelper.stopPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ObjectUtils.isNotNull(feedAdapter)) {
            // The adapter is released with the view, but the field still holds it, so later calls
            // that check it for null still reach it.
            feedAdapter.release();
        }
    }
}
