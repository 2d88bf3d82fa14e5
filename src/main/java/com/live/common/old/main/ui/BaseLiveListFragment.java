/*
 * Adds grid setup, paging and result handling for live room lists on top of
 * BaseSimpleLiveListFragment. Requests leave through fetchRooms and requestRoomList, and answers
 * come back as events. handleRoomListResult keeps only those tagged with this page, and loadRooms
 * advances page and passes the rooms to showRooms, which fills the adapter and closes the refresh
 * or load-more state. loadState tracks the request in flight, and the lazy_oad argument decides
 * whether the list refreshes as soon as its view exists.
 */
package com.live.common.old.main.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListOpHandler;
import base.net.minisock.handler.LiveListRoomHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.sys.link.LinkOpener;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.RoomListQueryRsp;

import com.live.common.ui.LiveStatusEvent;
import com.live.common.widget.MainLiveOpView;
import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.Logger;
import live.core.poi.track.PoiTracker;
import core.net.api.live.RoomListApi;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;
import ui.live.list.room.adapter.core.LiveRoomAdapter;

import app.res.StringRes;

import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;

public abstract class BaseLiveListFragment extends BaseSimpleLiveListFragment {

    private static final String logTag = BaseLiveListFragment.class.getSimpleName();
    /**
     * 直播列表适配器
     */
    protected BaseLiveRoomAdapter adapter;

