/*
 * Adds a listener and a slot for a LiveTextureView playback view to the draggable float, and turns
 * taps from the base class into onFloatTapped calls. The anchor, status and mode setters are empty
 * hooks for subclasses to fill in.
 */
package com.live.floatview

import android.content.Context
import android.util.AttributeSet
import com.live.service.zego.LiveTextureView

open class FloatViewWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseFloatView(context, attrs, defStyleAttr) {

    var zegoPlayView: LiveTextureView? = null
    /**
     * While this is null, taps, close clicks and refresh clicks are ignored.
     */
    var listener: FloatViewListener? = null

    override fun onViewTapped() {
        listener?.onFloatTapped(context)
    }

    interface FloatViewListener {
        fun onFloatTapped(context: Context)
        fun onCloseClicked()
        fun onRefreshClicked()
    }

    open fun setAnchorInfo(uid: Long, avatar: String?, name: String?, userName: String?, country: String?) {

    }

    open fun setLiveBuffering() {

    }

    open fun setLivePlaying() {

    }

    open fun setLiveEnded() {

    }

    open fun setAudioMode(isAudio: Boolean) {}

    open fun setSytaToTipVisible(visible: Boolean) {}
}
