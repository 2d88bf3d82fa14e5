package com.live.util

import com.live.common.old.bean.MakeUpItem
import support.util.cache.BeautyDataCache

/** The make-ups a PK may name as the loser's punishment: those of the server's last list. */
object LiveMakeUpManager {
    @JvmStatic
    fun getPkPunishMakeUps(): List<MakeUpItem> = BeautyDataCache.getMakeUps() ?: emptyList()
}
