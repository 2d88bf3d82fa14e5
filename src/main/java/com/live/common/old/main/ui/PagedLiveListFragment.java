package com.live.common.old.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListRoomHandler;
import base.syncbox.model.live.room.LiveRoomEntity;
import com.live.common.ui.LiveStatusEvent;
import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;
import widget.nice.swipe.MultiSwipeRefreshLayout;

/**
 * A live list loaded a page (pageSize rooms) at a time by requestRooms(page): 0 refreshes it, the
 * next page loads at its end.
 */
public abstract class PagedLiveListFragment extends BaseSimpleLiveListFragment {

    /**
     * The rooms of a first page shorter than a page, shown whole.
     */
    protected final List<LiveRoomEntity> rooms = new ArrayList<>();
    protected BaseLiveRoomAdapter adapter;

    protected abstract BaseLiveRoomAdapter createFollowAdapter();

    protected abstract void requestRooms(int offset);

    protected abstract int pageSize();

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);
        // The empty view is made now, so that the page can find the buttons in it.
        refreshLayout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty);
        adapter = createFollowAdapter();
        refreshLayout.getRecyclerView().useGridLayout(2);
        refreshLayout.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected boolean isListEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void onRefresh() {
        if (checkBanned()) {
            return;
        }
        loadState = 1;
        requestRooms(0);
    }

    @Override
    public void onLoadMore() {
        loadState = 2;
        requestRooms(page + 1);
    }

    /**
     * Shows the rooms of a short first page: the list ends with them.
     */
    protected void notifyDataChanged() {
        loadState = 0;
        adapter.updateRooms(new ArrayList<>(rooms), true);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadNoMore();
        updateViewStatus();
    }

    /**
     * A page of this list's rooms: a refresh replaces those shown, a further page is added.
     */
    public void onLiveListRoomHandlerResult(LiveListRoomHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (!result.flag || ObjectUtils.isNull(result.roomListQueryRsp)) {
            showLoadFailed();
            return;
        }
        page = result.isRefresh ? 0 : page + 1;
        loadState = 0;
        adapter.updateRooms(result.roomListQueryRsp.elements, result.isRefresh);
        refreshLayout.finishRefresh();
        // Rooms shown already are left out of a page, so only a further page with none ends the list.
        if (!result.isRefresh && ObjectUtils.isEmpty(result.roomListQueryRsp.elements)) {
            refreshLayout.finishLoadNoMore();
        }
        updateViewStatus();
    }

    protected void handleLiveUpdate(LiveStatusEvent event) {
        if (ObjectUtils.isNotNull(event) && ObjectUtils.isNotNull(adapter)) {
            adapter.updateLiveStatus(event);
        }
    }
}
