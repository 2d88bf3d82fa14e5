/*
 * Shows an overlay for the anchor: a cover image that falls back to the avatar, the avatar with a
 * normal or speaking outline, the nickname and a ripple animation. The cover is visible whenever
 * isVjCameraOn or isHideState is true. Those flags are changed by setVjCameraStatus,
 * setVideoHideState and LinkMicStatusEvent, and each of these then calls setCoverVisible. Sound
 * events switch the outline and the ripple while the view is shown. setAnchorInfo must be called
 * first, because images are loaded from the stored fields only when the view turns visible.
 * Event-bus handlers receive events only while the view is attached.
 */
package com.live.linkmic.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import lib.image.loader.ImageLoader3
import lib.image.loader.ImageLoader
import base.common.utils.DimenUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import com.live.common.widget.LiveWaterAnim
import com.live.linkmic.event.LinkMicStatusEvent
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.zego.ZegoStreamSoundEvent
import com.live.util.LiveLogger
import com.live.util.LiveUtils
import com.lanvalix.R
import com.lanvalix.event.bus.EventBus
import com.squareup.otto.Subscribe
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class AnchorAudioCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {
    /**
     * Only LinkMicStatusEvent events with this uid are handled.
     */
    private var anchorUid: Long = 0L
    private var anchorAvatar: String? = null
    /**
     * Sound events are compared against this stream; while it is null, onVoiceEvent does nothing.
     */
    private var streamId: String? = null
    private var coverUrl: String? = null
    private var anchorNick: String? = null
    /**
     * Together with isVjCameraOn, this decides visibility: the cover is shown if either flag is
     * true.
     */
    private var isHideState = false
    private var isVjCameraOn = false
    private var rlAnchorInfoContainer: View? = null
    private var ivAnchorAudioCover: MicoImageView? = null
    private var anchorAudioAvatarStroke: View? = null
    private var anchorAudioAvatarStrokeSpeaking: View? = null
    private var tvAnchorAudioNick: TextView? = null
    private var ivAnchorAudioAvatar: MicoImageView? = null
    private var anchorLiveWaterAnim: LiveWaterAnim? = null
    /**
     * Read from the styled attribute. The value 1 picks the large preset and 2 picks the small
     * preset; any other value keeps the layout's own sizes. The value 2 also stops setAnchorInfo
     * from forwarding data to pkAudienceHelper.
     */
    private val viewType: Int
    private var screenWidth = 0

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_anchor_audio_cover, this, true)
        rlAnchorInfoContainer = root.findViewById(R.id.rl_anchor_info_container)
        ivAnchorAudioCover = root.findViewById(R.id.iv_anchor_audio_cover)
        anchorAudioAvatarStroke = root.findViewById(R.id.anchor_audio_avatar_stroke)
        anchorAudioAvatarStrokeSpeaking = root.findViewById(R.id.anchor_audio_avatar_stroke_speaking)
        tvAnchorAudioNick = root.findViewById(R.id.tv_anchor_audio_nick)
        ivAnchorAudioAvatar = root.findViewById(R.id.iv_anchor_audio_avatar)
        anchorLiveWaterAnim = root.findViewById(R.id.anchor_live_water_anim)
        // The TypedArray is recycled in finally, so it is released even if reading fails.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AnchorAudioCoverView, 0, 0)
        viewType = try {
            ta.getInt(R.styleable.AnchorAudioCoverView_type, 0)
        } finally {
            ta.recycle()
        }
        screenWidth = DimenUtils.screenWidth(context)
        val size = screenWidth / 6
        // The animation is configured once here; its radii are set later by each layout method.
        anchorLiveWaterAnim?.run {
            setDuration(5000)
            setSpeed(500)
            setStyle(Paint.Style.STROKE)
            setStrokeWidth(DimenUtils.dp(1))
            setColor(ResourceUtils.colorRes(R.color.colorF72FCE))
            setInterpolator(LinearOutSlowInInterpolator())
        }
        if (viewType == 1) {
            applyLargeLayout()
        } else if (viewType == 2) {
            applySmallLayout()
        }
        // The view starts hidden, so the first setCoverVisible(true) is what triggers loading the
        // images.
        visibility = GONE
    }

    /**
     * Large preset: the container fills the height with a 16dp bottom padding, the avatar and
     * outline use dimens_64/65, the ripple grows from 32dp to 52dp, and the nickname is shown.
     */
    private fun applyLargeLayout() {
        rlAnchorInfoContainer?.run {
            layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.also {
                layoutParams = it
            }
            setPadding(0, 0, 0, ResourceUtils.dpInt(16f))
        }
        anchorLiveWaterAnim?.setMaxRadius(ResourceUtils.dpFloat(52f))
        anchorLiveWaterAnim?.setInitialRadius(ResourceUtils.dpFloat(32f))
        setAvatarSize(ResourceUtils.dimenPx(R.dimen.dimens_64))
        setAvatarStrokeSize(ResourceUtils.dimenPx(R.dimen.dimens_65))
        ViewVisibleUtils.setVisibleGone(tvAnchorAudioNick, true)
    }

    /**
     * The params are mutated in place and then reassigned; the reassignment is what makes the view
     * request a new layout.
     */
    private fun setAvatarSize(size: Int) {
        ivAnchorAudioAvatar?.run {
            layoutParams.apply {
                width = size
                height = size
            }.also {
                layoutParams = it
            }
        }
    }

    /**
     * The outline is sized one dimen step larger than the avatar by every caller, so it shows as a
     * ring around it.
     */
    private fun setAvatarStrokeSize(size: Int) {
        anchorAudioAvatarStroke?.run {
            layoutParams.apply {
                width = size
                height = size
            }.also {
                layoutParams = it
            }
        }
    }

    /**
     * Small preset: there is no padding, the avatar and outline use dimens_54/55, the ripple grows
     * from 27dp to 47dp, and the nickname is hidden.
     */
    private fun applySmallLayout() {
        rlAnchorInfoContainer?.run {
            layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.also {
                layoutParams = it
            }
            setPadding(0, 0, 0, 0)
        }
        anchorLiveWaterAnim?.setMaxRadius(ResourceUtils.dpFloat(47f))
        anchorLiveWaterAnim?.setInitialRadius(ResourceUtils.dpFloat(27f))
        setAvatarSize(ResourceUtils.dimenPx(R.dimen.dimens_54))
        setAvatarStrokeSize(ResourceUtils.dimenPx(R.dimen.dimens_55))
        ViewVisibleUtils.setVisibleGone(tvAnchorAudioNick, false)
    }

    /**
     * With a camera, the container is dimens_162 tall and the avatar is medium (64/65). Without
     * one, the container is dimens_430 tall and the avatar is largest (88/89, ripple 44dp to
     * 64dp). The nickname is shown in both cases.
     */
    fun updateLayoutForCamera(isHasCamera: Boolean) {
        rlAnchorInfoContainer?.run {
            if (isHasCamera) {
                layoutParams.apply {
                    height = ResourceUtils.dimenPx(R.dimen.dimens_162)
                }.also {
                    layoutParams = it
                }
                setPadding(0, 0, 0, 0)
                anchorLiveWaterAnim?.setMaxRadius(ResourceUtils.dpFloat(52f))
                anchorLiveWaterAnim?.setInitialRadius(ResourceUtils.dpFloat(32f))
                setAvatarSize(ResourceUtils.dimenPx(R.dimen.dimens_64))
                setAvatarStrokeSize(ResourceUtils.dimenPx(R.dimen.dimens_65))
            } else {
                layoutParams.apply {
                    height = ResourceUtils.dimenPx(R.dimen.dimens_430)
                }.also {
                    layoutParams = it
                }
                setPadding(0, 0, 0, 0)
                anchorLiveWaterAnim?.setMaxRadius(ResourceUtils.dpFloat(64f))
                anchorLiveWaterAnim?.setInitialRadius(ResourceUtils.dpFloat(44f))
                setAvatarSize(ResourceUtils.dimenPx(R.dimen.dimens_88))
                setAvatarStrokeSize(ResourceUtils.dimenPx(R.dimen.dimens_89))
            }
        }
        ViewVisibleUtils.setVisibleGone(tvAnchorAudioNick, true)
    }

    // 设置封面是否显示
    fun setCoverVisible(isVisible: Boolean) {
        if (isVisible) {
            // Loading happens only on the hidden-to-visible transition. Repeated true calls do not
            // reload, and data changed while the view is visible appears only after it is hidden
            // and shown again.
            if (visibility != VISIBLE) {
                visibility = VISIBLE
                // The avatar is used as the cover when coverUrl is null or empty.
                ImageLoader3.loadImage(if (TextUtils.isEmpty(coverUrl)) anchorAvatar else coverUrl, ivAnchorAudioCover)
                ImageLoader.loadImage(anchorAvatar, ImageSourceType.AVATAR_SMALL, ivAnchorAudioAvatar)
                TextViewUtils.setText(tvAnchorAudioNick, anchorNick)
            }
        } else {
            visibility = GONE
            // Hiding also clears the camera flag, so a later setVideoHideState(false) keeps the
            // view hidden until the camera is reported on again.
            isVjCameraOn = false
        }
    }

    /**
     * The cast assumes the parent gives RelativeLayout.LayoutParams. The inner sizing follows
     * whether a link is open, which is passed in as the camera flag.
     */
    fun fillParent() {
        val params = layoutParams as LayoutParams
        params.setMargins(0, 0, 0, 0)
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
        layoutParams = params
        updateLayoutForCamera(LiveLinkState.isOpen())
    }

    /**
     * Makes a square one third of the screen width, centred horizontally below a top margin; on a
     * 1080px-wide screen this is 360×360. The inner sizing matches the small preset.
     */
    fun applyCenteredLayout() {
        val params = layoutParams as LayoutParams
        params.setMargins(0, ResourceUtils.dimenPx(R.dimen.live_square_link_view_top_margin), 0, 0)
        params.width = ResourceUtils.screenWidth() / 3
        params.height = params.width
        params.removeRule(RelativeLayout.ALIGN_PARENT_END)
        params.removeRule(RelativeLayout.ALIGN_PARENT_START)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams = params
        rlAnchorInfoContainer?.run {
            layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.also {
                layoutParams = it
            }
            setPadding(0, 0, 0, 0)
        }
        anchorLiveWaterAnim?.setMaxRadius(ResourceUtils.dpFloat(47f))
        anchorLiveWaterAnim?.setInitialRadius(ResourceUtils.dpFloat(27f))
        setAvatarSize(ResourceUtils.dimenPx(R.dimen.dimens_54))
        setAvatarStrokeSize(ResourceUtils.dimenPx(R.dimen.dimens_55))
        ViewVisibleUtils.setVisibleGone(tvAnchorAudioNick, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is paired with unregister in onDetachedFromWindow, so handlers run only while the
        // view is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onMicStatusEvent(event: LinkMicStatusEvent) {
        // Events for other users are ignored, and so are events whose isCameraOn is null.
        if (event.uid != anchorUid) return
        event.isCameraOn?.apply {
            LiveLogger.log("SytaTo", "主播关闭了视频：$event")
            isVjCameraOn = this
            setCoverVisible(isVjCameraOn || isHideState)
        }
    }

    @Subscribe
    fun onVoiceEvent(event: ZegoStreamSoundEvent) {
        // The handler acts only when streamId is set, the event's stream matches it through
        // LiveUtils.isSameStream, and the cover is visible.
        streamId?.run {
            if (LiveUtils.isSameStream(this, event.streamId)) {
                anchorLiveWaterAnim?.run {
                    if (this@AnchorAudioCoverView.visibility == VISIBLE) {
                        // A level of 10 or more counts as speaking: a level of 12 shows the
                        // speaking outline and starts the ripple, while 9 restores the plain
                        // outline and stops it.
                        if (event.soundLevel >= 10) {
                            ViewVisibleUtils.setVisibleGone(anchorAudioAvatarStroke, false)
                            ViewVisibleUtils.setVisibleGone(anchorAudioAvatarStrokeSpeaking, true)
                            anchorLiveWaterAnim?.start()
                        } else {
                            ViewVisibleUtils.setVisibleGone(anchorAudioAvatarStroke, true)
                            ViewVisibleUtils.setVisibleGone(anchorAudioAvatarStrokeSpeaking, false)
                            anchorLiveWaterAnim?.stop()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the values; views that are already visible are not refreshed. For any viewType
     * other than 2, the same data is also pushed to pkAudienceHelper.
     */
    fun setAnchorInfo(anchorUid: Long, anchorAvatar: String?, anchorNick: String?, coverUrl: String?, streamId: String?) {
        this.anchorUid = anchorUid
        this.anchorAvatar = anchorAvatar
        this.streamId = streamId
        this.coverUrl = coverUrl
        this.anchorNick = anchorNick
        if (viewType != 2) {
            val pkAudienceHelper = LiveRoomService.pkAudienceHelper
            pkAudienceHelper?.updateAnchorInfo(anchorUid, streamId, anchorNick, anchorAvatar, coverUrl)
        }
    }

    fun setVideoHideState(isHide: Boolean) {
        isHideState = isHide
        setCoverVisible(isVjCameraOn || isHide)
    }

    fun setVjCameraStatus(isCameraOn: Boolean?) {
        // A null value is treated as the camera being off.
        isVjCameraOn = isCameraOn ?: false
        setCoverVisible(isVjCameraOn || isHideState)
    }
}
