/*
 * Receives frame rate callbacks and drops the first one. It forwards later ones to the presenter
 * helper on the main thread, but only while the room is initialized, the user is the anchor and
 * not linking, and fps is at most 120.
 */
package com.live.service.zego.service

import beauty.render.callback.FUAICallback
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FUDebugListener : FUAICallback {
    private var skipFirst = true

    override fun fpsChange(fps: Double, cpu: Double) {

        // The first reported value is ignored
        if (skipFirst) {
            skipFirst = false
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            if (!LiveRoomService.isInitialized() || !LiveRoomService.isAnchor()
                || LiveLinkState.isLinking() || !(fps <= 120)
            )
                return@launch

            LiveRoomService.getPresenterHelper()?.onFpsChanged(fps)
        }
    }
}
