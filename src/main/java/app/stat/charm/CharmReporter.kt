package app.stat.charm

import core.common.stat.report.StatLogger

/** The stat event of the user's charm grade going up, by the gift of that sender. */
object CharmReporter {

    @JvmStatic
    fun report(senderUid: Long) = StatLogger.d("charm_level_up sender_uid=$senderUid")
}
