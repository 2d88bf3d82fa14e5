/*
 * Renders one link-mic seat: a video texture, a cover shown while the stream loads, an avatar
 * overlay for audio-only mode, mic and camera menus, gift flings and a countdown before
 * publishing. A caller binds a LinkMicUser through setSytaToEntity, and from then on EventBus
 * events for status, voice level, diamonds and contributors are applied only when their uin or
 * stream id matches that entity. Clicks go through onClick, which routes by view id to the room
 * service helpers or to the stream manager. Two coroutine jobs on the main dispatcher drive the
 * countdown and the menu auto-hide, and the countingDown flag blocks clicks until publishing
 * starts. EventBus registration follows attach and detach.
 */
package com.live.linkmic.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import core.anim.AnimationInterpolators
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import lib.image.loader.ImageLoader3
import core.net.link.api.MedalLinkApi

import base.common.utils.DimenUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.syncbox.model.live.user.LinkMicUserInfo
import base.syncbox.model.live.event.LiveCharmEvent
import base.syncbox.model.live.linkmic.MicCameraStatus

import com.live.common.widget.LiveWaterAnim
import com.live.event.LiveEvent
import com.live.gift.widget.LiveGiftFlingContainerView
import com.live.linkmic.event.LinkDiamondEvent
import com.live.linkmic.event.LinkUserStatusEvent
import com.live.linkmic.model.LinkMicUser
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.zego.LiveTextureView
import com.live.service.zego.ZegoStreamSoundEvent
import com.live.util.LevelUtils
import com.live.util.LiveLogger
import com.live.util.LiveUtils
import com.lanvalix.event.bus.EventBus
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.md.dialog.ToastUtils

import event.bus.annotation.EventSubscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import live.app.R

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

import kotlin.math.abs
import kotlin.math.max

class LiveSytaToVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * The bound seat user, null until setSytaToEntity; while it is null the handlers that read it
     * do nothing, only log, or hide the decoration.
     */
    private var sytaToEntity: LinkMicUser? = null

    /**
     * Readable from outside but assigned only in init; the camera toggle hands it to
     * switchToVideo.
     */
    var videoView: LiveTextureView? = null
        private set
    private var nameBottomBg: View? = null// 名字底部背景
    private var liveCover: MicoImageView? = null// 封面
    private var rootBg: ImageView? = null// 根布局图片背景
    private var userInfoLayout: View? = null// 头像、名字
    private var userBg: MicoImageView? = null// 用户背景图
    private var waterAnim: LiveWaterAnim? = null// 麦克风动画
    private var giftFlingContainer: LiveGiftFlingContainerView? = null//礼物动画容器
    private var userAvatar: MicoImageView? = null// 用户头像
    private var userName: TextView? = null// 用户名称
    private var diamondText: TextView? = null
    private var contributorContainer: LinkContributorContainer? = null
    private var soundIcon: ImageView? = null// 音量图标
    private var micStateIcon: View? = null// 麦克风状态图标
    private var micIndexText: TextView? = null// 麦克风号码排序
    private var countDownLayout: View? = null
    private var countText: TextView? = null
    private var avatarStroke: View? = null

    private var menuViewForMic: View? = null// 可关闭麦克风菜单
    private var menuViewForPresenter: View? = null// 主播关闭麦克风/断开连麦菜单
    private var closeCameraView: View? = null// 摄像头关闭\开启
    private var closeMicIcon: ImageView? = null// 麦克风关闭\开启
    private var closeMicPresenterView: View? = null// 主播关闭麦克风
    private var switchCameraView: View? = null// 切换前置/后置摄像头
    private var closeSytaToView: View? = null// 退出连麦菜单
    private var closeLinkPresenterView: View? = null// 主播关闭连麦
    private var decorationImage: MicoImageView? = null// 连麦装饰图

    /**
     * Last above-or-below-threshold state applied to the sound icon by onVoiceEvent, so the
     * animation restarts only when that state flips; resetView clears it.
     */
    private var soundVisible: Boolean = false
    private var soundAnimator: ObjectAnimator? = null
    private var liveCountDownJob: Job? = null
    /**
     * True from showLiveCountDown until its third tick or cancelLiveCountDown; onClick ignores
     * every click while it is set.
     */
    private var countingDown: Boolean = false
    private var menuAutoHideJob: Job? = null

    /**
     * Square layout mode, changed only through setSquare; it decides mic index label visibility,
     * the gift guide line and which decoration URL is picked.
     */
    private var square: Boolean = false
    /**
     * Whether the bound user is the current user, computed once per binding in setSytaToEntity.
     */
    private var self: Boolean = false
    private var clickable: Boolean = true

    /**
     * Tick count shared by both coroutine loops, so each runs three one-second delays.
     */
    private val countDownSeconds = 3

    // 索引号
    var linkIndex: Int = 0
        set(value) {
            // Writes the label immediately; LinkIndexUpdater reads the same value again when
            // square mode changes.
            field = value
            TextViewUtils.setText(micIndexText, value.toString())
        }

    /**
     * The anchor counts as self on every seat, so an anchor tap on any seat opens the presenter
     * menu instead of going to onSytaToEntityUpdated.
     */
    private fun isSelf(): Boolean = self || LiveRoomService.isAnchor()

    /**
     * With isForUs the lock is sent to the server for the given uin; otherwise only the local
     * stream's mic is muted or unmuted. isLock true maps to CloseMic or to muting.
     */
    private fun toggleMic(isForUs: Boolean, uin: Long, isLock: Boolean) {
        val micCameraStatus = if (isLock) {
            MicCameraStatus.CloseMic
        } else {
            MicCameraStatus.OpenMic
        }
        if (isForUs) {
            MedalLinkApi.updateMicCameraStatus(
                LiveRoomService.getPageTag(),
                "多人连麦",
                LiveLinkState.roomSession,
                uin,
                micCameraStatus
            )
        } else {
            // With no stream manager nothing happens: no mute, no toast and no event.
            val streamManager = LiveRoomService.getStreamManager()
            if (streamManager != null) {
                streamManager.setMicMuted(isLock)
                // The toast follows the mute state read back after setting, not isLock itself.
                if (streamManager.isMicMuted()) {
                    ToastUtils.show(
                        resources.getString(R.string.live_toolbox_mute_off),
                        5000
                    )
                } else {
                    ToastUtils.show(
                        resources.getString(R.string.live_toolbox_mute_on),
                        5000
                    )
                }
                // The posted event reaches onLinkUserStatusChangeEvent of every registered seat
                // view, and only the one whose entity uin matches applies it.
                EventBus.post(LinkUserStatusEvent(uin, isLock, null, true))
            }
        }
    }


    /**
     * Each iteration waits one second, and the menu hides on the iteration where seconds is 2,
     * about three seconds after launch. Both callers cancel the previous job first, so only one
     * timer is pending.
     */
    private fun startMenuAutoHideCountDown() {
        menuAutoHideJob = GlobalScope.launch(Dispatchers.Main) {
            var seconds = 0
            while (seconds < countDownSeconds) {
                delay(1000L)
                if (seconds == 2) {
                    updateMenuVisibility(false)
                }
                seconds++
            }
        }
    }

    /**
     * Clears countingDown along with the job, so clicks work again even if the countdown never
     * reached its final tick.
     */
    private fun cancelLiveCountDown() {
        countingDown = false
        liveCountDownJob?.cancel()
        liveCountDownJob = null
    }

    private fun cancelMenuAutoHide() {
        menuAutoHideJob?.cancel()
        menuAutoHideJob = null
    }

    /**
     * Shows the avatar overlay used while the camera is off: hides the menu and sound icon, stops
     * the sound animation, and loads the same avatar URL twice, mid size as the background and
     * small as the round avatar. Clearing soundVisible lets the next voice event decide the icon
     * again.
     */
    private fun resetView() {
        soundVisible = false
        updateMenuVisibility(false)
        ViewVisibleUtils.setVisibleGone(true, userInfoLayout, userBg, userAvatar)
        ViewVisibleUtils.setVisibleGone(soundIcon, false)

        ViewUtil.cancelAnimator(soundAnimator, true)

        ImageLoader.loadAvatar(sytaToEntity?.avatarUrl, ImageSourceType.AVATAR_MID, userBg)
        ImageLoader.displayImage(
            sytaToEntity?.avatarUrl,
            ImageSourceType.AVATAR_SMALL,
            userAvatar
        )
    }

    /**
     * true shows the avatar overlay (camera off); false hides it so the video shows through.
     */
    private fun updateUserView(show:Boolean){
        if (show) {
            resetView()
        }else{
            hideUserInfo()
        }
    }

    /**
     * Only the menu for the current role is toggled. For non-anchors the camera button's selected
     * state is resynced from the entity on every call, open or close.
     */
    private fun updateMenuVisibility(show: Boolean) {
        ViewVisibleUtils.setVisibleGone(
            if (LiveRoomService.isAnchor()) menuViewForPresenter else menuViewForMic,
            show
        )

        if (sytaToEntity != null && !LiveRoomService.isAnchor()) {
            closeCameraView?.isSelected =
                sytaToEntity?.let { it.isCameraClosed() } ?: false
        }
    }

    private fun hideUserInfo() {
        updateMenuVisibility(false)
        ViewVisibleUtils.setVisibleGone(false, userInfoLayout, userBg, userAvatar)
    }

    fun showGiftFling(liveEvent: LiveEvent?) {
        // Square mode gives flings a 10dp guide line, otherwise 0.
        val guideLine = if (square) {
            ResourceUtils.dpToPxInt(10f)
        } else {
            0
        }
        giftFlingContainer?.enqueue(liveEvent, guideLine)
    }

    fun getSytaToEntity(): LinkMicUser? = sytaToEntity

    /**
     * Shows the decoration only when LevelUtils returns a non-empty URL for the entity's cover in
     * the current mode; an empty result or no bound entity hides it.
     */
    fun updateDecoration() {
        sytaToEntity?.let { entity ->
            val illustration = LevelUtils.getDecorationUrl(entity.coverUrl(), square)
            if (!TextUtils.isEmpty(illustration)) {
                ViewVisibleUtils.setVisibleGone(decorationImage, true)
                ImageLoader3.loadUrl(illustration, decorationImage)
                return
            }
            ViewVisibleUtils.setVisibleGone(decorationImage, false)
        } ?: let {
            ViewVisibleUtils.setVisibleGone(decorationImage, false)
        }
    }

    /**
     * Hides the loading cover only if the playing stream matches the bound entity's stream;
     * otherwise it logs and leaves the cover up.
     */
    fun onSytaToPlayStatus(streamId: String) {
        sytaToEntity?.run {
            if (!LiveUtils.isSameStream(streamId(), streamId)) {
                LiveLogger.log("SytaTo", "onSytaToPlayStatusEvent:index=${linkIndex},streamId=$streamId,currentStreamId=${streamId()}")
                return
            }
            setLiveSytaToShowVideo()
        } ?: let {
            LiveLogger.log("SytaTo", "onSytaToPlayStatusEvent:index=${linkIndex},sytaToEntity is null")
        }
    }

    /**
     * Shows 3, 2, 1 at one-second steps. Trace: count 0 shows 3, count 1 shows 2, count 2 shows 1;
     * after the third delay count is 2, so the countdown hides, the name shows and publishing
     * starts about three seconds in.
     */
    fun showLiveCountDown(pushStreamId: String?, extra: String?) {
        countingDown = true
        liveCountDownJob = GlobalScope.launch(Dispatchers.Main) {
            var currentCount = 0
            while (currentCount < countDownSeconds) {
                ViewVisibleUtils.setVisibleGone(countDownLayout, true)
                TextViewUtils.setText(countText, (countDownSeconds - currentCount).toString())

                delay(1000L)

                if (currentCount == 2) {
                    countingDown = false
                    ViewVisibleUtils.setVisibleGone(countDownLayout, false)
                    ViewVisibleUtils.setVisibleGone(userName, true)
                    val streamManager = LiveRoomService.getStreamManager()
                    // Without a stream manager the countdown still finishes and clears
                    // countingDown, but nothing is published.
                    if (streamManager != null) {
                        streamManager.startPublishStream(pushStreamId, extra, "普通连麦开始推流")
                    }
                }
                currentCount++
            }
        }
    }

    /**
     * Registering here and unregistering on detach keeps the subscribe methods active only while
     * the view is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    /**
     * Clicks are dropped while clickable is false or the countdown runs; otherwise they are routed
     * by view id.
     */
    override fun onClick(v: View) {
        if (!clickable || countingDown) return
        when (v.id) {
            // inflate with a root returns that root, so the view registered in init is this layout
            // and this branch handles taps on the seat body.
            id -> {// 连麦位主要区域，自己点击时显示/隐藏菜单，他人点击时交给连麦业务处理
                if (isSelf()) {
                    // show is the opposite of the role menu's current visibility; any pending
                    // auto-hide is cancelled, and a new one starts only when opening.
                    val show: Boolean = if (LiveRoomService.isAnchor()) {
                        menuViewForPresenter?.visibility != View.VISIBLE
                    } else {
                        menuViewForMic?.visibility != View.VISIBLE
                    }

                    cancelMenuAutoHide()
                    updateMenuVisibility(show)
                    if (show) {
                        startMenuAutoHideCountDown()
                    }
                } else {
                    sytaToEntity?.let { entity ->
                        LiveRoomService.getLinkBaseHelper()?.onSytaToEntityUpdated(entity)
                    }
                }
            }
            R.id.iv_close_link_square_for_mic, R.id.iv_close_link_square_for_presenter -> {// 挂断连麦
                sytaToEntity?.let { entity ->
                    LiveRoomService.getLinkBaseHelper()
                        ?.showLinkInviteDialog(entity.uin(), entity.streamId(), entity.userName())
                }
            }
            R.id.iv_switch_camera_square_for_mic -> { // 切换摄像头
                LiveRoomService.getAnonymousHelper()?.toggleState()
            }
            R.id.iv_close_camera_square_for_mic -> {// 摄像头开关
                sytaToEntity?.let { entity ->
                    val linkAudienceCamera = !entity.isCameraClosed()
                    updateUserView(linkAudienceCamera)
                    //---------- 音视频模式推流切换 ---------
                    val streamManager = LiveRoomService.getStreamManager()?: return
                    val liveTextureView = videoView ?: return
                    if (linkAudienceCamera) {
                        LiveLogger.log("SytaTo", "连麦者切换到语音模式")
                        streamManager.enterAudioMode()
                        streamManager.setCameraMuted(true)
                    } else {
                        LiveLogger.log("SytaTo", "连麦者切换到视频模式")
                        streamManager.switchToVideo(liveTextureView)
                    }
                    LiveRoomService.getLinkAudienceHelper()?.toggleCamera(linkAudienceCamera)
                }
            }
            R.id.iv_close_mic_square_for_presenter -> {// 多人主播麦克风开关
                // The anchor flips the lock: a locked mic is sent as OpenMic, an unlocked one as
                // CloseMic.
                sytaToEntity?.let { entity ->
                    toggleMic(isForUs = true, entity.uin(), !entity.isMicLocked())
                }
            }
            R.id.iv_close_mic_square_for_mic -> {// 多人连麦者麦克风开关
                // A participant cannot unmute while locked; otherwise the local mute flips
                // relative to the entity's muted flag.
                sytaToEntity?.let { entity ->
                    if (!entity.isMicLocked()) {
                        toggleMic(isForUs = false, entity.uin(), !entity.isMicMuted())
                    }
                }
            }
            R.id.link_contributor_container -> {//贡献值排行榜
                sytaToEntity?.let { entity ->
                        LiveRoomService.getLinkBaseHelper()?.showContributionBoard(entity.uin())
                }
            }
            else -> {}
        }
    }

    @EventSubscribe
    fun onContributorEvent(event: LiveCharmEvent) {
        // Applied only by the seat whose bound entity has the event's uin, as with diamond events.
        sytaToEntity?.run {
            if (uin() == event.uin) {
                setContributors(event.contributors)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        ViewUtil.cancelAnimator(soundAnimator, true)
        // Cancelling here stops a publish that has not started yet and clears countingDown.
        cancelLiveCountDown()
    }

    @EventSubscribe
    fun onDiamondEvent(event: LinkDiamondEvent) {
        sytaToEntity?.run {
            if (uin() == event.uin()) {
                setDiamondCount(event.diamonds())
            }
        }
    }

    @EventSubscribe
    fun onLinkUserStatusChangeEvent(event: LinkUserStatusEvent) {
        updateLinkUserStatus(event, "event")
    }

    @EventSubscribe
    fun onVoiceEvent(event: ZegoStreamSoundEvent) {
        // Levels below 10 count as silent. While the avatar overlay is visible, speech drives the
        // ripple and the avatar stroke; otherwise it drives the pulsing corner sound icon.
        val currentEntity = sytaToEntity ?: return
        if (!LiveUtils.isSameStream(currentEntity.streamId(), event.streamId)) {
            return
        }
        if (userInfoLayout?.visibility == View.VISIBLE && waterAnim != null) {
            // Example: level 25 with the mic not closed starts the ripple and hides the stroke;
            // level 5 stops it and shows the stroke.
            if (event.soundLevel >= 10 && (!currentEntity.isMicClosed() || (!currentEntity.isMicLocked() && !currentEntity.isMicMuted()))) {
                ViewVisibleUtils.setVisibleGone(avatarStroke, false)
                waterAnim?.start()
            } else {
                ViewVisibleUtils.setVisibleGone(avatarStroke, true)
                waterAnim?.stop()
            }
        } else {
            // In this branch speech also requires the mic to be neither locked nor muted.
            val soundThreshoodReached = event.soundLevel >= 10 && (!currentEntity.isMicLocked() && !currentEntity.isMicMuted())
            // Repeated events in the same state return here, so a running animation is not
            // restarted.
            if (soundVisible == soundThreshoodReached) {
                return
            }
            soundVisible = soundThreshoodReached
            ViewUtil.cancelAnimator(soundAnimator, true)

            ViewVisibleUtils.setVisibleGone(soundIcon, true)
            soundIcon?.run {
                val duration: Long
                if (soundThreshoodReached) {
                    // Speaking: alpha pulses from 0 to 1 and back without end, 800 ms per leg.
                    duration = max(100, 800).toLong()
                    soundAnimator = ObjectAnimator.ofFloat(
                        this,
                        ALPHA,
                        0f, 1f
                    ).apply {
                        interpolator = AnimationInterpolators.DEFAULT
                        setDuration(duration)
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
                } else {
                    // Silent: fades from the current alpha to 0 in time proportional to it, at
                    // least 100 ms. Example: alpha 0.5 gives 400 ms; alpha 0.05 gives 40, raised
                    // to 100.
                    duration = max(100f, abs(alpha - 0f) * 800).toLong()
                    soundAnimator = ObjectAnimator.ofFloat(
                        this,
                        ALPHA,
                        alpha,
                        0f
                    ).apply {
                        interpolator = AnimationInterpolators.DEFAULT
                        setDuration(duration)
                        start()
                    }
                }
            }
        }
    }

    /**
     * Binds the seat user and sets the name and labels; avatars are loaded only when resetView
     * runs.
     */
    fun setSytaToEntity(sytaToEntity: LinkMicUser, showUserName: Boolean) {
        this.sytaToEntity = sytaToEntity
        ViewVisibleUtils.setVisibleGone(diamondText, true)
        // The index label is visible only in square mode.
        ViewVisibleUtils.setVisibleGone(micIndexText, square)
        self = ProfileSourceHelper.isMe(sytaToEntity.uin())
        TextViewUtils.setText(userName, sytaToEntity.userName())
        ViewVisibleUtils.setVisibleGone(userName, showUserName)
        updateDecoration()
    }

    fun setLiveSytaToLoadingVideo() {
        // The room background covers the seat until onSytaToPlayStatus sees the matching stream.
        ImageLoader2.loadImageRes(liveCover, R.drawable.bg_live_room)
        ViewVisibleUtils.setVisibleGone(liveCover, true)
    }

    fun setLiveSytaToShowVideo() {
        ViewVisibleUtils.setVisibleGone(liveCover, false)
        ImageLoader2.clearImage(liveCover)
    }

    fun setSquare(square: Boolean) {
        // A repeat of the current mode does nothing.
        if (this.square == square) {
            return
        }

        this.square = square
        // The label update is posted to run later on the label's queue; if micIndexText is null
        // the safe call skips it and the !! argument is never evaluated.
        micIndexText?.post(LinkIndexUpdater(micIndexText!!, this, square))
    }

    fun setContributors(data: List<LinkMicUserInfo>?) {
        contributorContainer?.setContributors(data)
    }

    fun setDiamondCount(count: Long) {
        TextViewUtils.setText(diamondText, count.toString())
    }

    /**
     * from is used only in the log. Mic and camera values are each optional, and a null one leaves
     * that part untouched; values the user sent themselves set muted or closed, others set locked.
     */
    fun updateLinkUserStatus(event: LinkUserStatusEvent, from: String) {
        LiveLogger.log("SytaTo", "连麦者状态更新($from):$event")
        val entity = sytaToEntity ?: return
        if (entity.uin() != event.uin()) {
            return
        }

        val statusSet = event.micValue()
        statusSet?.let { status ->
            if (event.isFromSelf()) {
                entity.setMicMuted(status)
            } else {
                entity.setMicLocked(status)
            }

            // When a non-anchor unmutes themselves, the auto-hide restarts so the menu closes
            // about three seconds after the change.
            if (!status && event.isFromSelf() && !LiveRoomService.isAnchor()) {
                cancelMenuAutoHide()
                startMenuAutoHideCountDown()
            }
            // The lock icon follows only the lock flag, not self-mute.
            ViewVisibleUtils.setVisibleGone(micStateIcon, entity.isMicLocked())
            if (LiveRoomService.isAnchor()) {
                closeMicPresenterView?.isSelected = status
            } else if (entity.uin() == ProfileSourceHelper.currentUid()) {
                // Locked takes priority: a mic both locked and muted shows the locked icon.
                val resId = when {
                    entity.isMicLocked() -> {
                        R.drawable.ic_multi_live_mute_nopoint
                    }
                    entity.isMicMuted() -> {
                        R.drawable.ic_multi_live_mute_on
                    }
                    else -> {
                        R.drawable.ic_multi_live_mute_nor
                    }
                }
                ImageLoader2.setImageResource(closeMicIcon, resId)
            }
        }

        event.cameraValue()?.run {
            if (event.isFromSelf()) {
                entity.setCameraClosed(this)
            } else {
                entity.setCameraLocked(this)
            }
            // A closed or locked camera (true) shows the avatar overlay; false removes it.
            updateUserView(this)
        }
    }

    init {
        // Inflating with this as root attaches the layout to this view and returns this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_link_mic_video_view, this)
        videoView = findViewById(R.id.id_texture_view)
        nameBottomBg = findViewById(R.id.bg_link_name_bottom)
        liveCover = findViewById(R.id.iv_link_live_cover)
        rootBg = findViewById(R.id.iv_root_bg)
        userInfoLayout = findViewById(R.id.fl_link_user_info)
        userBg = findViewById(R.id.iv_link_user_bg)
        waterAnim = findViewById(R.id.wa_link_user_anim)
        // The ripple grows from 27dp to 47dp radius with a 1dp stroke.
        waterAnim?.run {
            setDuration(5000L)
            setSpeed(500)
            setStyle(Paint.Style.STROKE)
            setStrokeWidth(DimenUtils.dpToPx(1))
            setMaxRadius(ResourceUtils.dpToPx(47f))
            setInitialRadius(ResourceUtils.dpToPx(27f))
            setColor(ResourceUtils.getColor(R.color.colorF72FCE))
            setInterpolator(LinearOutSlowInInterpolator())
        }
        giftFlingContainer = findViewById(R.id.id_gift_fling_container_view)
        userAvatar = findViewById(R.id.iv_link_user_avatar)
        userName = findViewById(R.id.txt_link_user_name)
        diamondText = findViewById(R.id.tv_link_user_diamond)
        contributorContainer = findViewById(R.id.link_contributor_container)
        soundIcon = findViewById(R.id.img_link_sound)
        micStateIcon = findViewById(R.id.iv_mic_state)
        micIndexText = findViewById(R.id.tv_mic_index)
        countDownLayout = findViewById(R.id.ll_start_count_down)
        countText = findViewById(R.id.tv_start_count)
        avatarStroke = findViewById(R.id.iv_link_user_avatar_stroke)
        menuViewForMic = findViewById(R.id.ll_menu_view_square_for_mic)
        menuViewForPresenter = findViewById(R.id.ll_menu_view_square_for_presenter)
        closeCameraView = findViewById(R.id.iv_close_camera_square_for_mic)
        closeMicIcon = findViewById(R.id.iv_close_mic_square_for_mic)
        closeMicPresenterView = findViewById(R.id.iv_close_mic_square_for_presenter)
        switchCameraView = findViewById(R.id.iv_switch_camera_square_for_mic)
        closeSytaToView = findViewById(R.id.iv_close_link_square_for_mic)
        closeLinkPresenterView = findViewById(R.id.iv_close_link_square_for_presenter)
        decorationImage = findViewById(R.id.id_miclink_decoration_iv)

        (soundIcon?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.END or Gravity.TOP
            soundIcon?.layoutParams = this
        }

        ImageLoader2.loadImageRes(rootBg, R.drawable.bg_live_room)

        // onClick tells these views apart by id; the seat itself arrives as view.
        ViewUtil.setOnClickListener(
            this,
            closeCameraView,
            closeMicIcon,
            closeSytaToView,
            switchCameraView,
            closeMicPresenterView,
            closeLinkPresenterView,
            contributorContainer,
            view
        )
    }
}
