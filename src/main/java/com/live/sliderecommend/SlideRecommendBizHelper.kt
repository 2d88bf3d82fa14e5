/*
 * Connects room lifecycle to the recommendation proxy: a fresh room entry made while no link is
 * active asks the proxy to request recommendations, and room destruction tells the proxy to
 * release.
 */
package com.live.sliderecommend

import base.syncbox.model.live.LiveEnterRoomRsp
import com.live.service.LiveLinkState
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.SlideRecommendProxy

class SlideRecommendBizHelper(proxy: SlideRecommendProxy) : BaseLiveBizHelperImpl<SlideRecommendProxy>(proxy) {
    fun refreshRecommend() {
        proxy.refreshRecommend()
    }

    override fun onEnterLiveRoomSuccess(isResume: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
        super.onEnterLiveRoomSuccess(isResume, enterRoomRsp)
        if (!isResume && !LiveLinkState.isLinking()) proxy.requestRecommend()
    }

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        proxy.release()
    }
}
