/*
 * Base for a pull-to-refresh feed list page whose root view is the refresh layout that holds the
 * recycler view. initViews wires up the layout, the adapter and the list. onRefresh asks the feed
 * list service for page 1 and onLoadMore asks for the page after currentPage, 20 items each, both
 * tagged with this page's tag. Results are not handled here: subclasses receive them as events,
 * update the adapter and currentPage, and route follow, relation, user and feed update events to
 * the protected handlers below. Subclasses pick the list type and profile source, which shape both
 * the adapter and the requests.
 */
package com.lanvalix.md.feed.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiFeedListService;
import base.sys.location.service.LocateReqManager;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;
import base.widget.fragment.LazyLoadFragment;
import base.widget.fragment.RefreshableFragment;

import com.live.common.old.main.ui.DiscoverPageSpan;
import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.service.FeedEventService;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.ui.feed.adapter.FeedListAdapter;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;
import com.lanvalix.ui.feed.request.FeedListRequest;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import resources.app.IdRes2;
import resources.app.LayoutRes2;

import libx.android.common.NetStatKt;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public abstract class BaseFeedListFragment extends LazyLoadFragment<ViewBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener, DiscoverPageSpan, RefreshableFragment {

    /**
     * Cast from the root view in initViews and null before then, which is why several methods
     * check it.
     */
    protected PullRefreshLayout refreshLayout;
    protected FeedListAdapter adapter;
    /** The page's view and its list, once made. */
    protected View rootView;
    protected NiceRecyclerView feedList;
    /**
     * Last page loaded. It starts at 1 and is moved forward by subclasses only when a page request
     * succeeds.
     */
    protected int currentPage = 1;

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_feed_list;
    }

    @Override
    protected final void onViewBindingCreated(@NonNull ViewBinding binder,
                                              @Nullable Bundle savedInstanceState,
                                              @NonNull LayoutInflater inflater) {

    }

    /**
     * A missing adapter counts as empty, so this returns true before initViews has created one.
     */
    protected final boolean isListEmpty() {
        return ObjectUtils.isNull(adapter) || adapter.isEmpty();
    }

    /**
     * Hook for subclasses. Its result decides whether a finished first page shows the Empty or
     * Failed status instead of Normal.
     */
    protected boolean shouldShowEmpty() {
        return isListEmpty();
    }

    @Override
    public void initViews(@NonNull View rootView, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        this.rootView = rootView;
        // The layout's root must be the refresh layout itself; any other root type makes this cast
        // throw ClassCastException.
        refreshLayout = (PullRefreshLayout) rootView;
        refreshLayout.setNiceRefreshListener(this);
        bindRefreshButton(rootView);

        // Created before the list-type switch because that switch configures image preloading on
        // this adapter.
        adapter = createAdapter();

        FeedListType feedListType = getFeedListType();
        if (ObjectUtils.isNotNull(feedListType)) {
            // Image preloading is turned on only for the follow, hot and nearby lists. Any other
            // type, or a null type, keeps the adapter's default.
            switch (feedListType) {
                case FEED_LIST_FOLLOW:
                case FEED_LIST_HOT:
                case FEED_LIST_NEARBY: {
                    adapter.setImagePreload(true);
                    break;
                }
                default:
                    break;
            }
        }

        feedList = refreshLayout.getRecyclerView();
        soulSetupRecyclerView(feedList);
    }

    @NonNull
    protected FeedListAdapter createAdapter() {
        return new FeedListAdapter(
                this.getActivity(),
                new FeedListRequest(
                        getPageTag(),
                        (BaseActivity) getActivity(),
                        getFeedListType()),
                getProfileSourceType(),
                getFeedListType());
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1 with page size 20 and passes along the adapter's current data
        // list. A location request is also sent on every refresh.
        ApiFeedListService.requestFeedList(
                getPageTag(),
                1,
                20,
                getFeedListType(),
                adapter.getDataList()
        );
        LocateReqManager.sendRequestLocation(getPageTag());
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last loaded one. With currentPage 3 this asks for page 4,
        // and currentPage becomes 4 only after the subclass handles a successful result, so a
        // failed load-more asks for page 4 again next time.
        ApiFeedListService.requestFeedList(
                getPageTag(),
                currentPage + 1,
                20,
                getFeedListType(),
                adapter.getDataList()
        );
    }

    protected void soulSetupRecyclerView(NiceRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Auto-play is attempted only when scrolling comes to rest and Wi-Fi is connected,
                // not on every scroll change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (ObjectUtils.isNotNull(adapter) && NetStatKt.isWifiConnected()) {
                        adapter.autoPlayVideo(recyclerView);
                    }
                }
            }
        });
        recyclerView.setDividerHeight(0);
        recyclerView.setLinearVertical();

        // The adapter must already exist at this point, which is why initViews calls this after
        // createAdapter.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ObjectUtils.isNotNull(adapter)) {
            // The adapter is released together with the view, but the field still refers to it.
            adapter.release();
        }
    }

    @Override
    protected void onLazyLoad(int resetFlag) {
        refreshLayout.startRefresh();
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Skipped while a refresh is running, so repeated calls do not stack requests. The list
        // jumps to position 0 before the refresh starts.
        if (ObjectUtils.isNotNull(refreshLayout) && !refreshLayout.isRefreshing()) {
            refreshLayout.getRecyclerView().setReachToPosition(0, 0);
            refreshLayout.startRefresh();
        }
    }

    protected void bindRefreshButton(View contentView) {
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets a previous Empty or Failed status to Normal before starting the refresh,
                // and does nothing while a refresh is already running.
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                    refreshLayout.startRefresh();
                }
            }
        }, contentView.findViewById(IdRes2.id_load_refresh));
    }

    protected abstract ProfileSourceType getProfileSourceType();

    protected abstract FeedListType getFeedListType();

    protected void handleFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        if (ObjectUtils.isNotNull(adapter)) {
            // 找出拥有相同PageTag的Adapter
            Object tag = event.getSender();
            // Only events sent by this page are applied, so one follow event does not update the
            // lists of other pages.
            if (ObjectUtils.isNotNull(tag) && tag.equals(getPageTag())) {
                adapter.updateOwnerFollow(tag, event.getFollowInfo());
            }
        }
    }

    protected void handleRelationModifyHandlerResult(final RelationModifyHandler.Result result) {
        if (ObjectUtils.isNotNull(adapter)) {
            // Every result reaches the adapter; isSender only tells it whether this page started
            // the change.
            final boolean isSender = result.isSenderEqualTo(getPageTag());
            adapter.handleRelationModify(getActivity(), result, isSender);
        }
    }

    protected void onUpdateUserEvent(UserUpdateEvent event) {
        // Both update events are applied through FeedEventService with this list's type.
        FeedEventService.handleUserUpdate(adapter, event, getFeedListType());
    }

    protected void onUpdateFeedEvent(FeedUpdateEvent event) {
        FeedEventService.handleFeedUpdate(adapter, event, getFeedListType());
    }
}
