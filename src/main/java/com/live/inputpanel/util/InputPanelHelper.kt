package com.live.inputpanel.util

import com.live.util.LiveUtils

/**
 * The room's input panel between its sends: once a message went out, the next one is plain text
 * again (input mode -1; the panel's barrage, world and super message tabs set 0, 1 and 2).
 */
object InputPanelHelper {

    @JvmStatic
    fun reset() {
        LiveUtils.inputMode = -1
    }
}
