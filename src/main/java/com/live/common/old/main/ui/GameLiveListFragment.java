/*
 * Shows live rooms in a two-column grid, keeping only rooms whose view type is live game.
 * fetchRooms loads pages. Room results come back as events, are filtered by page tag, and are cut
 * down to game rooms before the base class handles them. When LiveListHelper supplies banners or
 * game entries, updateBanners places a banner header at header position 0. updateListState then
 * picks the Failed, Empty or Normal status, counting that header as content. On refresh the
 * fragment can also request an op view, if the "op" argument allowed it, and it starts the
 * helper's timer. The banner's auto-scroll follows pause, resume and hidden changes.
 */
package com.live.common.old.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListOpHandler;
import base.net.minisock.handler.LiveListRoomHandler;
import base.syncbox.model.live.game.LiveGameH5Entry;
import base.syncbox.model.live.opt.LiveOpBannerItem;
import base.syncbox.model.live.opt.LiveOpType;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomViewType;

import base.sys.link.LinkOpener;

import com.live.common.old.main.widget.LiveListHelper;
import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveStatusEvent;
import com.live.common.widget.LiveListBannerView;
import com.live.common.widget.MainLiveOpView;
import com.live.game.ui.widget.LiveGameH5EnterView;
import com.lanvalix.md.main.widget.GridSpacingDecoration;

import core.net.api.live.RoomListApi;
import live.core.poi.track.PoiReachedHelper;
import live.core.poi.track.PoiTracker;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;
import app.live.main.list.room.adapter.GameLiveAdapter;
import event.bus.annotation.EventSubscribe;

import res.live.LiveIds;
import res.live.LiveLayouts;

import java.util.ArrayList;
import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

/**
 * <pre>
 *     desc   : 游戏直播列表
 * </pre>
 */

public class GameLiveListFragment extends BaseLiveListFragment implements DiscoverPageSpan, LiveGameH5EnterView.ItemClickListener, LiveListHelper.Callback {

    /**
     * Assigned in createAdapter and used for grid setup and entering rooms.
     */
    private GameLiveAdapter gameAdapter;
    private LiveListHelper liveListHelper;
    /**
     * Read from the "op" argument in onAttach; it is false when there are no arguments.
     */
    private boolean opEnabled;
    /**
     * Set when an op request is sent and cleared once updateOpView accepts a result, so only one
     * request is pending at a time.
     */
    private boolean opRequested;
    private MainLiveOpView opView;
    /**
     * Inflated once, on the first updateBanners call with data, and reused afterwards.
     */
    private LiveListBannerView bannerView;

    @Override
    protected boolean isListEmpty() {
        // The list counts as empty only when the base list is empty and no header view is
        // attached.
        return super.isListEmpty() && refreshLayout.getRecyclerView().getHeaderCount() <= 0;
    }

    /**
     * failed picks Failed over Empty for an empty list. checkLoading defers to the end of a
     * running refresh, which applies the status itself.
     */
    private void updateListState(boolean failed, boolean checkLoading) {
        if (checkLoading && isRefreshing()) {
            return;
        }

        if (isListEmpty()) {
            if (failed) {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
            } else {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
            }

            return;
        }

        // The banner's empty view is managed only while the banner is header 0.
        boolean bannerHasSelected = false;
        if (ObjectUtils.nonNull(bannerView)) {
            NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
            if (recyclerView.getHeaderView(0) == bannerView) {
                bannerHasSelected = true;
            }
        }

        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);

