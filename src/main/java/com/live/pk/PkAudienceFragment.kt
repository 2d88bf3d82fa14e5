/*
 * Audience-side PK fragment. It binds the PK helper from LiveRoomService and forwards bus events
 * to its base. It also controls the audio-only cover on the PK video binding, both its visibility
 * and the anchor details it shows.
 */
package com.live.pk

import androidx.annotation.IdRes
import base.okhttp.api.secure.biz.handler.RelationModifyHandler
import base.syncbox.model.live.event.LiveCharmEvent
import com.live.common.ui.BaseRoomActivity
import com.live.event.ZegoStreamEvent
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.PkAudienceProxy
import event.bus.annotation.EventSubscribe

class PkAudienceFragment(@IdRes frameId: Int, activity: BaseRoomActivity) :
    PkBaseFragment<PkAudienceProxy, PkAudienceBizHelper>(frameId, activity), PkAudienceProxy {

    override fun initBizHelper(): PkAudienceBizHelper {
        // The cast throws if LiveRoomService returns a helper that is not a PkAudienceBizHelper.
        return (LiveRoomService.createPkHelper(this) as PkAudienceBizHelper)
            .also { bindBizHelper(it) }
    }

    @EventSubscribe
    override fun handleZegoStreamEvent(event: ZegoStreamEvent) {
        super.handleZegoStreamEvent(event)
    }

    @EventSubscribe
    override fun onRelationModify(result: RelationModifyHandler.Result) {
        super.onRelationModify(result)
    }

    @EventSubscribe
    override fun onContributorEvent(event: LiveCharmEvent) {
        super.onContributorEvent(event)
    }

    override fun updateCoverState(toOpposite: Boolean) {
        LiveRoomService.streamManager?.apply {
            // The cover shows only when toOpposite is true and this room's current stream is
            // audio-only. If the stream manager, the binding or the cover view is null, nothing
            // changes.
            videoBinding?.pkVjAudioCoverView?.setCoverVisible(toOpposite && isAudioOnly(LiveLinkState.getStreamId()))
        }
    }

    override fun setAnchorInfo(
        uid: Long, streamId: String?, name: String?, avatar: String?, bg: String?
    ) {
        // The arguments are reordered to the cover view's order: uid, avatar, name, background,
        // then stream id.
        videoBinding?.pkVjAudioCoverView?.setAnchorInfo(uid, avatar, name, bg, streamId)
    }
}
