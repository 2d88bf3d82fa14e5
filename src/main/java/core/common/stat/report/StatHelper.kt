package core.common.stat.report

/** The stat events waiting to go out in the next report. */
object StatHelper {
    private val pending = mutableListOf<String>()

    @JvmStatic
    fun clear() = synchronized(pending) { pending.clear() }
}
