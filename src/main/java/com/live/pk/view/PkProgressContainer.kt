/*
 * Hosts the score bar, the flash sweep and an animated marker image, and keeps the last two lined
 * up with the bar's divider. The bar calls onDividerMoved, which centres the image on the divider
 * x and passes the same x to the flash view as its offset. Each visibility change goes through
 * setContainerVisibility, which forces GONE unless the room's PK helper reports an active PK or
 * punishment. While attached, the container listens on the event bus and hides on PUNISH_FOREVER.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.widget.fragment.LayoutDirectionUtils
import com.live.pk.PkBaseBizHelper
import com.live.pk.event.PkStateChangeEvent
import com.live.pk.listener.PkProgressChangedListener
import com.live.pk.model.PkState
import com.live.service.LiveRoomService
import base.app.AppEventBus
import event.bus.annotation.EventSubscribe
import lib.image.loader.AnimationUtils2
import resource.R
import widget.ui.view.utils.ViewVisibleUtils

/**
 * 进度条和闪烁效果
 */
class PkProgressContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), PkProgressChangedListener {
    private var progressView: PkProgressView? = null
    private var flashView: PkFlashView? = null
    private var gifView: MicoImageView? = null
    private var gifLayoutParams: LayoutParams? = null

    init {
        inflate(context, R.layout.layout_pk_progress_container, this)
        // Lets children such as the marker image draw beyond this container's bounds.
        clipChildren = false
    }

    override fun onDividerMoved(dividerX: Long) {
        //update gif view
        if (null != gifView) {
            // The params are cached and given TOP gravity once, so later moves only change the
            // margin.
            if (null == gifLayoutParams) {
                gifLayoutParams = gifView!!.layoutParams as LayoutParams
                gifLayoutParams!!.gravity = Gravity.TOP
            }
            // Centres the image on the divider: a divider at 540 with a 40 px image gives a left
            // margin of 520.
            gifLayoutParams!!.leftMargin =
                (dividerX - ResourceUtils.getDimenPixelSize(R.dimen.live_pk_progress_gif_view_width) / 2).toInt()
            gifView!!.layoutParams = gifLayoutParams
        }
        flashView?.setOffset(dividerX)
    }

    fun stopProgress() {
        // release also clears the bar's listeners, so this container stops receiving divider moves
        // afterwards.
        progressView?.release()
    }

    fun setGifVisible(visible: Boolean) {
        ViewVisibleUtils.setVisibleInvisible(gifView, visible)
    }

    fun showProgress() {
        this.setContainerVisibility(View.VISIBLE)
        // Resets alpha to 1, so the container is opaque whatever alpha it had before.
        alpha = 1f
        progressView?.startProgress()
        flashView?.startFlash()
        var offset = progressView?.curDividerX
        // A divider of 0 means the bar has not been laid out yet, so the flash view keeps its own
        // default offset.
        if (null != offset && offset!! <= 0) {
            offset = null
        }
        if (null != offset) {
            flashView?.setOffset(offset!!.toLong())
        }
    }

    fun hideProgress() {
        // INVISIBLE keeps the container's space while a PK is on. Outside PK,
        // setContainerVisibility still turns it GONE.
        setContainerVisibility(View.INVISIBLE)
        progressView?.stopProgress()
        flashView?.stopFlash()
    }

    /** A new PK's bar: both sides at zero. */
    fun reset() {
        // Zero scores put the divider in the middle without animation.
        progressView?.setProgress(0, 0)
    }

    fun updateProgress(leftScore: Long, rightScore: Long) {
        progressView?.setProgress(leftScore, rightScore)
    }

    fun setContainerVisibility(visibility: Int?) {
        // A null request changes nothing. A missing helper, or one not in PK or punishment, always
        // gives GONE.
        if (null != visibility) {
            val targetVisibility: Int
            val helper: PkBaseBizHelper<*>? = LiveRoomService.getPkBaseHelper()
            if (null != helper && helper.isInPkOrPunish()) {
                targetVisibility = visibility
            } else {
                targetVisibility = View.GONE
            }
            this.visibility = targetVisibility
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppEventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppEventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        progressView = findViewById<PkProgressView>(R.id.pk_progress_view)
        flashView = findViewById<PkFlashView>(R.id.pk_flash_view)
        gifView = findViewById<MicoImageView>(R.id.gif_view)
        // Registered only here, so once stopProgress clears the bar's listeners, this class does
        // not add the container again.
        progressView?.addProgressChangedListener(this)
        // Layout direction picks the flipped or normal marker animation.
        AnimationUtils2.loadAnimatedImage(
            if (LayoutDirectionUtils.isRtl(context)) R.drawable.pk_flash_flip else R.drawable.pk_flash,
            gifView
        )
    }

    //for event
    @EventSubscribe
    fun onPkStateChangeEvent(event: PkStateChangeEvent) {
        if (event.pkState === PkState.PUNISH_FOREVER) {
            setContainerVisibility(View.GONE)
        }
    }
}
