/*
 * Each run formats the PK match time from LiveTimerManager's shared counter and hands it to the
 * callback inside LiveTimerManager.scope. From 30 minutes on it calls onThirtyMinutes, and it then
 * advances the counter by one.
 */
package com.live.util

import java.util.TimerTask
import kotlinx.coroutines.launch

class PkMatchTimerTask(private val callback: (String, Boolean, Boolean) -> Unit) : TimerTask() {

    override fun run() {

        // 已经运行的时间（秒）
        var s = LiveTimerManager.elapsedSeconds

        // 分钟
        var minute = 0

        // 秒
        var second = s

        // 超过60s,显示分钟和秒
        if (s > 60) {
            // The minutes form starts only above 60 seconds. At s = 60 the display is "60s" with
            // showGo true; at s = 61 minute is 1 and second is 1.
            minute = s / 60
            second = s % 60
        }

        // 是否结束
        val finished = minute >= 30
        // finished stays true on every later run because the counter keeps rising, so
        // onThirtyMinutes is called on each run from 1800 seconds onward.
        val showGo = s == 60

        // 每秒回调显示
        LiveTimerManager.scope.launch {
            val time = buildString {
                if (minute > 0) {
                    append(LiveTimerManager.pad(minute))
                    append(':')
                    append(LiveTimerManager.pad(second))
                } else {
                    append(second)
                    append('s')
                }
            }
            // The values were read before the counter is incremented, so this callback reports the
            // current run's time even if it runs later.
            callback(time, finished, showGo)
        }

        // pk计时结束
        if (finished) {
            // 达到30分钟
            LiveTimerManager.onThirtyMinutes()
        }


        // 递增
        LiveTimerManager.elapsedSeconds++
    }
}
