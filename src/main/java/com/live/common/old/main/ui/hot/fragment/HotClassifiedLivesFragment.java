/*
 * Shows one hot-list tab as a two-column grid of live rooms, loaded page by page through
 * RoomListApi. The tab code is read from the arguments in onAttach. A pull, a lazy load or
 * scrollToTop starts a refresh that asks for page 0, and load-more asks for the page after
 * pageIndex, in pages of 20. Results come back as event-bus callbacks tagged with this page's tag.
 * A PullRefreshLayout loader then feeds those results into the adapter. Tapping a cell opens that
 * room, passing along the adapter's current room list and the cell's position.
 */
package com.live.common.old.main.ui.hot.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListRoomHandler;
import base.sys.strategy.TabChildLiveHot;
import base.widget.fragment.LazyLoadFragment;
import base.widget.fragment.PageStatusTracingUtil;
import base.widget.fragment.trace.PageTraceable;

import com.live.common.old.main.ui.DiscoverPageSpan;
import com.live.common.old.task.LivePageSourceType;
import com.live.event.LiveEventBus;
import com.lanvalix.md.main.widget.GridSpacingDecoration;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.net.api.live.RoomListApi;
import core.app.config.AppConfig;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;
import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;

import java.util.HashSet;

import lib.basement.databinding.FragmentClassifiedHotlivesBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class HotClassifiedLivesFragment
        extends LazyLoadFragment<FragmentClassifiedHotlivesBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener,
        View.OnClickListener,
        DiscoverPageSpan,
        PageTraceable {
    /**
     * Index of the last page loaded. onRefresh resets it to 0 when it sends the request. A result
     * only moves it on success, so a failed load-more asks for the same page again next time.
     */
    private int pageIndex;
    private PullRefreshLayout refreshLayout;
    private BaseLiveRoomAdapter adapter;
    private int tabCode;
    /**
     * The same set instance is handed to both the refresh request and the load-more request for
     * this tab.
     */
    private final HashSet<Long> roomIds = new HashSet<>();

    /**
     * Stores both the tab name and the tab code, but only the code is read back, in onAttach.
     */
    public static HotClassifiedLivesFragment newInstance(@NonNull TabChildLiveHot hot) {
        HotClassifiedLivesFragment fragment = new HotClassifiedLivesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", hot.getTabName());
        bundle.putInt("code", hot.getTabCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void scrollToTop() {
        // Skips the call while a refresh is already running, so repeated taps don't start a second
        // page-0 load. Otherwise it jumps the list to position 0 before refreshing.
        if (ObjectUtils.isNotNull(this.refreshLayout) && !this.refreshLayout.isRefreshing()) {
            this.refreshLayout.getRecyclerView().setReachToPosition(0, 0);
            this.refreshLayout.startRefresh();
        }

    }

    @Override
    public void onLoadMore() {
        // Example: with pageIndex 2 this asks for page 3. pageIndex becomes 3 only when a
        // successful result arrives.
        RoomListApi.requestRoomListByCode(this.getPageTag(), this.pageIndex + 1, 20, 1, false, this.roomIds, this.tabCode);
    }

    @Override
    public String getTracingName() {
        // Adds the tab code so each tab's fragment gets its own tracing name.
        return PageStatusTracingUtil.buildTracingName(this, String.valueOf(this.tabCode));
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentClassifiedHotlivesBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        this.refreshLayout = binding.getRoot();
        this.refreshLayout.setNiceRefreshListener(this);
        PullRefreshLayout.setFailedClickListener(this.refreshLayout);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.post(3, 112);
            }
        }, new View[]{this.refreshLayout.findViewById(IdRes2.id_direct_to_discover_btn)});
        NiceRecyclerView recyclerView = this.refreshLayout.getRecyclerView();
        // The decoration column count must match setGridSpanCount(2) below, or spacing is computed
        // for the wrong layout. At density 3 this is 12px between cells and 42px at the edges.
        GridSpacingDecoration decoration = new GridSpacingDecoration(this.getContext(), 2, ResourceUtils.dpToPx(4.0F));
        decoration.setEdgeSpacing(ResourceUtils.dpToPx(14.0F));
        decoration.setTopSpacing(0);
        decoration.attachTo(recyclerView);
        recyclerView.setGridSpanCount(2);
        // The fragment is passed as the adapter's click listener, so taps on room cells reach
        // onClick below.
        this.adapter = new BaseLiveRoomAdapter(this.getContext(), this);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reset first, so a missing bundle or a missing key both leave code 0.
        this.tabCode = 0;
        Bundle bundle = this.getArguments();
        if (ObjectUtils.isNotNull(bundle)) {
            this.tabCode = bundle.getInt("code", 0);
        }

    }

    @Override
    public void onClick(View v) {
        // A cell's Integer tag is its adapter position. Views without such a tag are ignored.
        Integer tag = ViewUtil.getViewTag(v, Integer.class);
        if (ObjectUtils.isNotNull(tag)) {
            AppConfig.startLiveRoom(this.getActivity(), this.adapter.getItem(tag), LivePageSourceType.LIVE_HOT_LIST, this.adapter.getRooms(), tag, this.tabCode);
        }

    }

    @Override
    protected void onLazyLoad(int index) {
        this.refreshLayout.startRefresh();
    }

    @EventSubscribe
    public void onLiveListRoomHandlerResult(LiveListRoomHandler.Result result) {
        // Other pages share the event bus, so results sent for a different page tag are dropped
        // here.
        if (result.isSenderEqualTo(this.getPageTag())) {
            if (result.flag) {
                // A successful refresh sets 0 and a successful load-more adds 1. A failed result
                // leaves pageIndex unchanged.
                this.pageIndex = result.isRefresh ? 0 : this.pageIndex + 1;
            }

            // A missing response gives the loader a null element list. The success flag and error
            // code passed below let the loader show the failed state.
            PullRefreshLayout.DataLoader loader = PullRefreshLayout.createLoader(result.isRefresh, ObjectUtils.isNotNull(result.roomListQueryRsp) ? result.roomListQueryRsp.elements : null);
            loader.bind(this.refreshLayout, this.adapter);
            loader.setLoadOptions(result.flag, result.errorCode, "");
            loader.submit();
        }

    }

    @Override
    public void onRefresh() {
        String tag = this.getPageTag();
        this.pageIndex = 0;
        RoomListApi.requestRoomListByCode(tag, 0, 20, 1, true, this.roomIds, this.tabCode);
    }
}
