package com.live.common.old.main.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.HashSet;
import java.util.List;

import app.res.IdRes2;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListRoomHandler;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.widget.fragment.LazyLoadFragment;
import com.live.common.old.main.ui.DiscoverPageSpan;
import core.net.api.live.RoomListApi;
import core.widget.adapter.BaseRecyclerAdapter;
import live.core.poi.track.PoiListener;
import live.core.poi.track.PoiTracker;
import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.ViewUtil;

/**
 * A page of the discover tab: the rooms of one list mode (getRoomListMode), 20 a page, loaded
 * when the page is first seen, again on a refresh, and further at the list's end.
 */
public abstract class BaseDiscoverListFragment<VB extends ViewBinding> extends LazyLoadFragment<VB>
        implements PoiListener, DiscoverPageSpan, NiceRecyclerView.LoadMoreListener {

    protected NiceRecyclerView recyclerView;
    protected MultiStatusLayout statusLayout;
    /**
     * The last page shown: 0 after a refresh, one more after each further page.
     */
    protected int pageIndex;
    /**
     * The rooms shown already, which a further page leaves out.
     */
    protected final HashSet<Long> roomIds = new HashSet<>();
    /**
     * 0 idle, 1 refreshing, 2 loading a further page.
     */
    private int loadingState;
    /**
     * Further-page results still to come from before the last refresh, which are not shown.
     */
    private int staleMoreResults;

    protected abstract boolean isAdapterEmpty();

    protected abstract int getRoomListMode();

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        statusLayout = (MultiStatusLayout) binding.getRoot();
        recyclerView = statusLayout.findViewById(IdRes2.id_recycler_view);
        recyclerView.setLoadMoreListener(this);
        PoiTracker.attachRecyclerView(this, recyclerView);
        View failed = statusLayout.getView(MultiStatusLayout.Status.Failed);
        if (failed != null) {
            ViewUtil.setOnClickListener(v -> refreshPage(), failed.findViewById(IdRes2.id_load_refresh));
        }
    }

    protected void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    protected boolean isViewDestroyed() {
        return getView() == null || recyclerView == null;
    }

    @Override
    protected void onLazyLoad(int loadType) {
        refreshPage();
    }

    /** Loads the first page again, unless a refresh is on its way. */
    public void refreshPage() {
        if (loadingState == 1) {
            return;
        }
        if (loadingState == 2) {
            staleMoreResults++;
        }
        loadingState = 1;
        RoomListApi.fetchRoomList(getPageTag(), 0, 20, getRoomListMode(), true, roomIds);
    }

    @Override
    public void onLoadMore() {
        if (loadingState != 0) {
            return;
        }
        loadingState = 2;
        RoomListApi.fetchRoomList(getPageTag(), pageIndex + 1, 20, getRoomListMode(), false, roomIds);
    }

    @Override
    public void scrollToTop() {
        scrollToTop(false);
    }

    public void scrollToTop(boolean smooth) {
        if (recyclerView == null) {
            return;
        }
        if (smooth) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * This page's rooms: a refresh replaces those shown, a further page is added (none ends the
     * list). A failure shows the failed view only over an empty list.
     */
    protected void handleRoomListResult(LiveListRoomHandler.Result result, BaseRecyclerAdapter<?, LiveRoomEntity> adapter) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (!result.isRefresh && staleMoreResults > 0) {
            staleMoreResults--;
            return;
        }
        loadingState = 0;
        if (isViewDestroyed()) {
            return;
        }
        if (!result.flag || ObjectUtils.isNull(result.roomListQueryRsp)) {
            statusLayout.setCurrentStatus(isAdapterEmpty() ? MultiStatusLayout.Status.Failed : MultiStatusLayout.Status.Normal);
            recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
            return;
        }
        pageIndex = result.isRefresh ? 0 : pageIndex + 1;
        List<LiveRoomEntity> rooms = result.roomListQueryRsp.elements;
        if (ObjectUtils.isNotNull(adapter)) {
            adapter.updateDatas(rooms, !result.isRefresh);
        }
        PoiTracker.notifyDataUpdated(this);
        if (result.isRefresh) {
            statusLayout.setCurrentStatus(isAdapterEmpty() ? MultiStatusLayout.Status.Empty : MultiStatusLayout.Status.Normal);
        }
        recyclerView.setLoadStatus(!result.isRefresh && ObjectUtils.isEmpty(rooms)
                ? NiceRecyclerView.LoadStatus.NoMore : NiceRecyclerView.LoadStatus.Normal);
    }
}
