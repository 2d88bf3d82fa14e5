package com.live.util

import core.common.stat.report.StatLogger

/**
 * The room's effect reports.
 */
object LiveReporter {

    /** The family recruit gift's effect was shown to a viewer. */
    @JvmStatic
    fun reportGiftEffectShown() {
        StatLogger.d("live_recruit_gift_effect_shown")
    }
}
