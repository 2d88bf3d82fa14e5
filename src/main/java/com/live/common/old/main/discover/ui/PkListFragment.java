/*
 * Shows PK room pairs in a vertical list. Mode 6 requests page through the main list. When a
 * refresh returns fewer than 10 pairs, those pairs are kept in roomList, loading state 1 is set,
 * and a mode 7 request for 20 more is sent; its reply shows the kept and fetched pairs together
 * and marks the list as having no more pages. pageIndex is reset to 0 on refresh and grows by one
 * per successful load-more. Clicking a room builds a play list from the adapter and opens the room
 * at its index in that list.
 */
package com.live.common.old.main.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListRoomHandler;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.RoomListQueryRsp;

import com.live.common.old.task.LivePageSourceType;
import com.live.util.LiveLogger;
import com.lanvalix.md.dialog.ToastUtils;

import core.app.config.AppConfig;
import core.net.api.live.RoomListApi;
import live.core.poi.track.PoiReachedHelper;
import live.core.poi.track.PoiTracker;

import common.discover.room.list.ui.adapter.PkRoomAdapter;
import event.bus.annotation.EventSubscribe;

import res.values.IdRes2;
import res.values.StringRes;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.FragmentDiscoverInternalPageBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.ViewUtil;

public class PkListFragment extends BaseDiscoverListFragment<FragmentDiscoverInternalPageBinding> implements View.OnClickListener {

    private final List<RoomListQueryRsp.PkInfo> roomList = new ArrayList<>();
    private PkRoomAdapter adapter;

