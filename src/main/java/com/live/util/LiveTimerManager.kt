package com.live.util

import com.live.pk.ui.view.PkTimerView
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The room's PK clocks: the random match's elapsed time ([PkMatchTimerTask], one tick a second,
 * stopped after thirty minutes) and the countdown of a PK or its punishment on a [PkTimerView].
 * Ticks reach views on the main thread ([scope]).
 */
object LiveTimerManager {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Seconds the current random match has run. */
    var elapsedSeconds = 0

    private var matchTimer: Timer? = null
    private var countdown: Job? = null

    /** Starts the random match's clock from 0; [callback] gets the time text, finished and showGo. */
    fun start(callback: (String, Boolean, Boolean) -> Unit) {
        stop()
        elapsedSeconds = 0
        matchTimer = Timer("pk-match").apply { schedule(PkMatchTimerTask(callback), 0L, 1000L) }
    }

    fun stop() {
        matchTimer?.cancel()
        matchTimer = null
    }

    /** A match ends after thirty minutes. */
    fun onThirtyMinutes() {
        stop()
    }

    fun pad(value: Int): String = if (value < 10) "0$value" else value.toString()

    /** mm:ss of a number of seconds (never below 0). */
    fun format(seconds: Int): String {
        val s = maxOf(0, seconds)
        return pad(s / 60) + ":" + pad(s % 60)
    }

    fun startPkCountdown(duration: Int, timerView: PkTimerView?) {
        startCountdown(duration) { timerView?.showPkTime(it) }
    }

    fun startPunishCountdown(duration: Int, timerView: PkTimerView?) {
        startCountdown(duration) { timerView?.showPunishTime(it) }
    }

    private fun startCountdown(duration: Int, show: (Int) -> Unit) {
        countdown?.cancel()
        countdown = scope.launch {
            var left = maxOf(0, duration)
            while (true) {
                show(left)
                if (left == 0) break
                delay(1000L)
                left--
            }
        }
    }

    /** Leaving the room stops every clock. */
    fun reset() {
        stop()
        countdown?.cancel()
        countdown = null
        elapsedSeconds = 0
    }
}
