package com.live.linkmic

import androidx.annotation.IdRes
import com.live.common.ui.BaseRoomActivity
import com.live.linkmic.dialog.LiveInviteUserJoinRespondDialog
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.LinkAudienceProxy
import com.lanvalix.md.dialog.ToastUtils
import lib.basement.R

/**
 * The audience's link-mic view: the linked users' seats (LinkBaseFragment) and the viewer's own
 * link: the anchor's invite, answered in LiveInviteUserJoinRespondDialog, and its end.
 */
class LinkAudienceFragment(@IdRes containerId: Int, activity: BaseRoomActivity) :
    LinkBaseFragment<LinkAudienceProxy, LinkAudienceBizHelper>(containerId, activity), LinkAudienceProxy {

    /**
     * Throws ClassCastException if the service returns another helper type for this proxy.
     */
    override fun initBizHelper(): LinkAudienceBizHelper {
        return LiveRoomService.createLinkHelper(this) as LinkAudienceBizHelper
    }

    override fun setLinkOpenedState(opened: Boolean) {
        bizHelper?.setLinkOpened(opened)
        updateLinkState(opened)
        LiveRoomService.streamManager?.applyLinkOpened(opened)
    }

    /**
     * The anchor asks the viewer to link (isLinked): the viewer answers in the respond dialog,
     * under the anchor's avatar. The viewer's mic follows isMicEnabled.
     */
    override fun onLinkStateUpdate(isMicEnabled: Boolean, isLinked: Boolean) {
        LiveRoomService.streamManager?.setMicMuted(!isMicEnabled)
        if (isLinked) {
            LiveRoomService.commonHelper?.getActivity()?.let {
                LiveInviteUserJoinRespondDialog.showDialog(it, LiveLinkState.getAnchorAvatar(), null)
            }
        }
    }

    /** Invited, but this device can't publish a stream: the invite is refused. */
    override fun onPublishUnavailable() {
        ToastUtils.showToast(R.string.live_link_mic_publish_unavailable)
        bizHelper?.respondLinkInvite(false, false)
    }

    /** The viewer's own link ended: its seat and stream go. */
    override fun onLinkEnd() {
        bizHelper?.stopSytaTo("onLinkEnd")
    }
}
