package base.sys.timer

import android.os.SystemClock

/**
 * The live room's clock: it starts again each time a room is entered (LiveRoomService.enterRoom).
 */
object TimerHelper {

    /** When the room was entered (elapsed realtime, ms). */
    @JvmStatic
    var startTime = SystemClock.elapsedRealtime()
        private set

    @JvmStatic
    fun reset() {
        startTime = SystemClock.elapsedRealtime()
    }
}
