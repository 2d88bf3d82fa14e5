/*
 * Lists a live room's viewers with paging so the presenter can invite them to link-mic. A refresh
 * fetches from start index 0; load-more fetches from the adapter's current item count. Replies
 * arrive as LiveListRoomAudienceHandler events, kept only if their page tag matches, and go
 * through a PullRefreshLayout loader that replaces the list when the start index is 0 and appends
 * otherwise. Item clicks open the link invite or the user card, and LINK_LINKED_INVITE_UPDATE
 * events refresh the adapter's invited ids.
 */
package com.live.linkmic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListRoomAudienceHandler;
import base.syncbox.model.live.RoomIdentityEntity;

import com.live.event.LinkEvent;
import com.live.linkmic.adapter.LinkMicInviteAdapter;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomService;
import com.live.service.arc.CommonBizHelper;
import com.live.service.arc.PresenterBizHelper;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.biz.api.live.RoomListApi;

import event.bus.annotation.EventSubscribe;

import generated.res.IdRes2;

import java.util.HashSet;

import lib.basement.databinding.FragmentSytaToInviteBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class SytaToInviteFragment extends BaseSytaToFragment<FragmentSytaToInviteBinding> implements NiceSwipeRefreshLayout.NiceRefreshListener {
    private LinkMicInviteAdapter inviteAdapter;

    @Override
    public void onLoadMore() {
        RoomIdentityEntity roomIdentityEntity = LiveLinkState.INSTANCE.getRoomIdentity();
        if (ObjectUtils.isNotNull(roomIdentityEntity)) {
            // The offset is the number of rows already shown; with 20 rows loaded, the next page
            // is requested from index 20.
            RoomListApi.fetchViewerList(getPageTag(), roomIdentityEntity, inviteAdapter.getItemCount(), 0);
        }
    }

    @Override
    protected void onSetupList(NiceRecyclerView listView, @Nullable HashSet<Long> userIds) {
        super.onSetupList(listView, userIds);
        // The clicked viewer is read from the view's tag; the link icon starts an invite and any
        // other view opens the user card.
        this.inviteAdapter = new LinkMicInviteAdapter(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = ViewUtil.getViewTag(v, UserInfo.class);
                if (ObjectUtils.isNotNull(userInfo)) {
                    if (v.getId() == IdRes2.id_link_iv) {
                        PresenterBizHelper presenterHelper = LiveRoomService.INSTANCE.getPresenterHelper();
                        if (null != presenterHelper)
                            presenterHelper.showLinkInvite(userInfo.getUid(), userInfo.getDisplayName(), userInfo.getAvatar());
                    } else {
                        CommonBizHelper commonHelper = LiveRoomService.INSTANCE.getCommonHelper();
                        if (ObjectUtils.isNotNull(commonHelper))
                            commonHelper.showUserCard(userInfo.getUid());
                    }
                }
            }
        });

        // Seeds the adapter with the user ids from the base class before attaching it to the list.
        inviteAdapter.updateUsers(userIds, false);
        listView.setAdapter(inviteAdapter);
    }

    @Override
    protected FragmentSytaToInviteBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentSytaToInviteBinding.inflate(inflater, container, false);
    }

    @EventSubscribe
    public void onGetViewerListResult(LiveListRoomAudienceHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) return;

        // A reply with start index 0 is treated as the first page; when rsp is null the loader
        // gets no users but is still submitted with the flag and error code.
        PullRefreshLayout.DataLoader dataLoader = PullRefreshLayout.createLoader(result.startIndex == 0, ObjectUtils.isNotNull(result.rsp) ? result.rsp.users : null);
        dataLoader.bind(refreshLayout, inviteAdapter);
        dataLoader.setLoadOptions(result.flag, result.errorCode, "");
        dataLoader.submit();
    }

    @EventSubscribe
    public void onLinkEvent(LinkEvent linkEvent) {
        LinkEvent.LinkEventType sytaToEventType = linkEvent.type;
        // Guards against events that arrive before onSetupList has created the adapter.
        if (LinkEvent.LinkEventType.LINK_LINKED_INVITE_UPDATE == sytaToEventType && ObjectUtils.isNotNull(inviteAdapter)) {
            inviteAdapter.updateUsers(linkEvent.userIds, true);
        }
    }


    @Override
    public void onRefresh() {
        RoomIdentityEntity roomIdentityEntity = LiveLinkState.INSTANCE.getRoomIdentity();
        if (ObjectUtils.isNotNull(roomIdentityEntity)) {
            // A refresh always restarts from index 0, so the loader replaces the list.
            RoomListApi.fetchViewerList(getPageTag(), roomIdentityEntity, 0, 0);
        }
    }
}
