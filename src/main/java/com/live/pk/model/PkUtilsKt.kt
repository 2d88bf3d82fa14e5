/*
 * Top-level helpers that check PK state and compare VJs by uin or stream id.
 */
package com.live.pk.model

/**
 * Returns true only if both VJs are non-null, the first has a non-empty streamId and both
 * streamIds are equal.
 */
internal fun isSameStreamId(first: PkVjInfo?, second: PkVjInfo?): Boolean {
    if (first != null && second != null && !first.roomSession.streamId.isNullOrEmpty() && first.roomSession.streamId == second.roomSession.streamId) {
        return true
    }
    return false
}

/**
 * Both sides compare uin, but only the right VJ compares streamId. A null VJ on any side makes the
 * result false.
 */
internal fun PkContextInfo.isSamePkContext(newPkContextInfo: PkContextInfo): Boolean {
    return isSameUin(leftVj, newPkContextInfo.leftVj)
            && isSameUin(rightVj, newPkContextInfo.rightVj)
            && isSameStreamId(this.rightVj, newPkContextInfo.rightVj)
}

internal fun PkContextInfo?.isPkTiming(): Boolean {
    return this != null && pkState == PkState.PK_TIMING
}

/**
 * Every state except NORMAL counts, including PK_TIMING.
 */
internal fun PkContextInfo?.isPkInProgress(): Boolean {
    return this != null && pkState != PkState.NORMAL
}

internal fun PkProphecyInfo?.isProphecyIng(): Boolean {
    return this?.prophecyStatus == PkProphecyStatus.PROPHECY_ING
}

/**
 * A uin of 0 or below never matches, even when the VJ's uin is also 0.
 */
internal fun isUinMatch(vjInfo: PkVjInfo?, uin: Long): Boolean {
    return vjInfo != null && uin > 0 && uin == vjInfo.roomSession.uin
}

internal fun isSameUin(first: PkVjInfo?, second: PkVjInfo?): Boolean {
    return first != null && second != null && isUinMatch(first, second.roomSession.uin)
}