    /**
     * Failure is handled before the isViewDestroyed() check, so the error toast is shown even when
     * that check would return true.
     */
    private void applyPageResult(boolean success, boolean isRefresh, List<RoomListQueryRsp.PkInfo> dataList) {
        setLoadingState(0);
        if (!success) {
            showLoadError();
            return;
        }
        if (isViewDestroyed()) {
            return;
        }

        if (!isRefresh) {
            // After a refresh and two load-mores, pageIndex is 2.
            pageIndex += 1;
        } else {
            pageIndex = 0;
        }

        if (ObjectUtils.isNotNull(adapter)) {
            // Reached tracking is reset before the rows change; the second argument appends on
            // load-more and replaces on refresh.
            PoiTracker.resetReached(this);
            adapter.updateDatas(dataList, !isRefresh);
        }

        if (isRefresh) {
            if (ObjectUtils.isNotNull(statusLayout)) {
                statusLayout.setCurrentStatus(isAdapterEmpty() ? MultiStatusLayout.Status.Empty : MultiStatusLayout.Status.Normal);
            }

            if (ObjectUtils.isNotNull(recyclerView)) {
                recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
            }
        } else {
            if (ObjectUtils.isNotNull(recyclerView)) {
                if (CollectionUtils.isEmpty(dataList)) {
                    // An empty load-more page ends paging.
                    recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.NoMore);
                } else {
                    recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
                }
            }
        }
    }

    private void showLoadError() {
        if (ObjectUtils.isNotNull(statusLayout)) {
            // Rows already on screen stay visible behind the toast; the failed screen appears only
            // when the list is empty.
            statusLayout.setCurrentStatus(isAdapterEmpty() ? MultiStatusLayout.Status.Failed : MultiStatusLayout.Status.Normal);
        }

        if (ObjectUtils.isNotNull(recyclerView)) {
            recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
        }

        ToastUtils.showResToast(StringRes.common_error);
    }

    private void handlePageResponse(boolean isRefresh, boolean success, List<RoomListQueryRsp.PkInfo> dataList) {
        if (!success) {
            setLoadingState(0);
            showLoadError();
            return;
        }

        if (isViewDestroyed()) {
            // The loading state is cleared even though no rows are applied.
            setLoadingState(0);
            return;
        }

        int pageSize = 10;
        // A refresh with 4 pairs is below 10 and takes the mode 7 path; a refresh with 10 or more
        // pairs, or any load-more, is applied directly.
        boolean needLoadCfgAds = isRefresh && ObjectUtils.sizeOf(dataList) < pageSize;
        if (needLoadCfgAds) {
            // Keep the rooms and fetch more with mode 7; both lists are shown together when that result arrives
            pageIndex = 0;
            setLoadingState(1);
            // roomList holds these pairs until the mode 7 reply merges them in.
            CollectionUtils.setAll(roomList, dataList);
            // The mode 7 tag routes the reply to the second branch of onLiveListRoomHandlerResult.
            RoomListApi.fetchRoomList(getPageTag(), 0, 20, 7, true, roomIds);
        } else {
            applyPageResult(true, isRefresh, dataList);
        }
    }


    public void onClick(View view) {
        LiveRoomEntity liveRoomEntity = ViewUtil.getViewTag(view, LiveRoomEntity.class);
        // Both the room entity and its position tag must be present to open a room.
        Integer adapterPos = ViewUtil.getViewTag(view, IdRes2.tag_position, Integer.class);
        if (ObjectUtils.isAllNotNull(liveRoomEntity, adapterPos)) {
            ArrayList playList = new ArrayList<>();
            // The adapter fills playList and returns the clicked room's index in it; a negative
            // index or an empty list only logs and returns.
            int playIndex = adapter.collectPlayList(playList, adapterPos, liveRoomEntity);
            if (playIndex < 0 || !ObjectUtils.isNotEmpty(playList)) {
                LiveLogger.logger.debug(getPageTag() + " #onClick ,error !list = " + playList + " ,playIndex = " + playIndex);
                return;
            }
            AppConfig.startLiveRoom(getActivity(), liveRoomEntity, LivePageSourceType.LIVE_PK_LIST, playList, playIndex, 4);
        } else {
            LiveLogger.logger.debug(getPageTag() + " #onClick ,error !roomTag = " + liveRoomEntity + " ,poiTag = " + adapterPos);
        }
    }

    @EventSubscribe
    public void onLiveListRoomHandlerResult(LiveListRoomHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        boolean isRefresh = result.isRefresh;
        boolean success = result.flag;
        List<RoomListQueryRsp.PkInfo> dataList = ObjectUtils.isNotNull(result.roomListQueryRsp) ? result.roomListQueryRsp.pkInfos : null;
        int mode = result.mode;
        // Replies of any other mode are ignored.
        if (mode == 6) {
            handlePageResponse(isRefresh, success, dataList);
        } else if (mode == 7) {
            setLoadingState(0);

            // roomList is copied and then cleared so the next refresh starts empty; if the mode 7
            // request failed, the kept pairs are still shown on their own.
            List<RoomListQueryRsp.PkInfo> tempList = new ArrayList<>(roomList);
            roomList.clear();
            if (success) {
                CollectionUtils.addAll(tempList, dataList);
            }

            if (ObjectUtils.isNotNull(adapter)) {
                PoiTracker.resetReached(this);
                // false replaces the adapter's rows with the merged list.
                adapter.updateDatas(tempList, false);
            }

            if (ObjectUtils.isNotNull(statusLayout)) {
                statusLayout.setCurrentStatus(isAdapterEmpty() ? MultiStatusLayout.Status.Empty : MultiStatusLayout.Status.Normal);
            }

            if (ObjectUtils.isNotNull(recyclerView)) {
                // No more pages follow a mode 7 reply.
                recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.NoMore);
            }
        }
    }


    @Override
    @NonNull
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(4);
    }

    @Override
    protected boolean isAdapterEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentDiscoverInternalPageBinding binding, @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        recyclerView.setLinearVertical();
        recyclerView.addItemDecoration(new NiceRecyclerView.SpacingDecoration(0, ResourceUtils.dpToPx(12.0F), 0, 0));
        recyclerView.setAdapter(adapter = new PkRoomAdapter(getContext(), this));
    }

    @Override
    protected int getRoomListMode() {
        return 6;
    }
}
