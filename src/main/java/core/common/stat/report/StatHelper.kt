package core.common.stat.report

/** The stat events waiting to go out in the next report. */
object StatHelper {
    private val pending = mutableListOf<String>()

    /** A backpack gift was sent. */
    const val BAGGAGE_SEND_GIFT = "baggage_send_gift"

    /** The event joins the next report. */
    @JvmStatic
    fun onEvent(event: String) = synchronized(pending) { pending.add(event) }

    @JvmStatic
    fun clear() = synchronized(pending) { pending.clear() }
}
