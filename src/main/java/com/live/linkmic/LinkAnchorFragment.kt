package com.live.linkmic

import androidx.annotation.IdRes
import com.live.common.ui.BaseRoomActivity
import com.live.service.LiveRoomService
import com.live.service.arc.LinkAnchorProxy

class LinkAnchorFragment(@IdRes containerId: Int, activity: BaseRoomActivity) :
    LinkBaseFragment<LinkAnchorProxy, LinkAnchorBizHelper>(containerId, activity), LinkAnchorProxy {

    /**
     * Throws ClassCastException if the service returns another helper type for this proxy.
     */
    override fun initBizHelper(): LinkAnchorBizHelper {
        return LiveRoomService.createLinkHelper(this) as LinkAnchorBizHelper
    }

    /** An automatic link opens (or closes): the helper, the link's square and the stream follow. */
    override fun setLinkOpenedState(opened: Boolean) {
        bizHelper?.setLinkOpened(opened)
        updateLinkState(opened)
        LiveRoomService.streamManager?.applyLinkOpened(opened)
    }

}
