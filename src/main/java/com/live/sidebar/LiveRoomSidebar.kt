/*
 * Concrete live-room sidebar dialog. showWithState copies the caller's flags into the shared state
 * and shows the dialog, and initViews then looks up each row and binds it from that state. Each
 * click becomes a numeric action code for the helper created in the constructor. Two event-bus
 * subscribers keep the daily-task dot and the play-center row current while the dialog is open,
 * and updateDesc lets the helper replace the description. Once the view exists, onViewCreated asks
 * the helper to request the anchor notice.
 */
package com.live.sidebar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.DrawableRes2
import app.res.IdRes2
import app.res.StringRes
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.sys.utils.PrefUtils
import com.live.common.old.task.TaskTipsManager
import com.live.common.old.task.event.TaskTipsChangedEvent
import com.live.event.PlayCenterVisibleEvent
import com.live.service.LiveRoomService
import event.bus.annotation.EventSubscribe
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class LiveRoomSidebar : BaseSidebar(), View.OnClickListener {

    private lateinit var descTV: TextView
    private lateinit var videoSwitchLL: ViewGroup
    private lateinit var playCenterLL: ViewGroup
    private lateinit var roomShareLL: ViewGroup
    private lateinit var dailyTaskLL: ViewGroup

    private lateinit var dailyTaskTipsIV: ImageView

    private lateinit var videoSwitchMSIV: ImageView
    private lateinit var videoSwitchTV: TextView
    private lateinit var screenShotLL: View
    private lateinit var screenRecordLL: View
    private lateinit var liveEffectLl: View
    private lateinit var liveEffectRedNewTips: View

    private lateinit var miniWindowLL: View

    /**
     * Runs after BaseSidebar's init, so bizHelper is still null while the base class is being
     * constructed. The helper receives this sidebar as its SidebarProxy.
     */
    init {
        bizHelper = LiveRoomService.createSidebarHelper(this)
    }

    /**
     * Shows the tips dot only while TaskTipsManager reports pending task tips. It is called during
     * binding and on every TaskTipsChangedEvent.
     */
    private fun refreshDailyTaskTips() {
        val show = TaskTipsManager.getInstance().hasTaskTips()
        ViewVisibleUtils.setVisibleGone(dailyTaskTipsIV, show)
    }

    /**
     * The video-switch icon and label are set only when that row is visible. Example: visible,
     * audioMode true and switch disabled gives the disabled "on" icon with the audio-mode label.
     */
    private fun bindSidebarState(view: MicoImageView) {
        val videoSwitchEnable = state.videoSwitchVisible
        if (videoSwitchEnable) {
            val audioMode = state.audioMode
            val videoSwitchAble = state.videoSwitchEnabled
            if (videoSwitchAble) {
                ImageLoader2.setImageRes(
                    videoSwitchMSIV,
                    if (audioMode) DrawableRes2.ic_liveroom_sidebar_videoswitch_on else DrawableRes2.ic_liveroom_sidebar_videoswitch_off
                )
            } else {
                ImageLoader2.setImageRes(
                    videoSwitchMSIV,
                    if (audioMode) DrawableRes2.ic_liveroom_sidebar_videoswitch_on_diabled else DrawableRes2.ic_liveroom_sidebar_videoswitch_off_diabled
                )
            }
            TextViewUtils.setText(videoSwitchTV, if (audioMode) StringRes.string_audio_mode else StringRes.string_video_mode)
        }
        ViewVisibleUtils.setVisibleGone(dailyTaskLL, !state.dailyTaskHidden)
        ViewVisibleUtils.setVisibleGone(videoSwitchLL, videoSwitchEnable)
        // One call shows or hides the screenshot and screen-record rows together.
        ViewVisibleUtils.setVisibleGone(
            state.screenCaptureVisible,
            screenShotLL,
            screenRecordLL
        )
        ViewVisibleUtils.setVisibleGone(miniWindowLL, state.miniWindowVisible)
        ViewVisibleUtils.setVisibleGone(roomShareLL, state.roomShareVisible)
        ViewVisibleUtils.setVisibleGone(playCenterLL, state.playCenterVisible)
        // The live-effect red dot follows a stored pref tip, which onClick clears when that row is
        // tapped.
        ViewVisibleUtils.setVisibleGone(
            liveEffectRedNewTips,
            PrefUtils.hasTips("TAG_LIVE_EFFECT_RED_TIPS")
        )
        TextViewUtils.setText(descTV, state.desc)
        refreshDailyTaskTips()

        // The avatar view comes in from initViews instead of being kept as a field, because it is
        // only used here.
        ImageLoader.loadImage(
            state.avatarUrl,
            ImageSourceType.AVATAR_SMALL, view
        )
    }

    /**
     * Called by the helper through SidebarProxy when a non-empty anchor notice arrives. It
     * requires initViews to have run, because descTV is lateinit. state is updated too, so a later
     * bind shows the same text.
     */
    override fun updateDesc(desc: String?) {
        TextViewUtils.setText(descTV, desc)
        state.desc = desc
    }

    @EventSubscribe
    fun handleTaskTipsChangedEvent(event: TaskTipsChangedEvent) {
        refreshDailyTaskTips()
    }

    /**
     * requireViewById throws if an id is missing, so the layout must contain all of these views.
     * Listeners are attached before bindSidebarState sets visibility.
     */
    override fun initViews(view: View, inflater: LayoutInflater) {
        val avatarIv = view.requireViewById<MicoImageView>(IdRes2.id_avatar_iv)
        descTV = view.requireViewById(IdRes2.id_desc_tv)
        videoSwitchLL = view.requireViewById(IdRes2.id_video_switch_ll)
        playCenterLL = view.requireViewById(IdRes2.id_play_center_ll)
        roomShareLL = view.requireViewById(IdRes2.id_room_share_ll)
        dailyTaskLL = view.requireViewById(IdRes2.id_daily_task_ll)
        dailyTaskTipsIV = view.requireViewById(IdRes2.id_daily_task_tips_iv)
        videoSwitchMSIV = view.requireViewById(IdRes2.id_videoswitch_msiv)
        videoSwitchTV = view.requireViewById(IdRes2.id_videoswitch_tv)
        screenShotLL = view.requireViewById(IdRes2.id_screenshot_ll)
        miniWindowLL = view.requireViewById(IdRes2.id_mini_window_ll)
        screenRecordLL = view.requireViewById(IdRes2.id_screenrecord_ll)
        liveEffectLl = view.requireViewById(IdRes2.id_live_effect_ll)
        liveEffectRedNewTips = view.requireViewById(IdRes2.id_newfunction_live_effect)

        ViewUtil.setOnClickListener(
            this,
            videoSwitchLL,
            roomShareLL,
            screenShotLL,
            miniWindowLL,
            screenRecordLL,
            playCenterLL,
            liveEffectLl,
            dailyTaskLL
        )

        bindSidebarState(avatarIv)
    }

    /**
     * An unmatched id gives 0. Example: tapping the live-effect row clears its pref tip and posts
     * TaskTipsChangedEvent, and only then yields 9. performAction dismisses the dialog whatever
     * the code is.
     */
    override fun onClick(v: View) {
        val id = v.id
        // action codes are handled in SidebarBizHelper.performAction
        val action: Int =
            if (id == IdRes2.id_screenshot_ll) 1 else {
                if (id == IdRes2.id_mini_window_ll) 2 else {
                    if (id == IdRes2.id_daily_task_ll) 3 else {
                        if (id == IdRes2.id_room_share_ll) 7 else {
                            if (id == IdRes2.id_video_switch_ll) 5 else {
                                if (id == IdRes2.id_play_center_ll) 8 else {
                                    if (id == IdRes2.id_screenrecord_ll) 6 else {
                                        if (id == IdRes2.id_live_effect_ll) {
                                            PrefUtils.clearTips("TAG_LIVE_EFFECT_RED_TIPS")
                                            TaskTipsChangedEvent.post()
                                            9
                                        } else {
                                            0
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        performAction(action)
    }

    /**
     * Lets the play-center row appear or disappear while the sidebar is open. This changes the
     * view only, not state.playCenterVisible.
     */
    @EventSubscribe
    fun onPlayCenterVisibleEvent(event: PlayCenterVisibleEvent) {
        ViewVisibleUtils.setVisibleGone(playCenterLL, event.visible)
    }

    /**
     * The helper's requested flag stops a repeat request until a matching result arrives or the
     * sidebar detaches.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bizHelper?.requestRoomIdentity()
    }

    /**
     * Every value goes into state before show, so it is in place when initViews binds the view. A
     * null activity skips showing, but state is still updated.
     */
    fun showWithState(
        activity: FragmentActivity?,
        avatarUrl: String?, desc: String?,
        videoSwitchVisible: Boolean, audioMode: Boolean,
        screenCaptureVisible: Boolean,
        miniWindowVisible: Boolean,
        dailyTaskHidden: Boolean,
        roomShareVisible: Boolean,
        playCenterVisible: Boolean,
        videoSwitchEnable: Boolean
    ) {
        state.avatarUrl = avatarUrl
        state.desc = desc
        state.videoSwitchVisible = videoSwitchVisible
        state.audioMode = audioMode
        state.screenCaptureVisible = screenCaptureVisible
        state.miniWindowVisible = miniWindowVisible
        state.dailyTaskHidden = dailyTaskHidden
        state.roomShareVisible = roomShareVisible
        state.playCenterVisible = playCenterVisible
        state.videoSwitchEnabled = videoSwitchEnable
        show(activity)
    }
}
