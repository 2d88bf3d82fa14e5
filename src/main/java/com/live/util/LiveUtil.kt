package com.live.util

import android.content.Context
import base.common.utils.ResourceUtils

/** The live rooms' small stored values: the start of the day the heart gift task was last reset. */
object LiveUtil {

    private const val KEY_RESET_TIME = "heart_gift_reset_time"

    private fun prefs() = ResourceUtils.getAppContext().getSharedPreferences("live_util", Context.MODE_PRIVATE)

    @JvmStatic
    fun getResetTime(): Long = prefs().getLong(KEY_RESET_TIME, 0L)

    @JvmStatic
    fun setResetTime(time: Long) = prefs().edit().putLong(KEY_RESET_TIME, time).apply()
}
