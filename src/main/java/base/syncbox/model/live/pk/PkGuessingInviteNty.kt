/*
 * PK guessing invitation holding own and opposing room sessions plus nickname and avatar; gift
 * sits outside the constructor, so equals ignores it.
 */
package base.syncbox.model.live.pk

import base.syncbox.model.live.LiveRoomSession
import base.syncbox.model.live.gift.GiftInfo

data class PkGuessingInviteNty(
    val meRoom: LiveRoomSession?,
    /**
     * 对家
     */
    val oppositeRoom: LiveRoomSession?,
    val seqNo: Long,
    val nickname: String?,
    val avatar: String?,
) {
    companion object {

    }

    var gift: GiftInfo? = null
}
