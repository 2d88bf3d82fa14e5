/*
 * Implements the anchor-side bottom bar proxy: callbacks from the biz helper are routed to the
 * current bottom bar, narrowed to the normal or game variant before acting, and two popup
 * toolboxes are created lazily and reused. showAnchorToolbox builds a menu id list from link,
 * settings and room state, configures the toolbox, shows it on the bar, then pushes stream-state
 * statuses into it. Later status updates reach the toolbox only if it exists and is showing.
 * Panels are built reflectively once per class and cached.
 */
package com.live.bottommenu

import android.content.Context
import androidx.annotation.IdRes
import androidx.collection.ArrayMap
import base.sys.settings.SettingsUtil
import com.live.bottommenu.bottombar.AnchorBottomBar
import com.live.bottommenu.bottombar.LiveRoomAnchorBottomBar
import com.live.bottommenu.bottombar.LiveRoomAnchorGameBottomBar
import com.live.common.old.task.TaskManager
import com.live.common.ui.BaseRoomActivity
import com.live.common.ui.makeup.MakeUpToolbox
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.AnchorBizProxy
import com.live.toolbox.LiveRoomToolbox
import com.live.util.GoodsUtils
import com.live.util.LiveCheckUtils
import com.live.util.LiveLogger
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import rx.functions.Action1

