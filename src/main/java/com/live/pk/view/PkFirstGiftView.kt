/*
 * Shows the first gift sender's avatar with a decoration and logo, then hides it after a delay.
 * showGift(true, avatar) cancels any pending hide, makes the view visible and loads the images. It
 * then schedules showGift(false) after 5000 ms, so each new show restarts that delay. The pending
 * hide is removed when the view is detached.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.res.R
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.okhttp.download.service.getNetImageResPath
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import widget.ui.view.utils.ViewVisibleUtils

class PkFirstGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The single pending hide callback, kept so it can be removed before a new show or on detach.
     */
    private var hideRunnable: Runnable? = null
    private var avatarView: MicoImageView?= null
    private var decorationView: MicoImageView?= null
    private var logoView: ImageView?= null

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_pk_first_gift, this, true)
        avatarView = v.findViewById(R.id.miv_avatar)
        decorationView = v.findViewById(R.id.miv_avatar_decoration)
        logoView = v.findViewById(R.id.iv_first_gift_logo)
    }

    private fun cancelHide() {
        if (null != hideRunnable) {
            removeCallbacks(hideRunnable)
            hideRunnable = null
        }
    }

    fun showGift(isShow: Boolean, avatar: String? = null) {
        if (isShow) {
            // With isShow true but a null or empty avatar, nothing changes and no hide is
            // scheduled.
            if (!avatar.isNullOrEmpty()) {
                // Cancelling first keeps an earlier timer from hiding the new gift before its own
                // five seconds are up.
                cancelHide()
                ViewVisibleUtils.setVisible(this)
                // The static drawable is set first, then the image at the getNetImageResPath path
                // is loaded into the same view.
                ImageLoader2.setImageRes(decorationView, R.drawable.pk_first_gift_decoration_static)
                ImageLoader.loadLocalImage(decorationView, getNetImageResPath("pk_first_gift_decoration", false))
                ImageLoader2.setImageRes(logoView, R.drawable.ic_pk_first_gift_logo)
                ImageLoader.loadAvatar(avatar, ImageSourceType.AVATAR_LARGE, avatarView)
                // Hides itself again after five seconds
                hideRunnable = Runnable { showGift(false) }
                postDelayed(hideRunnable, 5000)
            }
        } else {
            // Hiding directly leaves any scheduled runnable in place; when it runs it only sets
            // the view gone again.
            ViewVisibleUtils.setGone(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callback here stops the hide from running after the view has left the
        // window.
        cancelHide()
    }
}
