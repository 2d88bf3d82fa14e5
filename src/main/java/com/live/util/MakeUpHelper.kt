package com.live.util

import com.live.common.old.bean.MakeUpItem

object MakeUpHelper {
    /** The PK punishment's make-up that a PK names by its id (its title); null for none or an unknown one. */
    @JvmStatic
    fun getMakeUpItem(@Suppress("UNUSED_PARAMETER") sender: Any?, makeUpId: String?): MakeUpItem? =
        LiveMakeUpManager.getPkPunishMakeUps().firstOrNull { it.id == makeUpId }
}