class BottomBarAnchorFragment(@IdRes containerId: Int, overallActivity: BaseRoomActivity) :
    BottomBarBaseFragment<AnchorBizProxy, BottomBarAnchorBizHelper>(containerId, overallActivity),
    AnchorBizProxy {

    /**
     * Read only when the menu list is built, so changing it affects the next showAnchorToolbox
     * call, not a toolbox already open.
     */
    var showRedPackage: Boolean = false

    /**
     * Panels keyed by the requested class; a class whose construction failed or found no helper or
     * activity is not stored, so later calls try again.
     */
    private val panelArray = ArrayMap<Class<*>, Any>()

    override fun setAnchorBottomBarGiftSendActive(hasPlayMsg: Boolean) {
        isAnchorNormalBar {
            it.giftSendButton.isSelected = hasPlayMsg
            it.playMessageGiftSendAnimation(hasPlayMsg)
        }
    }

    override fun onDailyTaskUpdate() {
        // Reaches the toolbox only while it is showing; the enabled flag is left null.
        updateToolBoxMenuStatus(5, isNewTask = TaskManager.getInstance().hasNewTask())
    }

    override fun updateLinkCallerCount(count: Int) {
        hasAnchorBottomBar {
            it.setMicGoingNum(count)
        }
    }

    override fun updateItemsWhenObsChanged() {
        isAnchorNormalBar {
            it.updatePkItem()
            it.updateLinkItem(LiveLinkState.isSytaToOpening())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : BottomPanel?> getPanel(clazz: Class<T>, callback: Action1<T>?): T? {
        // A cached panel is returned as is, and the callback is skipped for it.
        var panel = panelArray[clazz] as? BottomPanel
        if (panel == null) {
            try {
                // Needs a public constructor taking a Context; if there is none, the exception is
                // logged below and null is returned.
                val constructor = clazz.getConstructor(Context::class.java)
                val commonHelper = LiveRoomService.getCommonHelper()
                val ctx = commonHelper?.getActivity()
                // Without a common helper or activity nothing is created and null is returned.
                if (commonHelper != null && ctx != null) {
                    panel = constructor.newInstance(ctx) as BottomPanel
                    panel.attach(commonHelper.overlayContainer)

                    // The callback runs after attach and before the panel is cached, so it sees an
                    // attached panel.
                    callback?.call(panel as T)

                    panelArray[clazz] = panel
                }
            } catch (tr: Throwable) {
                LiveLogger.e("BottomBarAnchorFragment:getPanel", tr)
            }
        }

        return panel as? T
    }

    /**
     * Returns false and skips the block when there is no bar; otherwise the bar is cast to
     * AnchorBottomBar for the block.
     */
    private fun hasAnchorBottomBar(block: (AnchorBottomBar) -> Unit): Boolean {
        return liveRoomBottomBar?.let {
            block(it as AnchorBottomBar)
            true
        } ?: false
    }

    /**
     * Acts only on LiveRoomAnchorBottomBar; with a game bar the block is skipped and false
     * returned, so callers such as showFaceMaskButton do nothing there.
     */
    private fun isAnchorNormalBar(block: (LiveRoomAnchorBottomBar) -> Unit): Boolean {
        return liveRoomBottomBar?.let {
            val bar = it as AnchorBottomBar
            if (bar is LiveRoomAnchorBottomBar) {
                block(bar)
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Game-bar counterpart of isAnchorNormalBar, with the same false result when the bar is
     * missing or of the other variant.
     */
    private fun isAnchorGameBar(block: (LiveRoomAnchorGameBottomBar) -> Unit): Boolean {
        return liveRoomBottomBar?.let {
            val bar = it as AnchorBottomBar
            if (bar is LiveRoomAnchorGameBottomBar) {
                block(bar)
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Has no effect until the toolbox has been created once.
     */
    fun updatePlayCenterVisibility(show: Boolean) {
        updateMenuVisibility(show, 24)
    }

    /**
     * Created on the first showAnchorToolbox with a context and reused after that.
     */
    private var liveRoomToolbox: LiveRoomToolbox? = null

    private var makeUpToolbox: MakeUpToolbox? = null

    /**
     * Rebuilt from current state on each call, in insertion order. Example: withLink false, no
     * link expect, profile check enabled, red package off, medal, goods disabled, menu not
     * restricted gives [2, 16, 24, 22].
     */
    private fun prepareMenuIds(withLink: Boolean): List<Int> {
        val menuIds = ArrayList<Int>()
        if (LiveCheckUtils.isEnabled(ProfileSourceHelper.getProfileSource())) {
            menuIds.add(2)
        }
        if (showRedPackage) {
            menuIds.add(4)
        }
        // Id 16 needs both no pending link expect and the non-link variant.
        if (!LiveLinkState.isInLinkExpect() && !withLink) {
            menuIds.add(16)
        }
        if (!LiveLinkState.isInLinkExpect()
            && !LiveLinkState.isInOtherLinkExpect()
            && !LiveLinkState.isInGMatchExpect()) {
            if (MedalEventReporter.isMedalEnabled()) {
                menuIds.add(21)
            }
        }

        // The link variant swaps the fixed id 24 for ids 9 and 18, each added only when its state
        // check passes.
        if (withLink) {
            if (LiveLinkState.isSytaToOpening()) {
                menuIds.add(9)
            }
            if (SettingsUtil.isLinkWebEnabled()) {
                menuIds.add(18)
            }
        } else {
            menuIds.add(24)
        }

        if (GoodsUtils.instance.isEnabled()) {
            menuIds.add(19)
        }
        if (!LiveRoomService.isMenuRestricted()) {
            menuIds.add(22)
        }
        return menuIds
    }

    /**
     * No-op before the toolbox exists; when there is no stream manager, each toggle is reported as
     * false.
     */
    private fun updateMenuItemStatus(withLink: Boolean) {
        liveRoomToolbox?.let {
            val streamMgr = LiveRoomService.streamManager
            val flipCameraEnabled = streamMgr?.isFlipCameraEnabled() ?: false
            val audioEnabled = streamMgr?.isAudioEnabled() ?: false
            val cameraTorchEnabled = streamMgr?.isTorchEnabled() ?: false
            val bgmPlaying = streamMgr?.isBgmPlaying() ?: false
            val camera2Enabled = streamMgr?.isCamera2Enabled() ?: false
            it.updateItemStatus(6, flipCameraEnabled, null)
            it.updateItemStatus(10, audioEnabled, null)
            it.updateItemStatus(8, cameraTorchEnabled, null)
            it.updateItemStatus(22, bgmPlaying, null)
            it.updateItemStatus(5, null, TaskManager.getInstance().hasNewTask())
            it.updateItemStatus(23, camera2Enabled, null)
            // Only the link variant can contain id 18 (see prepareMenuIds), so its status is
            // pushed only then.
            if (withLink) it.updateItemStatus(18, LiveRoomService.gameLinkHelper?.linking == true, null)
        }
    }

    override fun showMakeUpCollection() {
        hasAnchorBottomBar {
            dismissAllGuideTips()

            // Created once and reused; not shown again while it is already showing.
            val toolbox = makeUpToolbox ?: MakeUpToolbox(context).also {
                makeUpToolbox = it
            }
            if (!toolbox.isShowing) {
                toolbox.showAt(it)
            }
        }
    }

    override fun showAnchorToolbox(withLink: Boolean) {
        hasAnchorBottomBar {
            dismissAllGuideTips()
            val menuIds = prepareMenuIds(withLink)

            // With a null context no toolbox is made and nothing is shown; the next call tries
            // again.
            val toolbox = liveRoomToolbox ?: (context?.let { LiveRoomToolbox(it) }?.also {
                liveRoomToolbox = it
            })
            toolbox?.let { tb ->
                tb.setupMenus(withLink, menuIds)
                tb.showAt(it)
                // updateMenuItemStatus reads liveRoomToolbox, assigned above, so it reaches this
                // same instance after the menus are set up.
                updateMenuItemStatus(withLink)
            }
        }
    }

    /**
     * Applies whether or not the toolbox is showing, unlike updateToolBoxMenuStatus.
     */
    fun updateMenuVisibility(show: Boolean, menuId: Int) {
        liveRoomToolbox?.setMenuVisible(show, menuId)
    }

    override fun hideToolbox() {
        liveRoomToolbox?.dismiss()
    }

    @JvmOverloads
    fun updateToolBoxMenuStatus(menuId: Int, itemEnabled: Boolean? = null, isNewTask: Boolean? = null) {
        // Updates made while the toolbox is missing or hidden are dropped, not queued;
        // showAnchorToolbox reapplies the stream-state statuses when it opens.
        val toolbox = liveRoomToolbox ?: return
        if (!toolbox.isShowing) return
        toolbox.updateItemStatus(menuId, itemEnabled, isNewTask)
    }

    override fun showFaceMaskButton(show: Boolean) {
        isAnchorNormalBar {
            it.showFacemaskButton(show)
        }
    }

    override fun updateRandomPkWaitingButton(randomPkWaiting: Boolean) {
        isAnchorNormalBar {
            it.updateRandomPkWaitingButton(randomPkWaiting)
        }
    }

    fun updateRecruitStatus() {
        isAnchorNormalBar {
            it.updateRecruitItem()
        }
    }

    override fun initBizHelper(): BottomBarAnchorBizHelper {
        // Expects LiveRoomService to return a BottomBarAnchorBizHelper for this proxy.
        return LiveRoomService.createBottomBarHelper(this) as BottomBarAnchorBizHelper
    }
}
