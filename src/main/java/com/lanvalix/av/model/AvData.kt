/*
 * Holds the state of one audio/video call as a Serializable bean. It records the server mode, the
 * call type and role, and the peer's uid, nick, avatar and gender. It also keeps the session and
 * stream ids, the billing flag, the coin amount and the liked flag. Every accessor only reads or
 * writes its own backing field, so the fields can be set in any order and no value is checked.
 */
package com.lanvalix.av.model

import com.lanvalix.data.user.model.Gendar
import com.lanvalix.model.protobuf.PbImCommon
import java.io.Serializable

class AvData : Serializable {
    var svrMode: PbImCommon.SvrMode? = null
        get() = field
        set(value) {
            field = value
        }

    // 通话类型
    var callType: PbImCommon.CallType? = null
        get() = field
        set(value) {
            field = value
        }

    // 通话身份
    var avRoleType: PbImCommon.AvRoleType? = null
        get() = field
        set(value) {
            field = value
        }

    // 对端UID
    var oppositeUid: Long? = null
        get() = field
        set(value) {
            field = value
        }

    // 对方昵称
    var oppositeNick: String? = null
        get() = field
        set(value) {
            field = value
        }

    // 对方头像
    var oppositeAvatar: String? = null
        get() = field
        set(value) {
            field = value
        }

    // 对方性别
    var oppositeGender: Gendar = Gendar.UNKNOWN
        get() = field
        set(value) {
            field = value
        }

    var rollText: String? = null
        get() = field
        set(value) {
            field = value
        }

    var sessionId: String? = null
        get() = field
        set(value) {
            field = value
        }

    // 是否开启计费
    var isCost: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    var coin: Int = 0
        get() = field
        set(value) {
            field = value
        }

    // 直播流ID
    var streamId: String? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Nullable yet starts as false, so readers must treat null separately from false.
     */
    var liked: Boolean? = false
        get() = field
        set(value) {
            field = value
        }

    /**
     * Lists every field, nulls included, in one line for logging.
     */
    override fun toString(): String {
        return "AvData(svrMode=$svrMode, callType=$callType, avRoleType=$avRoleType, oppositeUid=$oppositeUid, oppositeNick=$oppositeNick, oppositeAvatar=$oppositeAvatar, oppositeGender=$oppositeGender, rollText=$rollText, sessionId=$sessionId, isCost=$isCost, coin=$coin, streamId=$streamId, liked=$liked)"
    }
}
