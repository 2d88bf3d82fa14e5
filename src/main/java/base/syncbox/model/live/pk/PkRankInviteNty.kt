/*
 * Ranked PK invitation carrying own and opposing room sessions, a sequence number, nickname,
 * avatar and a non-null PK type.
 */
package base.syncbox.model.live.pk

import base.syncbox.model.live.LiveRoomSession

import com.live.pk.model.PkType

data class PkRankInviteNty(
    //我方
    val meRoom: LiveRoomSession?,
    //对家
    val oppositeRoom: LiveRoomSession?,
    val seqNo: Long,
    val nickname: String?,
    val avatar: String?,
    val pkType: PkType,
) {
    companion object {
    }
}
