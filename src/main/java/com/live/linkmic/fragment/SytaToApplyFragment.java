/*
 * Shows a live room's link-mic apply list and, for users who are not the anchor, an invite button
 * that sends their own link request. A pull-to-refresh calls MedalLinkApi.fetchApplyList. The
 * reply comes back as an event-bus result, kept only if its page tag matches. It fills the adapter
 * through a PullRefreshLayout loader and decides whether the invite row shows and what caller
 * count is posted. Item clicks invite, refuse or open a user card. A successful refuse removes the
 * row, re-posts the count and closes the list once it is empty. The anchor role is captured in
 * onAttach and decides whether the invite button is wired at all.
 */
package com.live.linkmic.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveSytaToAudienceApplyHandler;
import base.net.minisock.handler.LiveSytaToRefuseAudienceLinkHandler;
import base.net.minisock.handler.LiveSytaToUserWaitingHandler;
import base.okhttp.api.secure.ApiErrorHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import com.live.linkmic.model.LinkMicUser;
import base.sys.permission.PermissionRequester;
import base.sys.permission.PermissionSource;
import base.sys.permission.utils.PermissionCallback;

import com.live.event.LinkEvent;
import com.live.linkmic.adapter.LinkMicApplyAdapter;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomService;
import com.live.service.arc.CommonBizHelper;
import com.live.service.arc.PresenterBizHelper;
import com.lanvalix.util.SoundEffectListUpdater;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.net.link.api.MedalLinkApi;

import event.bus.annotation.EventSubscribe;

import generated.res.IdRes2;
import generated.res.StringRes;

import java.util.HashSet;
import java.util.List;