        if (bannerHasSelected) {
            // With a banner but no rooms, the page stays Normal and the banner shows its own empty
            // view.
            if (ObjectUtils.isNull(adapter) || adapter.isEmpty()) {
                bannerView.updateEmptyView();
            } else {
                bannerView.setEmptyViewVisible(false);
            }
        }
    }

    private void updateBannerVisibility(boolean hidden) {
        if (ObjectUtils.nonNull(bannerView)) {
            if (hidden) {
                bannerView.stopBanner();
            } else {
                bannerView.startBanner();
            }
        }
    }

    @Override
    protected int getListType() {
        // Passed on as this fragment's list type.
        return 3;
    }

    @Override
    protected BaseLiveRoomAdapter createAdapter() {
        gameAdapter = new GameLiveAdapter(getContext(), this);
        return gameAdapter;
    }

    @Override
    public int getLayoutId() {
        return LiveLayouts.fragment_game_livelist;
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);

        opView = view.findViewById(LiveIds.id_float_op_view);
        setOpClickListener(opView);

        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setVerticalScrollBarEnabled(false);
        // The decoration uses two columns, 4dp between items and 14dp at the edges. It must match
        // the span count of 2 set below.
        recyclerView.setScrollMode(0);

        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(getContext(), 2, ResourceUtils.dpToPx(4F));
        gridSpacingDecoration.setEdgeSpacing(ResourceUtils.dpToPx(14F));
        gridSpacingDecoration.setOffsetPosition(0);
        gridSpacingDecoration.attachTo(recyclerView);

        recyclerView.setGridSpanCount(2);
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    protected void onItemClicked(int position) {
        // Opens the room with the game-list source type.
        gameAdapter.enterRoom(getActivity(), position, LivePageSourceType.LIVE_GAME_LIST, 6);
    }

    @Override
    public void onItemClick(LiveGameH5Entry gameItem) {
        // A null entry, or one without a non-empty link, is ignored.
        if (ObjectUtils.isNull(gameItem) ||
                ObjectUtils.isNotEmptyString(gameItem.link) == false) {
            return;
        }

        LinkOpener.open(getActivity(), gameItem.link);
    }

    @Override
    public void loadMore() {
        // false asks for the next page rather than a refresh.
        fetchRooms(false);
    }

    @Override
    public void updateBanners(List<LiveOpBannerItem> bannerItems, List<LiveGameH5Entry> gameItemList) {
        // Called from LiveListHelper, so it may run before the views exist.
        if (ObjectUtils.isNull(refreshLayout)) {
            return;
        }

        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        if (ObjectUtils.isNull(recyclerView)) {
            return;
        }

        boolean bannerEmpty = ObjectUtils.isEmpty(bannerItems);
        boolean gameEmpty = ObjectUtils.isEmpty(gameItemList);
        // The header is kept if either the banners or the game entries are non-empty. If both are
        // empty, the header at position 0 is removed.
        boolean shouldShowDiscoverHeaderView = !bannerEmpty || !gameEmpty;
        if (!shouldShowDiscoverHeaderView) {
            recyclerView.removeHeaderView(0);
            updateListState(false, true);
            return;
        }

        boolean shouldAddHeaderView = false;
        boolean shouldUpdateHeaderView = false;
        if (ObjectUtils.isNull(bannerView)) {
            bannerView = (LiveListBannerView) LayoutInflater.from(getContext()).inflate(LiveLayouts.layout_header_hotlive_banner, recyclerView, false);
            // A banner click opens the link of the banner item stored in the clicked view's tag.
            // Game-entry clicks go to onItemClick through this fragment.
            bannerView.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveOpBannerItem opBannerItem = ViewUtil.getViewTag(v, LiveOpBannerItem.class);
                    if (ObjectUtils.nonNull(opBannerItem)) {
                        LinkOpener.open(getActivity(), opBannerItem.getLink());
                    }
                }
            }, this);

            shouldAddHeaderView = true;
            shouldUpdateHeaderView = true;
        } else {
            // A banner that was removed earlier is added back to position 0.
            if (recyclerView.getHeaderView(0) != bannerView) {
                shouldAddHeaderView = true;
            }

            shouldUpdateHeaderView = true;
        }

        if (shouldAddHeaderView) {
            recyclerView.addHeaderView(bannerView, 0);
        }

        if (shouldUpdateHeaderView) {
            bannerView.setupData(bannerItems, gameItemList);
        }

        // checkLoading is true, so a refresh in progress is not overridden here.
        updateListState(false, true);
    }

    @Override
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(6);
    }

    @Override
    protected void showLoadFailed() {
        // loadState goes back to 0 before the failure status is shown.
        this.loadState = 0;
        refreshLayout.finishLoadFailed();
        // Applied at once, even during loading, so an empty list shows Failed.
        updateListState(true, false);
    }

    @Override
    protected void showRooms(List<LiveRoomEntity> roomEntities, boolean success) {
        // PoiTracker runs after every update.
        adapter.updateRooms(roomEntities, success);
        PoiTracker.track(this);

        if (success) {
            refreshLayout.finishRefresh();
            // Only a refresh re-evaluates the page status. A load-more only closes the footer,
            // with no-more when it brings no rooms.
            updateListState(false, false);
        } else {
            if (ObjectUtils.isEmpty(roomEntities)) {
                refreshLayout.finishLoadNoMore();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * --------------------------------------------------------
     * <p>
     * -------------------Fragment 生命周期相关-----------------------
     * -------------------------------------------------------
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Reset before the arguments are read, so a missing "op" flag means disabled.
        opEnabled = false;
        Bundle arguments = getArguments();
        if (ObjectUtils.nonNull(arguments)) {
            opEnabled = arguments.getBoolean("op", false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper calls back into updateBanners.
        liveListHelper = new LiveListHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (ObjectUtils.nonNull(liveListHelper)) {
            // The timer is stopped and the helper is nulled, so onRefresh skips it afterwards.
            liveListHelper.stopTimer();
            liveListHelper = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateBannerVisibility(hidden);
    }

    @EventSubscribe
    public void onLiveHotGameOpHandler(LiveListOpHandler.Result result) {
        // opRequested stays set, blocking new requests, until updateOpView returns true.
        if (updateOpView(opView, result)) {
            opRequested = false;
        }
    }

    @EventSubscribe
    public void onLiveRoomListReqHandler(LiveListRoomHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // keep only game rooms
        if (ObjectUtils.nonNull(result.roomListQueryRsp)
                && ObjectUtils.isNotEmpty(result.roomListQueryRsp.elements)) {
            // If 5 rooms arrive and 3 match LIVE_GAME, only those 3 are kept.
            List<LiveRoomEntity> filler = new ArrayList<>();

            for (LiveRoomEntity roomEntity : result.roomListQueryRsp.elements) {
                if (roomEntity.isMatchLiveViewType(LiveRoomViewType.LIVE_GAME)) {
                    filler.add(roomEntity);
                }
            }

            // The filtered list replaces elements in the received result object before the base
            // class sees it.
            result.roomListQueryRsp.elements = filler;
        }

        super.handleRoomListResult(result);
    }

    @EventSubscribe
    public void onLiveUpdateEvent(LiveStatusEvent event) {
        super.handleLiveUpdate(event);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The banner stops auto-scrolling while the fragment is paused and restarts in onResume.
        updateBannerVisibility(true);
    }

    @Override
    public void onRefresh() {
        fetchRooms(true);
        // At most one op request is sent per pending result, and only when the "op" argument
        // enabled it.
        if (opEnabled && !opRequested) {
            opRequested = true;
            RoomListApi.requestOp(getPageTag(), LiveOpType.GAME);
        }

        // The helper is null after onDestroy.
        if (ObjectUtils.nonNull(liveListHelper)) {
            liveListHelper.startTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBannerVisibility(false);
    }
}
