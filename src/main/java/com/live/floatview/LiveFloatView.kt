/*
 * Builds the concrete floating live-stream window from a layout. In init, inflation binds the
 * texture view, close and refresh controls, status text, loading indicator, tip view and audio
 * cover. Clicks on close and refresh are forwarded to the listener held by the wrapper.
 * setLiveBuffering shows only the loading indicator, setLivePlaying hides all status views, and
 * setLiveEnded shows only the ended message; each first hides the other states. setAudioMode and
 * setAnchorInfo pass straight through to the audio cover view.
 */
package com.live.floatview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import com.live.common.widget.LiveVideoLoadingView
import com.live.linkmic.view.AnchorAudioCoverView
import com.live.service.zego.LiveTextureView
import com.live.util.LiveLogger
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class LiveFloatView(context: Context) : FloatViewWrapper(context), View.OnClickListener {

    private val closeButton: ImageView
    private val refreshView: View
    private val statusText: TextView
    private val loadingView: LiveVideoLoadingView
    private val sytaToTipView: View
    private val anchorAudioView: AnchorAudioCoverView

    init {
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this view itself.
        val view = View.inflate(context, R.layout.layout_live_float_view, this)
        // requireViewById throws when an id is missing, so a layout that lacks any of these views
        // fails at construction.
        zegoPlayView = view.requireViewById<View>(R.id.live_float_window_texture) as LiveTextureView
        closeButton = view.requireViewById(R.id.id_live_float_window_close_btn)
        statusText = view.requireViewById(R.id.id_live_status_tv)
        refreshView = view.requireViewById(R.id.id_live_refresh_fl)
        loadingView = view.requireViewById(R.id.id_live_loading_iv)
        sytaToTipView = view.requireViewById(R.id.link_mic_tip)
        anchorAudioView = view.requireViewById(R.id.float_anchor_audio_view)

        closeButton.setOnClickListener(this)
        refreshView.setOnClickListener(this)
    }

    private fun notifyCloseClicked() {
        listener?.onCloseClicked()
    }

    private fun notifyRefreshClicked() {
        listener?.onRefreshClicked()
    }

    private fun resetStatusViews() {
        statusText.visibility = GONE
        refreshView.visibility = GONE
        loadingView.visibility = INVISIBLE
        hideLoading()
    }

    private fun showLoading() {
        // A non-null animation is taken to mean that loading is already under way, so startLoading
        // is not called a second time.
        if (loadingView.animation != null) {
            return
        }
        loadingView.startLoading()
    }

    private fun hideLoading() {
        loadingView.stopLoading()
    }

    override fun setAudioMode(isAudio: Boolean) {
        anchorAudioView.setCoverVisible(isAudio)
    }

    override fun setSytaToTipVisible(visible: Boolean) {
        ViewVisibleUtils.setVisibleGone(sytaToTipView, visible)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_live_float_window_close_btn -> {
                notifyCloseClicked()
            }
            R.id.id_live_refresh_fl -> {
                notifyRefreshClicked()
            }
        }
    }

    override fun setAnchorInfo(uid: Long, avatar: String?, name: String?, userName: String?, country: String?) {
        anchorAudioView.setAnchorInfo(uid, avatar, name, userName, country)
    }

    override fun setLiveBuffering() {
        statusText.visibility = GONE
        refreshView.visibility = GONE
        loadingView.visibility = VISIBLE
        // Errors from starting the loading indicator are logged and swallowed, so the status
        // change still completes.
        try {
            showLoading()
        } catch (e: Exception) {
            LiveLogger.e(e)
        }
    }

    override fun setLiveEnded() {
        resetStatusViews()
        statusText.visibility = VISIBLE
        TextViewUtils.setText(statusText, R.string.string_live_ended)
    }

    override fun setLivePlaying() {
        resetStatusViews()
        // resetStatusViews leaves the loading view INVISIBLE; the playing state sets it to GONE so
        // it takes no space in the layout.
        loadingView.setVisibility(GONE)
    }
}
