/*
 * Drives the shared live-room video layout for link-mic sessions. It reuses a view binding held by
 * LiveRoomService, routes the eight sofa join slots to one click handler, and switches the anchor
 * square between a multi-player square mode and a full-size mode. updateLinkState(true) fills the
 * square with the multi-link room id, members and nickname, then calls refreshBackground, which
 * loads the room skin image and builds a top-to-bottom shadow gradient from the room color. Nearly
 * every method goes through the nullable viewBinding and bizHelper, so calls made while the
 * binding is absent do nothing.
 */
package com.live.linkmic

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import base.common.utils.ObjectUtils
import base.image.loader.options.ImageSourceType
import base.syncbox.model.live.user.LinkMicUserInfo
import base.sys.config.api.ApiImageConstants
import com.live.base.fragment.LibxLiveFragment
import com.live.common.ui.BaseRoomActivity
import com.live.event.LiveEvent
import com.live.linkmic.listener.LinkLayoutChangeListener
import com.live.linkmic.view.AnchorAudioCoverView
import com.live.linkmic.view.SytaToContainer
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.LiveRoomListener
import com.live.service.zego.LiveTextureView
import com.lanvalix.core.user.store.CurrentUserProvider
import com.lanvalix.data.user.model.Title
import com.lanvalix.md.dialog.ToastUtils
import app.image.loader.ImageLoaderHelper
import lib.image.loader.ImageLoader2
import core.common.log.Logger
import lib.basement.R
import lib.basement.databinding.LayoutLiveVideoViewBinding
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

