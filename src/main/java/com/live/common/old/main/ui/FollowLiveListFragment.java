/*
 * Shows a paged list of followed live rooms. requestRooms asks RoomListApi for a page tagged with
 * this fragment's page tag. The answers arrive later as event-bus results, and each subscriber
 * drops results whose sender is a different page. The follow-online result moves the page counter
 * and fills the list in one of two ways: a short first page is written straight into rooms, and
 * any other page goes through showRoomList into the adapter. Relation-change events keep each
 * row's follow state in sync.
 */
package com.live.common.old.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListFollowOnlineHandler;
import base.net.minisock.handler.LiveListRoomHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.syncbox.model.live.room.LiveRoomEntity;

import com.live.common.ui.LiveStatusEvent;
import com.live.util.LiveRelationUtils;

import core.net.api.live.RoomListApi;
import live.core.poi.track.PoiReachedHelper;

import app.live.main.list.room.adapter.FollowLiveAdapter;
import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;
import event.bus.annotation.EventSubscribe;

import res.live.LiveIds;
import res.live.LiveLayouts;

import java.util.List;

import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class FollowLiveListFragment extends PagedLiveListFragment {

    private FollowLiveAdapter followAdapter;

    @Override
    public int getLayoutId() {
        return LiveLayouts.fragment_follow_livelist;
    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);

        // The parent fragment gets the go-follow tap first. The activity is asked only if there is
        // no such parent or the parent returns false.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean handled = false;
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof GoFollowHandler) {
                    handled = ((GoFollowHandler) parentFragment).handleGoFollow();
                }
                if (!handled) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof GoFollowHandler) {
                        ((GoFollowHandler) activity).handleGoFollow();
                    }
                }
            }
        }, view.findViewById(LiveIds.id_gofollow_btn));
    }

    @Override
    protected int getListType() {
        return 0;
    }

    @Override
    protected void requestRooms(int offset) {
        // The third argument is true only for offset 0, the first page. roomIds is passed along
        // with the request.
        RoomListApi.queryFollowRooms(getPageTag(), offset, offset == 0, roomIds);
    }

    @Override
    protected BaseLiveRoomAdapter createFollowAdapter() {
        // The typed reference is kept for follow, enterRoom and updateFollowState. Those handlers
        // assume this method has already run.
        followAdapter = new FollowLiveAdapter(getContext(), this);
        return followAdapter;
    }

    @Override
    protected int pageSize() {
        // This size is also the threshold in onFollowOnlineHandlerReq: a first page with fewer
        // than 10 rooms skips showRoomList.
        return 10;
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are dropped before any tag lookup.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Row views carry their adapter position as an Integer tag. A view without one is ignored.
        Integer position = ViewUtil.getViewTag(v, Integer.class);
        if (ObjectUtils.isNull(position)) {
            return;
        }
        int posVal = position;

        // The follow button toggles the follow state. A tap anywhere else on the row opens the
        // room.
        if (v.getId() == LiveIds.id_follow_tv) {
            // 关注点击
            followAdapter.follow(getPageTag(), posVal);
        } else {
            followAdapter.enterRoom(getActivity(), posVal);
        }
    }

    @EventSubscribe
    public void onRelationModify(RelationModifyHandler.Result result) {
        // The follow flag is worked out from the relation result and applied to the rows of the
        // target uid.
        boolean following = LiveRelationUtils.isFollowed(result);
        followAdapter.updateFollowState(result.getTargetUid(), following);
    }

    @Override
    @EventSubscribe
    public void onLiveListRoomHandlerResult(LiveListRoomHandler.Result result) {
        // The override only re-declares the base handler so that it carries the subscription
        // annotation.
        super.onLiveListRoomHandlerResult(result);
    }

    @EventSubscribe
    public void onFollowOnlineHandlerReq(LiveListFollowOnlineHandler.Result result) {
        // Results that are null or were sent for another page are ignored.
        if (ObjectUtils.isNull(result) || !result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (!result.flag) {
            updateLastRefreshTime(true);
            showLoadFailed();
            return;
        }

        // A refresh resets page to 0; otherwise page goes up by one, so page 2 followed by a
        // load-more result becomes 3.
        page = result.refresh ? 0 : page + 1;
        List<LiveRoomEntity> roomEntities = result.roomList;
        int listSize = ObjectUtils.size(roomEntities);
        // With 4 rooms on page 0 (4 < 10), rooms is replaced and notifyDataChanged runs, and
        // showRoomList is skipped. A full first page, or any later page, goes to showRoomList.
        if (listSize < pageSize() && page == 0) {
            rooms.clear();
            if (listSize > 0) {
                rooms.addAll(roomEntities);
            }
            notifyDataChanged();
        } else {
            updateLastRefreshTime(false);
            // result.refresh is passed as the success flag.
            showRoomList(roomEntities, result.refresh);
        }
    }

    @EventSubscribe
    public void onLiveUpdateEvent(LiveStatusEvent event) {
        super.handleLiveUpdate(event);
    }

    private void showRoomList(List<LiveRoomEntity> roomEntities, boolean success) {
        // The list is applied only when the refresh layout delivers the pending result in
        // onResult.
        refreshLayout.postResult(new NiceSwipeRefreshLayout.PendingResult<List<LiveRoomEntity>>(roomEntities) {
            @Override
            protected void onResult(List<LiveRoomEntity> data) {
                // updateDatas receives the inverse of the refresh flag.
                followAdapter.updateDatas(data, !success);

                if (success) {
                    refreshLayout.finishRefresh();
                    if (followAdapter.isEmpty()) {
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                    } else {
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                    }
                } else {
                    // A load-more that brings no rooms ends paging with the no-more state.
                    if (ObjectUtils.isEmpty(data)) {
                        refreshLayout.finishLoadNoMore();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

            }
        });
    }

    /**
     * ------------------------ Main 页面POI上报，曝光数据 --------------------------
     */
    @Override
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(1);
    }


}