import lib.basement.databinding.FragmentSytaToApplyBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class SytaToApplyFragment extends BaseSytaToFragment<FragmentSytaToApplyBinding> implements NiceSwipeRefreshLayout.NiceRefreshListener {
    /**
     * Invite row views: the spinner and the text swap places while a link request is in flight.
     */
    private View inviteTextView;
    private View invitePendingView;
    private View inviteRootView;

    private LinkMicApplyAdapter applyAdapter;
    /**
     * True for the anchor, who never gets the invite button wired and for whom setInviteVisible
     * does nothing.
     */
    private boolean isAnchorRole;

    /**
     * Shows or hides the invite row; for the anchor it returns early, so the row keeps whatever
     * visibility it was inflated with.
     */
    private void setInviteVisible(boolean visible) {
        if (this.isAnchorRole) return;

        ViewVisibleUtils.setVisibleGone(inviteRootView, visible);
    }

    @Override
    protected void onSetupList(NiceRecyclerView listView, @Nullable HashSet<Long> userIds) {
        // The apply list is fetched whole on each refresh, so load-more is turned off, which
        // matches the empty onLoadMore.
        listView.setLoadEnable(false);
        super.onSetupList(listView, userIds);

        // One listener handles every clickable view of an item and dispatches by view id; the user
        // comes from the view's tag, so a view without a LinkMicUser tag is ignored.
        this.applyAdapter = new LinkMicApplyAdapter(getContext(), isAnchorRole, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkMicUser sytaToUser = ViewUtil.getViewTag(v, LinkMicUser.class);
                if (ObjectUtils.isNull(sytaToUser)) {
                    return;
                }

                RoomIdentityEntity roomIdentityEntity = getRoomIdentity();
                int viewId = v.getId();
                if (viewId == IdRes2.id_link_view) {
                    PresenterBizHelper presenterHelper = LiveRoomService.INSTANCE.getPresenterHelper();
                    if (null != presenterHelper) {
                        // Link button: asks the presenter helper to invite this applicant; nothing
                        // happens if the service has no presenter helper.
                        presenterHelper.inviteMedal(getPageTag(), roomIdentityEntity, sytaToUser);
                    }
                } else if (viewId == IdRes2.id_refuse_view) {
                    if (ObjectUtils.isNotNull(roomIdentityEntity)) {
                        // Refuse button: the outcome arrives later as a refuse result event,
                        // handled in onRefuseAudienceLinkResult.
                        MedalLinkApi.refuseLink(getPageTag(), roomIdentityEntity, sytaToUser, false);
                    }
                } else {
                    // Any other click on the item opens the user's card
                    CommonBizHelper commonHelper = LiveRoomService.INSTANCE.getCommonHelper();
                    if (ObjectUtils.isNotNull(commonHelper)) {
                        commonHelper.showUserCard(sytaToUser.uid);
                    }
                }
            }
        });

        // Seeds the adapter with the user ids handed in by the base class before attaching it;
        // LINK_LINKED_INVITE_UPDATE events later replace them.
        applyAdapter.updateUsers(userIds, false);
        listView.setAdapter(applyAdapter);
    }

    @Override
    protected void onInitViews(View view) {
        super.onInitViews(view);
        inviteRootView = view.findViewById(IdRes2.id_link_join_invite_root_view);
        View inviteView = view.findViewById(IdRes2.id_link_join_invite_view);
        invitePendingView = view.findViewById(IdRes2.id_link_join_invite_pb);
        inviteTextView = view.findViewById(IdRes2.id_link_join_invite_tv);
        // Starts idle, with the text shown and the spinner hidden; the spinner's visibility also
        // acts as the in-flight flag checked in the click handler.
        ViewVisibleUtils.setVisibleGone(invitePendingView, false);
        ViewVisibleUtils.setVisibleGone(inviteTextView, true);

        if (!isAnchorRole) {
            ViewUtil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission is requested on every tap, and the request goes out only if it is
                    // granted and a room identity is known.
                    PermissionRequester.request(getActivity(), PermissionSource.LIVE_SYTATO, new PermissionCallback(getActivity()) {
                        @Override
                        public void onResult(Activity activity, boolean isPermitted, boolean showTips, PermissionSource src) {
                            RoomIdentityEntity roomIdentityEntity = getRoomIdentity();
                            // Ignore repeated taps while a request is still pending
                            if (isPermitted && ObjectUtils.isNotNull(roomIdentityEntity) && invitePendingView.getVisibility() != View.VISIBLE) {
                                // Switches to the pending state before sending, so a second tap
                                // before the result arrives is ignored.
                                ViewVisibleUtils.setVisibleGone(invitePendingView, true);
                                ViewVisibleUtils.setVisibleGone(inviteTextView, false);
                                MedalLinkApi.sendLinkRequest(getPageTag(), roomIdentityEntity);
                            }
                        }
                    });
                }
            }, inviteView);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read here so the role is known when the list and invite views are set up.
        isAnchorRole = LiveRoomService.INSTANCE.isAnchor();
    }

    @Override
    protected FragmentSytaToApplyBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentSytaToApplyBinding.inflate(inflater, container, false);
    }

    @EventSubscribe
    public void onAudienceInviteLinkHandler(LiveSytaToAudienceApplyHandler.Result result) {
        // Results from requests sent by other pages are ignored.
        if (!result.isSenderEqualTo(getPageTag())) return;

        // Returns to the idle state whatever the outcome, so a failed request can be tried again.
        ViewVisibleUtils.setVisibleGone(invitePendingView, false);
        ViewVisibleUtils.setVisibleGone(inviteTextView, true);
        // On success the invite row is hidden and the list refetched so the user's own entry shows
        // up.
        if (result.flag) {
            setInviteVisible(false);
            refreshLayout.startRefresh();
        }
    }

    @EventSubscribe
    public void onGetWaitingListResult(LiveSytaToUserWaitingHandler.Result result) {
        // Skips replies meant for other pages, and replies that arrive before the adapter exists.
        if (!result.isSenderEqualTo(getPageTag()) || ObjectUtils.isNull(applyAdapter)) return;

        if (result.flag) {
            // The row shows only if the server says the user is not in the list and the adapter's
            // ids lack the current uid; for example, isMeInList false but the uid already held by
            // the adapter still hides it.
            setInviteVisible(!result.isMeInList && !applyAdapter.getUserIds().contains(ProfileSourceHelper.currentUid()));
            LinkEvent.postWithCount(LinkEvent.LinkEventType.LINK_CALLER_LIST_COUNT_UPDATE, CollectionUtils.size(result.liveLinkUsers));
        }

        // The loader is built as a first page, so every reply replaces the list; it is submitted
        // even on failure so the refresh ends with the error code.
        PullRefreshLayout.DataLoader dataLoader = PullRefreshLayout.createLoader(true, result.liveLinkUsers);
        dataLoader.bind(refreshLayout, applyAdapter);
        dataLoader.setLoadOptions(result.flag, result.errorCode, "");
        dataLoader.submit();
    }

    @EventSubscribe
    public void onLinkEvent(LinkEvent linkEvent) {
        // Events are dropped until the adapter and refresh layout exist, and while
        // isLazyLoadActive reports true.
        if (!ObjectUtils.areNotNull(applyAdapter, refreshLayout)
                || isLazyLoadActive()) {
            return;
        }

        LinkEvent.LinkEventType sytaToEventType = linkEvent.type;
        if (LinkEvent.LinkEventType.LINK_LINKED_INVITE_UPDATE == sytaToEventType) {
            List<Long> userIds = linkEvent.userIds;
            // Being among the invited ids means the user no longer needs the invite row.
            if (ObjectUtils.isNotNull(userIds) && userIds.contains(ProfileSourceHelper.currentUid())) {
                setInviteVisible(false);
            }
            applyAdapter.updateUsers(userIds, true);
        } else if (LinkEvent.LinkEventType.LINK_CALLER_LIST_CHANGED == sytaToEventType) {
            // Any caller-list change triggers a refresh, which refetches the whole list through
            // onRefresh.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The room comes from LiveLinkState, and without one no fetch is sent.
        RoomIdentityEntity roomIdentityEntity = LiveLinkState.INSTANCE.getRoomIdentity();
        if (ObjectUtils.isNotNull(roomIdentityEntity)) {
            MedalLinkApi.fetchApplyList(getPageTag(), roomIdentityEntity);
        }
    }

    /**
     * Empty because load-more is turned off in onSetupList.
     */
    @Override
    public void onLoadMore() {

    }

    @EventSubscribe
    public void onRefuseAudienceLinkResult(LiveSytaToRefuseAudienceLinkHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) return;

        if (result.flag) {
            // The toast text follows result.isAgree, choosing the agree or refuse message.
            ToastUtils.showTip(result.isAgree ? StringRes.live_link_mic_presenter_agree : StringRes.live_link_mic_presenter_refuse);
            if (ObjectUtils.isNotNull(applyAdapter)) {
                // Removes the handled user, then posts the new count; for example, one item
                // removed leaves a count of 0, which also posts LINK_LIST_CLOSE_EVENT.
                SoundEffectListUpdater.removeItem(applyAdapter, result.liveLinkUser);
                int count = applyAdapter.getItemCount();
                LinkEvent.postWithCount(LinkEvent.LinkEventType.LINK_CALLER_LIST_COUNT_UPDATE, count);
                if (count <= 0) {
                    LinkEvent.post(LinkEvent.LinkEventType.LINK_LIST_CLOSE_EVENT);
                }
            }
        } else {
            // Failed refusals are handed to the shared API error handler.
            ApiErrorHandler.handleError(result.errorCode);
        }
    }
}