abstract class LinkBaseFragment<P : LiveRoomListener,B : LinkBaseBizHelper<P>>
    constructor(
    @IdRes containerId: Int,
    activity: BaseRoomActivity)
    : LibxLiveFragment<LayoutLiveVideoViewBinding,P,B>(containerId,activity), LiveRoomListener
    ,View.OnClickListener
{
    // Builds a rectangular vertical gradient running from startColor at the top to endColor at the
    // bottom, and sets it as the shadow view's background in place of any earlier one.
    private fun setShadowColors(startColor: Int, endColor: Int) {
        val gradientDrawable = GradientDrawable()
        // 设置类型：矩形
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.colors = intArrayOf(startColor, endColor)
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        viewBinding?.bgSytatoShadow?.background = gradientDrawable
    }

    override fun setSytaToMuted(isMuted: Boolean) {
        viewBinding?.sytaToContainer?.updateSquareMode(isMuted)
    }
    // Reloads the base background first. The skin layer is shown only when bizHelper reports link
    // room info; without it, the skin is hidden and the fixed default shadow pair is applied.
    override fun refreshBackground() {
        ImageLoader2.loadBackground(viewBinding?.bgLinkMultiPlayer, R.drawable.bg_live_link_mic)
        val linkRoomInfo = bizHelper?.getLinkRoomInfo()
        if (linkRoomInfo != null) {
            ViewVisibleUtils.setVisibleGone(viewBinding?.bgLinkMultiPlayerSkin, true)

            if (ObjectUtils.isNotEmpty(linkRoomInfo.imageUrl)) {
                val url = ApiImageConstants.buildImageUrl(
                    linkRoomInfo.imageUrl,
                    ImageSourceType.ORIGIN_IMAGE
                )
                // A failed load is ignored, so the skin keeps whatever bitmap it already had. The
                // result callback reads viewBinding when it runs, which may be later than this
                // call.
                ImageLoaderHelper.loadImage(url, object : ImageLoaderHelper.ImageLoadListener {
                    override fun onImageFail(uri: String) {
                    }

                    override fun onImageResult(
                        bitmap: Bitmap,
                        width: Int,
                        height: Int,
                        uri: String
                    ) {
                        viewBinding?.bgLinkMultiPlayerSkin?.setImageBitmap(bitmap)
                    }
                })
            }

            // The color hex gets an alpha byte in front of it. For colorHex "FF0000", the gradient
            // runs from "#33FF0000" at the top to a fully transparent "#00FF0000". A value that
            // parseColor rejects, such as one that already has eight digits, throws, and the catch
            // applies the default pair. An empty colorHex skips this step and leaves the previous
            // shadow in place.
            try {
                if (ObjectUtils.isNotEmpty(linkRoomInfo.colorHex)) {
                    setShadowColors(
                        Color.parseColor("#33${linkRoomInfo.colorHex}"),
                        Color.parseColor("#00${linkRoomInfo.colorHex}")
                    )
                }
            } catch (e: Exception) {
                Logger.error(e)
                // Uses the same RGB in both colors and differs only in alpha, 0x33 at the top and
                // 0x00 at the bottom, matching the no-room branch.
                setShadowColors( 0x333D1D82,0x003D1D82)
            }

        } else {
            ViewVisibleUtils.setVisibleGone(viewBinding?.bgLinkMultiPlayerSkin, false)
            setShadowColors( 0x333D1D82,0x003D1D82)
        }
    }

    // Null entries are removed from contributors before they reach the view. A null
    // isVjVideoHostMocoStarted leaves the audio cover's camera status unchanged.
    override fun updateAnchorSquare(bizId: Long, contributors: List<LinkMicUserInfo?>?, isVjVideoHostMocoStarted: Boolean?) {
        viewBinding?.anchorSquareView?.let {
            it.setupAnchorDiamond(bizId)
            it.setContributors(contributors?.filterNotNull())
            if (null != isVjVideoHostMocoStarted) {
                it.anchorAudioCoverView?.setVjCameraStatus(isVjVideoHostMocoStarted)
            }
        }
    }

    fun getAnchorAudioCoverView(): AnchorAudioCoverView? {
        return viewBinding?.anchorSquareView?.anchorAudioCoverView
    }

    fun getVjVideoViewSquare(): LiveTextureView? {
        return viewBinding?.anchorSquareView?.vjVideoViewSquare
    }
    override fun getSytaToContainer(): SytaToContainer? {
        return viewBinding?.sytaToContainer
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_sofa_join_1,
            R.id.iv_sofa_join_2,
            R.id.iv_sofa_join_3,
            R.id.iv_sofa_join_4,
            R.id.iv_sofa_join_5,
            R.id.iv_sofa_join_6,
            R.id.iv_sofa_join_7,
            R.id.iv_sofa_join_8 -> {
                // The anchor always gets the seat user dialog. Any other user gets an error toast
                // instead while LiveLinkState reports a busy link. All eight slot ids share this
                // path.
                if (LiveRoomService.isAnchor()) {
                    bizHelper?.showSytaToUsersDialog(false)
                } else {
                    if (LiveLinkState.isLinkBusy()) {
                        ToastUtils.showToast(R.string.string_link_mic_join_error_tip)
                    } else {
                        bizHelper?.showSytaToUsersDialog(false)
                    }
                }
            }
        }
    }

    fun setAnchorTitle(title: Title?) = viewBinding?.anchorSquareView?.setupTitle(title)
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        arguments: Bundle?
    ): LayoutLiveVideoViewBinding {
        // The key is this base class's name rather than the subclass's, so every subclass asks
        // LiveRoomService for the same binding. The cast throws if the object returned is of
        // another type.
        return  LiveRoomService.getViewBinding(LinkBaseFragment::class.java.getName()) as LayoutLiveVideoViewBinding
    }

    override fun onViewBindingCreated(
        viewBinding: LayoutLiveVideoViewBinding,
        arguments: Bundle?,
        inflater: LayoutInflater
    ) {
        // The sofa slots are looked up by id inside bgLinkMultiPlayer, and this fragment becomes
        // their single click listener.
        ViewUtil.setOnClickListener(
            this,
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_1),
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_2),
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_3),
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_4),
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_5),
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_6),
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_7),
            viewBinding.bgLinkMultiPlayer.findViewById(R.id.iv_sofa_join_8)
        )
    }

    // Adds the listener to the seat container, and also adds bizHelper as a link callback when it
    // exists. If the binding is not there yet, nothing is added, so this only has effect once the
    // view binding exists.
    fun setLinkLayoutChangeListener(linkLayoutChangeListener: LinkLayoutChangeListener) {
        viewBinding?.sytaToContainer?.let {
            it.addLinkListener(linkLayoutChangeListener)
            bizHelper?.let { helper ->
                it.addLinkCallback(helper)
            }
        }
    }

    fun updateLinkState(isMultiLinkByBer:Boolean){
        viewBinding?.anchorSquareView?.let{ view->
            if (isMultiLinkByBer) {
                view.setupAnchorDiamond(bizHelper?.getMultiLinkRoomId())
                view.setContributors(bizHelper?.getLinkMembers())
                ViewVisibleUtils.setVisibleGone(true,viewBinding?.bgLinkMultiPlayer)
                view.setSquareMode(true)
                // The nickname shown is the current user's display name when this client is the
                // anchor, and otherwise the anchor nickname kept in LiveLinkState.
                viewBinding?.anchorSquareView?.setupAnchorNickname(if(LiveRoomService.isAnchor())CurrentUserProvider.getCurrentUser()?.displayName else LiveLinkState.getAnchorNickname())
                refreshBackground()
                ImageLoader2.loadImageRes(viewBinding?.ivBgSytato, R.drawable.bg_live_link_mic_multiplayer)
                // The audio cover is centered for square mode. The false branch undoes this with
                // fillParent.
                viewBinding?.anchorSquareView?.anchorAudioCoverView?.applyCenteredLayout()
            } else {
                // Leaving square mode reverses the multi-player setup: the container is hidden,
                // gifts are cleared, and the background drawable and seat image are released.
                view.setSquareMode(false)
                ViewVisibleUtils.setVisibleGone(false,viewBinding?.bgLinkMultiPlayer)
                viewBinding?.anchorSquareView?.clearGifts()
                viewBinding?.anchorSquareView?.anchorAudioCoverView?.fillParent()
                viewBinding?.bgLinkMultiPlayer?.background = null
                ImageLoader2.clearImage(viewBinding?.ivBgSytato)
            }
        }
    }

    override fun onLiveEvent(event: LiveEvent) {
        // Every live event received here is passed on to the anchor square's gift display,
        // whatever its type.
        viewBinding?.anchorSquareView?.showGiftEvent(event)
    }

}
