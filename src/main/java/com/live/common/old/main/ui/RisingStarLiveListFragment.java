/*
 * Sets up the inherited live list for list type 11. It swaps in its own empty-state text, sets
 * span values 4 and 8, builds a reached-point helper with 14, and opens clicked rooms with source
 * LIVE_NEW_SHOW_LIST and 16. Each of the three event handlers carries @EventSubscribe and passes
 * its argument straight to the inherited handler.
 */
package com.live.common.old.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListRoomHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;

import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveStatusEvent;

import live.core.poi.track.PoiReachedHelper;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;
import app.res.StringRes;

import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;

public class RisingStarLiveListFragment extends BaseLiveListFragment implements DiscoverPageSpan {

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);

        // The empty status view may be absent; the text is set only when it exists, and its label
        // view is found by id.
        View empty = refreshLayout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty);
        if(ObjectUtils.nonNull(empty)) {
            TextViewUtils.setText((TextView) empty.findViewById(IdRes2.livelist_empty_tv), StringRes.string_empty_celeb_lives);
        }
    }

    @Override
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(14);
    }

    /**
     * This method only passes the banner result on unchanged; the inherited handler does all the
     * work.
     */
    @Override
    @EventSubscribe
    public void onLiveHotBannerHandlerResult(ApiLiveService.BannerResult result) {
        super.onLiveHotBannerHandlerResult(result);
    }

    @Override
    protected int getTopSpan() {
        return 4;
    }

    @Override
    protected int getBottomSpan() {
        return 8;
    }

    @Override
    protected int getListType() {
        return 11;
    }

    @Override
    protected void onItemClicked(int position) {
        // Clicks are ignored while the inherited adapter is null.
        if (ObjectUtils.nonNull(adapter)) {
            // Opens the room at the position with source LIVE_NEW_SHOW_LIST and 16.
            adapter.enterLiveRoom(getActivity(), position, LivePageSourceType.LIVE_NEW_SHOW_LIST, 16);
        }
    }

    @Override
    @EventSubscribe
    public void onLiveRoomListReqHandler(LiveListRoomHandler.Result result) {
        // The room-list result is handled entirely by the inherited handler.
        super.onLiveRoomListReqHandler(result);
    }

    @Override
    @EventSubscribe
    public void onLiveStatusUpdateEvent(LiveStatusEvent event) {
        // Live status changes go unchanged to the inherited handler.
        super.onLiveStatusUpdateEvent(event);
    }
}
