package com.live.gift.effect

import android.os.Handler
import android.os.Looper
import base.syncbox.model.live.gift.LiveMagicGiftEntity
import com.live.gift.LiveGiftMix

/**
 * Plays the presenter's magic face gifts one after another: each is worn for [DURATION_MS]
 * (listener's start, then end with the gift track that showed it); the next waits its turn.
 */
class MagicGiftHelper {

    interface Listener {
        fun onMagicGiftStart(entity: LiveMagicGiftEntity?)

        fun onMagicGiftEnd(entity: LiveMagicGiftEntity?, liveGiftMix: LiveGiftMix?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<Pair<LiveMagicGiftEntity, LiveGiftMix?>>()
    private var listener: Listener? = null
    private var playing: Pair<LiveMagicGiftEntity, LiveGiftMix?>? = null
    private val endTask = Runnable { finishCurrent() }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun start(entity: LiveMagicGiftEntity, liveGiftMix: LiveGiftMix?) {
        queue.addLast(entity to liveGiftMix)
        if (playing == null) playNext()
    }

    private fun playNext() {
        val next = queue.removeFirstOrNull() ?: return
        playing = next
        listener?.onMagicGiftStart(next.first)
        handler.postDelayed(endTask, DURATION_MS)
    }

    private fun finishCurrent() {
        val current = playing ?: return
        playing = null
        listener?.onMagicGiftEnd(current.first, current.second)
        playNext()
    }

    /** Ends the worn gift at once and drops the waiting ones. */
    fun release() {
        handler.removeCallbacks(endTask)
        queue.clear()
        finishCurrent()
        listener = null
    }

    companion object {
        const val DURATION_MS = 5000L
    }
}
