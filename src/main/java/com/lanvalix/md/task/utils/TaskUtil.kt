package com.lanvalix.md.task.utils

import com.live.util.LevelUtils

/** How a task's reward (free gifts...) reads in the room's messages. */
object TaskUtil {

    /** A count as the messages show it: "×3", "×1.2K". */
    @JvmStatic
    fun toDisplayText(rawValue: Int): String = "×" + LevelUtils.formatNumber(rawValue.toLong())
}
