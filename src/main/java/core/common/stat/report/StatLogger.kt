package core.common.stat.report

import core.common.log.Logger

/** The stat reporting's log. */
object StatLogger {
    @JvmStatic
    fun d(msg: String) = Logger.d("StatLogger", msg)
}
