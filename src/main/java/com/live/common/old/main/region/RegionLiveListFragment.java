/*
 * Lists the live rooms of the country code from its arguments as a two-column grid without
 * banners. It reuses the base fragment's result handling and paging but sends its own region
 * requests on refresh and load more. It keeps the room ids in its own set, roomIds2, rather than
 * the base roomIds. Results and live status changes arrive through its event subscriptions, and a
 * click opens a room with the region-list source type.
 */
package com.live.common.old.main.region;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListRoomHandler;

import com.live.common.old.main.ui.BaseLiveListFragment;
import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveStatusEvent;
import com.lanvalix.md.main.widget.GridSpacingDecoration;

import core.net.api.live.RoomListApi;
import live.core.poi.track.PoiReachedHelper;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;
import ui.live.list.room.adapter.core.LiveRoomAdapter;
import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;
import app.res.StringRes;

import java.util.HashSet;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.utils.TextViewUtils;

/**
 * 展示指定区域的直播列表
 */
public class RegionLiveListFragment extends BaseLiveListFragment {

    private String countryCode;

    /**
     * Handed to every region request; the base class's roomIds goes only through the base
     * requestRoomList, which this class never reaches.
     */
    private HashSet<Long> roomIds2 = new HashSet<Long>();

    private LiveRoomAdapter roomAdapter;

    /**
     * Replaces the base version entirely, so none of its span lookup, side padding or item offsets
     * apply; the grid is set up in initViews instead.
     */
    @Override
    protected BaseLiveRoomAdapter createAdapter() {
        // Called from the base initView before this class's initView body runs, so roomAdapter is set
        // by the time it is attached below.
        roomAdapter = new LiveRoomAdapter(getContext(), this);
        return roomAdapter;
    }

    @Override
    protected int getListType() {
        return 0;
    }

    public static RegionLiveListFragment newInstance(String countryCode) {
        RegionLiveListFragment fragment = new RegionLiveListFragment();
        Bundle args = new Bundle();
        args.putString("countryCode", countryCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);

        TextViewUtils.setText((TextView) view.findViewById(IdRes2.livelist_empty_tv), StringRes.string_region_no_live);
        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setScrollMode(0);

        // 两列网格，间距 4dp
        GridSpacingDecoration decoration = new GridSpacingDecoration(getContext(), 2, ResourceUtils.dpToPx(4.f));
        decoration.setEdgeSpacing(0);
        decoration.attachTo(recyclerView);
        recyclerView.setGridSpanCount(2);
        recyclerView.setAdapter(roomAdapter);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last loaded one, 20 rooms, not as a refresh; loadRooms bumps
        // page when the result arrives. This path runs no ban check before sending and leaves
        // loadState as it is.
        RoomListApi.fetchRegionRoomList(getPageTag(), countryCode, page + 1, 20, false, roomIds2);
    }

    /**
     * Annotated here so the event bus delivers results; handleRoomListResult drops those carrying
     * another page tag.
     */
    @EventSubscribe
    public void onLiveRoomListReqHandler(LiveListRoomHandler.Result result) {
        handleRoomListResult(result);
    }

    @EventSubscribe
    public void onLiveUpdateEvent(LiveStatusEvent liveStatusEvent) {
        super.handleLiveUpdate(liveStatusEvent);
    }

    @Override
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(8);
    }

    @Override
    public void onRefresh() {
        // Page 0 with the refresh flag; unlike the base onRefresh, no banner request goes out.
        RoomListApi.fetchRegionRoomList(getPageTag(), countryCode, 0, 20, true, roomIds2);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (ObjectUtils.isNotNull(bundle)) {
            countryCode = bundle.getString("countryCode");
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }


        Object tag = view.getTag();
        if (tag instanceof Integer) {
            // The view's Integer tag is taken as the adapter position.
            roomAdapter.enterLiveRoom(getActivity(), (Integer) tag,
                    LivePageSourceType.LIVE_REGION_LIST, 8);
        }
    }
}
