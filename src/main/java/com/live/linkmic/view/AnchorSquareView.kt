/*
 * Shows the anchor's tile in a link-mic room: a video area with its texture view and avatar cover,
 * plus an info area with nickname, diamond count, title decoration, top-contributor avatars and
 * gift flings. Outside code pushes data in through the setup and set methods; this view only binds
 * it to the children found in init. setSquareMode switches the video and info areas on or off
 * together. setupSquareAnchorCover shows the anchor avatar over the video until the anchor stream
 * reports its first rendered frame. While attached to a window the view is registered with
 * EventBus.
 */
package com.live.linkmic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import lib.image.loader.ImageLoader3
import app.resource.ResDrawable
import app.resource.ResId
import app.resource.ResLayout
import base.common.utils.DensityUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.syncbox.model.live.user.LinkMicUserInfo
import com.live.common.ui.dialog.LiveContributionBoardDialog
import com.live.event.LiveEvent
import com.live.gift.widget.LiveGiftFlingContainerView
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.zego.LiveTextureView
import com.live.util.LevelUtils
import com.lanvalix.data.user.model.Title
import com.lanvalix.event.bus.EventBus
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class AnchorSquareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Public so outside code can reach the texture view inside the square video area; it is found
     * once in init.
     */
    var vjVideoViewSquare: LiveTextureView? = null
    private var infoView: View? = null
    /**
     * Not looked up in init: it stays null until setupSquareAnchorCover first needs a cover, so
     * hiding it before then acts on null.
     */
    private var coverImageView: MicoImageView? = null
    private var pointView: View? = null
    private var squareVideoView: View? = null
    var anchorAudioCoverView: AnchorAudioCoverView? = null
    private var strokeView: View? = null
    private var decorationImageView: MicoImageView? = null
    private var nicknameView: TextView? = null
    private var diamondView: TextView? = null

    //连麦贡献榜最多3人容器
    private var contributorContainer: LinkContributorContainer? = null
    private var giftFlingContainer: LiveGiftFlingContainerView? = null

    init {
        // With attachToRoot true, inflate returns this view itself, so view.findViewById and plain
        // findViewById below search the same tree.
        val view = LayoutInflater.from(context).inflate(ResLayout.layout_link_anchor_square, this, true)

        pointView = view.findViewById(ResId.anchor_point)
        squareVideoView = view.findViewById(ResId.fl_square_anchor_video)
        infoView = view.findViewById(ResId.fl_square_anchor_info)
        vjVideoViewSquare = view.findViewById(ResId.vj_video_view_square)
        anchorAudioCoverView = findViewById(ResId.anchor_audio_cover_view)
        strokeView = findViewById(ResId.id_miclink_bg_stroke_view)

        decorationImageView = findViewById(ResId.id_miclink_decoration_anchor_iv)
        nicknameView = findViewById(ResId.tv_anchor_name)
        diamondView = findViewById(ResId.tv_link_anchor_diamond)
        contributorContainer = findViewById(ResId.anchor_contributor_container)
        giftFlingContainer = findViewById(ResId.id_gift_fling_container_view)

        // Only the contributor strip and the video area get clicks; onClick tells them apart by
        // id.
        ViewUtil.setOnClickListener(this, contributorContainer, squareVideoView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering in onDetachedFromWindow limits the EventBus
        // registration to the time the view is in a window.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResId.anchor_contributor_container -> {
                // The dialog needs an activity from the common helper; if the helper or its
                // activity is null, the tap does nothing.
                val baseActivity =
                    LiveRoomService.getCommonHelper()?.getActivity()
                if (baseActivity != null) {
                    LiveContributionBoardDialog.show(
                        baseActivity,
                        1,
                        LiveRoomService.presenterUid, LiveLinkState.getLinkSessionId()
                    )
                }
            }

            ResId.fl_square_anchor_video -> {
                // Only a non-anchor viewer goes fullscreen on a tap; on the anchor's own device
                // the tap is ignored.
                if (!LiveRoomService.isAnchor()) {
                    LiveRoomService.getCommonHelper()?.setFullscreen(true)
                }
            }
        }
    }

    fun setSquareMode(isSquare: Boolean) {
        if (isSquare) {
            // The square side is a third of the screen width, the same value SytaToContainer uses
            // for its grid: a 1080px screen gives 360px. The size is only set when entering square
            // mode and is not restored when leaving it.
            val size: Int = ResourceUtils.getScreenWidth() / 3
            ViewUtil.setViewSize(pointView, size, size, true)
        }

        // Both areas follow isSquare: visible in square mode, gone otherwise.
        ViewVisibleUtils.setVisibleGone(isSquare, squareVideoView, infoView)
    }

    fun setupAnchorNickname(nickname: String?) {
        TextViewUtils.setText(nicknameView, nickname)
    }

    fun setupAnchorDiamond(diamond: Long?) {
        // A null diamond passes null text rather than the string "null".
        TextViewUtils.setText(diamondView, diamond?.toString())
    }

    //用户称号
    fun setupTitle(title: Title?) {
        // A null title falls back to the Civilians code, so an icon lookup always happens.
        val code = if (title != null) title.code else Title.Civilians.code
        val emojiStr = LevelUtils.getTitleIcon(code, true)
        // With no icon URL, the plain stroke shows and the decoration is hidden; with a URL, the
        // two swap and the icon is loaded into the decoration view.
        if (emojiStr.isNullOrEmpty()) {
            ViewVisibleUtils.setVisibleGone(strokeView, true)
            ViewVisibleUtils.setVisibleGone(decorationImageView, false)
        } else {
            ViewVisibleUtils.setVisibleGone(strokeView, false)
            ViewVisibleUtils.setVisibleGone(decorationImageView, true)
            ImageLoader3.loadUrl(
                emojiStr, decorationImageView
            )
        }
    }

    fun setupSquareAnchorCover() {
        // Outside SytaTo mode the cover is left as it is.
        if (!LiveLinkState.isSytaToMode()) {
            return
        }

        // Once the anchor stream has rendered a frame, the cover is hidden so the video shows
        // through.
        if (LiveRoomService.hasFirstFrameRendered(LiveLinkState.getAnchorStreamId())) {
            ViewVisibleUtils.setGone(coverImageView)
        } else {
            // First use only: find the cover and give it the room background, so that image shows
            // before the avatar arrives.
            if (coverImageView == null) {
                coverImageView = findViewById(ResId.vj_video_cover_square)
                ImageLoader2.setImageRes(coverImageView, ResDrawable.bg_live_room)
            }

            ViewVisibleUtils.setVisible(coverImageView)
            // Runs on every call made before the first frame, so the avatar is requested again
            // each time.
            ImageLoader.displayImage(LiveLinkState.getAnchorAvatar(), ImageSourceType.AVATAR_MID, coverImageView)
        }
    }

    fun setContributors(contributors: List<LinkMicUserInfo>?) {
        contributorContainer?.setContributors(contributors)
    }

    fun showGiftEvent(giftEvent: LiveEvent) {
        // The second argument is 10dp converted to pixels for the current screen density.
        giftFlingContainer?.enqueue(giftEvent, DensityUtils.dpToPx(10.toFloat()))
    }

    fun clearGifts() {
        giftFlingContainer?.clearAll()
    }
}
