/*
 * Hosts the room's bottom bar inside the root container and picks one of four layouts from the
 * anchor role and game mode. Each inflated bar is cached by type and reused, while
 * liveRoomBottomBar tracks the single bar that is attached. Proxy calls reach the current bar
 * through hasBottomBar and are skipped when none exists; subclasses pair this with otherwise to
 * run fallbacks. The view binding is taken from LiveRoomService instead of being inflated here.
 */
package com.live.bottommenu

import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import app.res.DimenRes
import app.res.LayoutRes2
import base.common.utils.ResourceUtils
import com.live.base.fragment.LibxLiveFragment
import com.live.bottommenu.bottombar.LiveRoomBottomBar
import com.live.common.ui.BaseRoomActivity
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BottomBarProxy
import lib.basement.databinding.LayoutBottombarRootContainerBinding
import widget.ui.view.utils.ViewUtil

abstract class BottomBarBaseFragment<P : BottomBarProxy, B : BottomBarBaseBizHelper<P>>(
    @IdRes id: Int,
    activity: BaseRoomActivity
) : LibxLiveFragment<LayoutBottombarRootContainerBinding, P, B>(id, activity), BottomBarProxy {

    /**
     * The attached bar, null until initBottomBar has a binding to inflate into.
     */
    protected var liveRoomBottomBar: LiveRoomBottomBar? = null
    /**
     * Keyed by the barType values 1 to 4 assigned in initBottomBar, so each layout is inflated at
     * most once while this fragment lives.
     */
    private val bottomBarArray = SparseArray<LiveRoomBottomBar>()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutBottombarRootContainerBinding {
        // The key is the base class name for every subclass, not the concrete fragment's name.
        val pageTag = BottomBarBaseFragment::class.java.name
        return LiveRoomService.getViewBinding(pageTag) as LayoutBottombarRootContainerBinding
    }

    /**
     * Reuses existing FrameLayout params but forces full width, the fixed bar height and bottom
     * gravity; params of any other type are replaced.
     */
    private fun ensureLayoutParams(params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        val barLayoutParams: FrameLayout.LayoutParams =
            if (params is FrameLayout.LayoutParams) {
                params
            } else {
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            }

        barLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        barLayoutParams.height = ResourceUtils.getDimen(DimenRes.live_bottom_bar_height)
        barLayoutParams.gravity = Gravity.BOTTOM
        return barLayoutParams
    }

    protected inline fun hasBottomBar(action: (LiveRoomBottomBar) -> Unit): Boolean {
        val bar = liveRoomBottomBar
        return if (bar != null) {
            action(bar)
            true
        } else false
    }

    // Runs the action only when the receiver is false
    protected infix fun Boolean.otherwise(action: () -> Unit) {
        if (!this) {
            action()
        }
    }

    override fun dismissAllGuideTips() {
        hasBottomBar {
            it.dismissAllGuideTips()
        }
    }

    override fun showGuideTips(tipsKey: String) {
        hasBottomBar {
            it.showGuideTips(tipsKey)
        }
    }

    override fun updateLinkItem(isLinked: Boolean) {
        hasBottomBar {
            it.updateLinkItem(isLinked)
        }
    }

    override fun initBottomBar() {
        // For example, an audience member in a game live gets the audience_game layout with key 3,
        // and a non-game anchor gets the anchor layout with key 2.
        var resId: Int
        val barType: Int
        if (LiveRoomService.isAnchor) {
            if (LiveLinkState.isGameLive()) {
                resId = LayoutRes2.layout_liveroom_bottombar_anchor_game
                barType = 1
            } else {
                resId = LayoutRes2.layout_liveroom_bottombar_anchor
                barType = 2
            }
        } else {
            if (LiveLinkState.isGameLive()) {
                resId = LayoutRes2.layout_liveroom_bottombar_audience_game
                barType = 3
            } else {
                resId = LayoutRes2.layout_liveroom_bottombar_audience
                barType = 4
            }
        }

        var newBottomBar = bottomBarArray[barType]
        if (newBottomBar != null) {
            // A cached bar is reset on every call; if it is already the attached bar, the method
            // returns here and nothing is re-added.
            newBottomBar.resetBottomBar()

            if (newBottomBar === liveRoomBottomBar) {
                return
            }

            // When switching types, the old bar is detached before the cached one is attached.
            ViewUtil.removeChild(liveRoomBottomBar)
        } else {
            // Inflating requires the binding; without it newBottomBar stays null and nothing is
            // cached.
            if (getViewBinding() != null) {
                ViewUtil.removeChild(liveRoomBottomBar)
                newBottomBar = View.inflate(context, resId, null) as LiveRoomBottomBar
                bottomBarArray.put(barType, newBottomBar)
            }
        }

        liveRoomBottomBar = newBottomBar

        // addView is skipped when the binding or its root is null.
        getViewBinding()?.root?.addView(newBottomBar, ensureLayoutParams(newBottomBar?.layoutParams))
    }
}
