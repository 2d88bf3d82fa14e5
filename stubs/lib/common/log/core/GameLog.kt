/* Stand-in for the mini-game library's log (not in the tree): writes through the app's Logger. */
package lib.common.log.core

import core.common.log.Logger

object GameLog {
    @JvmField
    val logger: GameLog = this

    fun d(tag: String, vararg msgs: Any?) = Logger.d(tag, *msgs)

    fun w(tag: String, vararg msgs: Any?) = Logger.warn(tag, *msgs)

    fun e(tag: String, vararg msgs: Any?) = Logger.e(tag, *msgs)
}
