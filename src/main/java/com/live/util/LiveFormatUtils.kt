package com.live.util

import base.common.utils.ResourceUtils
import lib.basement.R

/** How the room's numbers read on screen. */
object LiveFormatUtils {

    /** The exp a gift gives its sender, as the gift cell shows it ("+5 EXP"). */
    @JvmStatic
    fun formatExp(exp: Int): String = ResourceUtils.getString(R.string.live_gift_exp, exp)
}