    /**
     * Set in onAttach from the lazy_oad argument, true when absent; read in onViewCreated.
     */
    private boolean lazyOad;

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);

        // Runs after the base initViews has found refreshLayout, which the default createAdapter
        // needs.
        adapter = createAdapter();
    }

    /**
     * The rooms in two columns, with the list's banners across both: getTopSpan() dp above the
     * first row and getBottomSpan() dp above each later one. The hot and game lists make their own.
     */
    protected BaseLiveRoomAdapter createAdapter() {
        final LiveRoomAdapter roomAdapter = new LiveRoomAdapter(getContext(), this);
        // Two dp of padding on each side plus two dp of item offset on each side gives 4dp at the
        // outer edges and 4dp between the two columns.
        final int sideSpan = ResourceUtils.dpToPx(2F);
        final int topSpan = ResourceUtils.dpToPx(getTopSpan());
        final int rowSpan = ResourceUtils.dpToPx(getBottomSpan());
        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return roomAdapter.isBannerItem(position) ? 2 : 1;
            }
        });
        ViewCompat.setPaddingRelative(recyclerView, sideSpan, 0, sideSpan, 0);
        recyclerView.addItemDecoration(new NiceRecyclerView.NiceItemDecoration() {
            @Override
            protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, RecyclerView.State state) {
                // The offset goes by adapter position, not by row: positions 0 and 1 get topSpan,
                // every later item rowSpan, 4dp and 12dp by default.
                outRect.set(sideSpan, position < 2 ? topSpan : rowSpan, sideSpan, 0);
            }
        });
        recyclerView.useGridLayout(2);
        recyclerView.setAdapter(roomAdapter);
        return roomAdapter;
    }

    protected int getTopSpan() {
        return 4;
    }

    protected int getBottomSpan() {
        return 12;
    }

    /**
     * A refresh asks for the first page of rooms and for the list's banners (by its list type).
     */
    @Override
    public void onRefresh() {
        fetchRooms(true);
        // Sent alongside the room request; the answer arrives in onLiveHotBannerHandlerResult.
        ApiLiveService.requestBanners(getPageTag(), getListType());
    }

    @Override
    public void onLoadMore() {
        fetchRooms(false);
    }

    /**
     * Carries no subscription annotation here; a subclass such as the celeb list overrides it with
     * one so the event bus delivers to it.
     */
    public void onLiveRoomListReqHandler(LiveListRoomHandler.Result result) {
        handleRoomListResult(result);
    }

    public void onLiveStatusUpdateEvent(LiveStatusEvent liveStatusEvent) {
        handleLiveUpdate(liveStatusEvent);
    }

    /**
     * This page's banners go above and among its rooms (when its adapter shows banners); none came
     * means no banner row.
     */
    public void onLiveHotBannerHandlerResult(ApiLiveService.BannerResult result) {
        if (!result.isSenderEqualTo(getPageTag()) || !result.getFlag() || !(adapter instanceof LiveRoomAdapter)) {
            return;
        }
        ((LiveRoomAdapter) adapter).setBanners(ObjectUtils.isEmpty(result.getBannerList1()) ? null : result.getBannerList1(),
                result.getBannerList2());
    }

    public void handleRoomListResult(LiveListRoomHandler.Result result) {
        // Results carrying another page's tag are dropped, so pages listening to the same event do
        // not take each other's rooms.
        if (ObjectUtils.isNull(result) || !result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Stamped even for failed results, so refreshIfStale counts five minutes from the last
        // answer of any kind.
        lastRefreshTime = System.currentTimeMillis();

        // A failed request, or a response with a missing or unsuccessful head, ends loading and
        // shows the error toast.
        if (!result.flag || isInvalidResponse(result.roomListQueryRsp)) {
            showLoadFailed();
            ToastUtils.showResToast(StringRes.common_error);
            return;
        }

        // A banned account gets the ban failure view and no rooms, even when data came back.
        if (!checkBanned()) {
            loadRooms(result.isRefresh, result.roomListQueryRsp);
        }
    }

    protected void handleLiveUpdate(LiveStatusEvent liveStatusEvent) {
        if (liveStatusEvent == null) {
            return;
        }

        if (!ObjectUtils.isNull(adapter) && !adapter.isEmpty()) {
            adapter.updateLiveStatus(liveStatusEvent);
        }
    }

    protected void loadRooms(final boolean refresh, RoomListQueryRsp result) {
        // page follows results, not requests: a refresh resets it to 0 and each load-more result
        // adds one, even an empty one, so a refresh and two load-mores leave page at 2.
        if (refresh) {
            page = 0;
        } else {
            page++;
        }
        final List<LiveRoomEntity> elements = result.elements;
        // The rooms reach showRooms through refreshLayout.postResult, and loadState returns to
        // idle only when onResult runs.
        refreshLayout.postResult(new NiceSwipeRefreshLayout.PendingResult<List<LiveRoomEntity>>(elements) {
            @Override
            protected void onResult(List<LiveRoomEntity> data) {
                loadState = 0;
                showRooms(data, refresh);
            }
        });
    }

    protected boolean isLoadingMore() {
        return loadState == 2;
    }

    protected boolean isRefreshing() {
        return loadState == 1;
    }

    protected synchronized void fetchRooms(boolean firstPage) {
        if (checkBanned()) {
            return;
        }

        // 1 marks a refresh in flight and 2 a load more; isRefreshing and isLoadingMore read it,
        // and scrollToTop uses them to skip.
        loadState = firstPage ? 1 : 2;

        // With page at 2, a load more asks for page 3; a refresh always asks for 0. The log line
        // prints page, not pageNo.
        int pageNo = firstPage ? 0 : page + 1;
        Log.d(logTag, "Fetch LiveRoomList[" + page + "]...");
        requestRoomList(pageNo, 20, getListType(), firstPage);
    }

    public void scrollToTop() {
        if (isRefreshing() || isLoadingMore() || ObjectUtils.isNull(refreshLayout)) {
            //正在加载跳过
            return;
        }

        refreshLayout.getRecyclerView().setReachToPosition(0, 0);
        refreshLayout.startRefresh();
    }

    protected void onItemClicked(int position) {
        adapter.onItemClick(getActivity(), position);
    }

    protected void requestRoomList(int pageNo, int pageSize, int chanel, boolean isRefresh) {
        RoomListApi.fetchRoomList(getPageTag(), pageNo, pageSize, chanel, isRefresh, roomIds);
    }

    /**
     * Creates a bundle only when none exists and disableLazy is true; any existing bundle gets
     * lazy_oad set to the opposite of the flag.
     */
    public void disableLazyOad(boolean disableLazy) {
        // setArguments throws once the fragment's state is saved, so such a failure is logged
        // rather than thrown.
        try {
            Bundle bundle = getArguments();
            boolean firstCreate = ObjectUtils.isNull(bundle);
            if (firstCreate && disableLazy) {
                bundle = new Bundle();
                setArguments(bundle);
            }
            if (ObjectUtils.isNotNull(bundle)) {
                bundle.putBoolean("lazy_oad", !disableLazy);
            }
        } catch (Throwable t) {
            Logger.e(t);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lazyOad = true;
        Bundle bundle = getArguments();
        if (ObjectUtils.isNotNull(bundle)) {
            lazyOad = bundle.getBoolean("lazy_oad", true);
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        Object tag = view.getTag();
        if (tag instanceof Integer) {
            onItemClicked((Integer) tag);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With lazy_oad false the first refresh starts here; otherwise onLazyLoad starts it.
        if (!lazyOad) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected boolean isListEmpty() {
        // A null adapter, before initViews, counts as empty, so status updates and failure views
        // work that early.
        return adapter == null || adapter.isEmpty();
    }

    protected void setOpClickListener(MainLiveOpView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opLink = ((MainLiveOpView) v).getOpLink();
                LinkOpener.openLink(getActivity(), opLink);
            }
        });
    }

    protected void showRooms(List<LiveRoomEntity> rooms, boolean refresh) {
        adapter.updateRooms(rooms, refresh);

        PoiTracker.notifyDataUpdated(this);

        if (refresh) {
            refreshLayout.finishRefresh();
            updateViewStatus();
        } else {
            // An empty page from a load more marks the end of the list.
            if (ObjectUtils.isEmptyCollection(rooms)) {
                refreshLayout.finishLoadNoMore();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    protected boolean updateOpView(MainLiveOpView opView, LiveListOpHandler.Result result) {
        // Returns false when the result was meant for another page and true otherwise, even on
        // failure; the view changes only when flag is set.
        if (!result.isSenderEqualTo(getPageTag())) {
            return false;
        }

        if (result.flag) {
            opView.setLiveOpResult(result.opLink, result.opIconFid);
        }
        return true;
    }
}
