package base.sys.timer

import android.os.SystemClock

/**
 * The countdown to the presenter's next custom push tips: it starts again after each push that
 * went out (PresenterBizHelper).
 */
object PresenterCustomPushTipsTimerTask {

    /** When the countdown last started (elapsed realtime, ms); 0 before the first push. */
    @JvmStatic
    var startTime = 0L
        private set

    @JvmStatic
    fun restart() {
        startTime = SystemClock.elapsedRealtime()
    }
}
