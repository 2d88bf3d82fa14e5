/*
 * Inflates a countdown overlay into the activity's content view and counts it down on the main
 * thread. show first releases any current overlay, then fills in the image, text and seconds and
 * posts tick. tick lowers the count each second and releases the overlay when the count reaches
 * zero. release removes any pending tick and the overlay view, and it can be called at any time.
 */
package com.live.common.ui.raisingflag

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.common.ui.raisingflag.model.RaisingFlagEffect
import lib.basement.databinding.FragmentLiveRaisingflagCountdownBinding
import lib.image.loader.ImageLoader3
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

/**
 * Shows a flag raising over the room: the flag, its words and the seconds left, counted down once a
 * second; it goes at zero, on its close button, or on release. A new raising replaces the shown one.
 */
class RaisingFlagHelper {

    private val handler = Handler(Looper.getMainLooper())
    private var binding: FragmentLiveRaisingflagCountdownBinding? = null
    private var secondsLeft = 0

    private val tick = object : Runnable {
        override fun run() {
            // A countdown of 3 shows 3, then 2 and 1 a second apart, and the overlay goes one
            // second after 1 shows.
            secondsLeft--
            if (secondsLeft <= 0) {
                release()
            } else {
                showSeconds()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun show(activity: Activity, effect: RaisingFlagEffect?) {
        release()
        // A missing effect, or a count of zero or less, shows nothing once the old overlay has
        // gone.
        if (effect == null || effect.countdown <= 0) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val newBinding = FragmentLiveRaisingflagCountdownBinding.inflate(LayoutInflater.from(activity), content, true)
        binding = newBinding
        secondsLeft = effect.countdown
        ImageLoader3.loadImage(effect.flagImage, newBinding.idRaisingflagCountdownMiv)
        TextViewUtils.setText(newBinding.idRaisingflagCountdownTipsTv, effect.tips)
        newBinding.idRaisingflagCountdownCloseIv.setOnClickListener { release() }
        showSeconds()
        handler.postDelayed(tick, 1000L)
    }

    private fun showSeconds() {
        TextViewUtils.setText(binding?.idRaisingflagCountdownTv, secondsLeft.toString())
    }

    fun release() {
        // The tick is removed first, so no pending second runs against the next overlay.
        handler.removeCallbacks(tick)
        binding?.let { ViewUtil.removeChild(it.root) }
        binding = null
    }
}
