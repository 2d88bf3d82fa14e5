package base.syncbox.model.live.pk

import com.live.pk.model.PkType

/**
 * A PK's end as the room's PK helpers handle it: the result (-1, 0, 1 from this side), whether it
 * was a live end ([isActive]) or a restore/reset, the punishment's length in seconds, the MVP and
 * both sides' diamonds, and what to show (result, the again dialog, the room announcement).
 */
class PkEndNty {
    var pkType: PkType = PkType.NORMAL
    var result = 0
    var winTimes = 0
    var isActive = false
    var isReset = false
    var isDestroy = false
    var showResult = false
    var showAgainDialog = false
    var showAnnounce = false
    var punishDuration = 0
    var myDiamonds = 0
    var oppositeDiamonds = 0
    var mvpAvatar: String? = null
    var mvpName: String? = null

    override fun toString(): String =
        "PkEndNty(result=$result, active=$isActive, reset=$isReset, punishDuration=$punishDuration, diamonds=$myDiamonds:$oppositeDiamonds)"
}
