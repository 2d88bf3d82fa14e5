package com.live.util

import libx.android.kvdb.mmkv.BaseMkv

/**
 * How many times the presenter's hour board has been shown after the charm grade, kept on the
 * device (the top panel shows it at most three times).
 */
object HourBoardUtils : BaseMkv("HourBoardUtils") {
    private const val SHOW_COUNT = "HOUR_BOARD_SHOW_COUNT"

    @JvmStatic
    fun getHourBoardShowCount(): Int = getLong(SHOW_COUNT, 0L).toInt()

    @JvmStatic
    fun setHourBoardShowCount(count: Int) {
        put(SHOW_COUNT, count.toLong())
    }
}
