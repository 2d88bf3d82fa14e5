package com.live.treasurechest

import app.res.DimenRes
import base.common.utils.ResourceUtils

/** The treasure chest rain's settings. */
object TreasureChestService {

    /** How far below the room's top the rain's notice shows. */
    fun getTreasureChestNoticeTopMargin(): Int = ResourceUtils.getDimensionPixelSize(DimenRes.treasure_chest_notice_top_margin)
}
