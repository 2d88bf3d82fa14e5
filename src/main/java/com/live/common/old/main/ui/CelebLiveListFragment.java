/*
 * Shows the celeb live list in the base two-column grid, with list type 12 for its room and banner
 * requests. Its overrides add event subscriptions to the base handlers, open rooms with the celeb
 * source type and set their own empty-list text.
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

import app.res.IdRes2;
import app.res.StringRes;

import event.bus.annotation.EventSubscribe;

import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;

public class CelebLiveListFragment extends BaseLiveListFragment {

    @Override
    protected int getListType() {
        // 12 goes to requestRoomList as the channel and to the banner request.
        return 12;
    }

    protected int getFailedViewType() {
        return 4;
    }

    protected int getEmptyViewType() {
        return 7;
    }

    /**
     * Only the annotation is added, so the event bus delivers results; the same holds for the two
     * handlers below.
     */
    @Override
    @EventSubscribe
    public void onLiveRoomListReqHandler(LiveListRoomHandler.Result result) {
        super.onLiveRoomListReqHandler(result);
    }

    @Override
    @EventSubscribe
    public void onLiveStatusUpdateEvent(LiveStatusEvent liveStatusEvent) {
        super.onLiveStatusUpdateEvent(liveStatusEvent);
    }

    @Override
    @EventSubscribe
    public void onLiveHotBannerHandlerResult(ApiLiveService.BannerResult result) {
        super.onLiveHotBannerHandlerResult(result);
    }

    @Override
    protected void onItemClicked(int position) {
        // Skipped while the adapter is still null, before initViews has run.
        if (ObjectUtils.isNotNull(adapter)) {
            adapter.enterLiveRoom(getActivity(), position,
                    LivePageSourceType.CELEB_LIVES, 25);
        }
    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);

        View emptyView = refreshLayout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty);
        // The empty status view may be absent, so its text is set only when it exists.
        if (ObjectUtils.isNotNull(emptyView)) {
            TextViewUtils.setText((TextView) emptyView.findViewById(IdRes2.livelist_empty_tv),
                    StringRes.string_empty_celeb_lives);
        }

    }

    @Override
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(30);
    }
}
