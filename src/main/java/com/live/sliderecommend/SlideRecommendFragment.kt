/*
 * Hosts the audience recommendation list view and acts as its own SlideRecommendProxy, so the
 * helper created in initBizHelper calls back into it. Recommendation requests go out through
 * RoomListApi, and results arrive as bus events filtered by the page tag, stored in
 * recommendResult and pushed into the view. Every view call goes through the nullable
 * recommendView, so calls made before onViewBindingCreated do nothing.
 */
package com.live.sliderecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import base.common.utils.ObjectUtils
import base.net.minisock.handler.LiveListRoomRecommendHandler
import com.live.base.fragment.LibxLiveFragment
import com.live.common.ui.BaseRoomActivity
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.SlideRecommendProxy
import com.live.util.GoodsUtils
import com.lanvalix.model.pref.basic.ReqLimitPref
import event.bus.annotation.EventSubscribe
import lib.basement.databinding.LayoutLiveAudienceRecommendBinding
import core.net.api.live.RoomListApi

class SlideRecommendFragment(@IdRes parentViewId: Int, parentActivity: BaseRoomActivity) :
    LibxLiveFragment<LayoutLiveAudienceRecommendBinding, SlideRecommendProxy, SlideRecommendBizHelper>(
        parentViewId, parentActivity, null, false
    ), SlideRecommendProxy {

    private var recommendView: LiveRoomRecommendView? = null
    private var pendingRunnable: Runnable? = null
    /**
     * Holds the last result accepted by onLiveRoomListReqHandler; only this class can replace it,
     * and it stays null until a matching result arrives.
     */
    var recommendResult: LiveListRoomRecommendHandler.Result? = null
        private set

    override fun refreshRecommend() {
        recommendView?.refresh()
    }

    fun resetRecommendView() {
        recommendView?.reset()
    }

    override fun initBizHelper() = LiveRoomService.createSlideRecommendHelper(this)

    override fun onLiveRoomDestroyed() = super<SlideRecommendProxy>.onLiveRoomDestroyed()

    @EventSubscribe
    fun onLiveRoomListReqHandler(result: LiveListRoomRecommendHandler.Result) {
        // Results sent for another page tag are dropped before any state or view is touched.
        if (!result.isSenderEqualTo(LiveRoomService.pageTag)) return
        recommendResult = result
        recommendView?.update(result)
        if (!GoodsUtils.instance.isEnabled()) recommendView?.setShown(true)
    }

    override fun onLiveRoomPrepared(isResume: Boolean) = super<SlideRecommendProxy>.onLiveRoomPrepared(isResume)

    override fun requestRecommend() {
        // Nothing is sent unless the link is ready and the view exists, since the throttle check
        // reads the view's list data.
        if (LiveLinkState.isLinkReady()) {
            val view = recommendView
            // Request when the list is empty, otherwise at most once every 5 minutes
            if (view != null && (ObjectUtils.isEmpty(view.listData) || ReqLimitPref.canInvokeNoAdmin("REFRESH_RECOMMEND_LIST", 300000))) {
                RoomListApi.requestRecommendList(LiveRoomService.pageTag)
            }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LayoutLiveAudienceRecommendBinding.inflate(inflater)

    override fun onViewBindingCreated(binding: LayoutLiveAudienceRecommendBinding, saveInstanceState: Bundle?, inflater: LayoutInflater) {
        binding.let {
            // The view is assigned before requestRecommend runs, because that method skips the
            // request while recommendView is null.
            recommendView = it.flLiveRoomRecommend
            requestRecommend()
        }
    }

    fun setRecommendRoomId(roomId: Long) {
        recommendView?.setRoomId(roomId)
    }

    override fun release() {
        recommendView?.removeCallbacks(pendingRunnable)
    }
}
