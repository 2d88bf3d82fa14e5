/*
 * Anchor-side PK fragment. It obtains its PK helper from LiveRoomService, binds it and initialises
 * its state dialog. It also places either the opposing room's stream or this presenter's own
 * preview into an anchor slot. The event-bus handlers only delegate to the base fragment.
 */
package com.live.pk

import androidx.annotation.IdRes
import base.okhttp.api.secure.biz.handler.RelationModifyHandler
import base.syncbox.model.live.event.LiveCharmEvent
import com.live.common.ui.BaseRoomActivity
import com.live.event.ZegoStreamEvent
import com.live.service.LiveRoomService
import com.live.service.arc.PkAnchorProxy
import event.bus.annotation.EventSubscribe

class PkAnchorFragment(@IdRes frameId: Int, activity: BaseRoomActivity) :
    PkBaseFragment<PkAnchorProxy, PkAnchorBizHelper>(frameId, activity), PkAnchorProxy {

    override fun initBizHelper(): PkAnchorBizHelper {
        // The cast throws if LiveRoomService returns a helper of any other type. The helper is
        // bound before initStateDialog runs on it.
        return (LiveRoomService.createPkHelper(this) as PkAnchorBizHelper)
            .also {
                bindBizHelper(it)
                it.initStateDialog()
            }
    }

    /**
     * Puts a stream into one anchor slot (isOpposite: the other room's slot): the other room's
     * stream when toOpposite, else this presenter's own preview.
     */
    override fun switchStreamView(toOpposite: Boolean, isOpposite: Boolean) {
        val view = if (isOpposite) getOppositeAnchorTextureView() else getMyTextureView()
        // Without a stream manager the slot is left unchanged.
        val streamManager = LiveRoomService.streamManager ?: return
        if (toOpposite) {
            // The opposing stream id comes from the bound helper. A helper that is not yet bound
            // yields a null id.
            streamManager.startPlayStream(bizHelper?.getOppositeStreamId(), view, false)
        } else {
            streamManager.setPreviewView(view)
        }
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
}
