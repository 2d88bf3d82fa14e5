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

}
