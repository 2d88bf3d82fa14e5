/*
 * Describes one host side in a PK: room session, optional user info and cover, win combo and rank
 * level.
 */
package com.live.pk.model

import base.net.minisock.convert.LiveUserInfo
import base.syncbox.model.live.LiveRoomSession
import base.syncbox.model.live.contributor.LiveContributor

data class PkVjInfo(
    val roomSession: LiveRoomSession,
    val userInfo: LiveUserInfo?,
    val cover: String?,
    val winCombo: Int,
    val rankLevel: Int?,
    var score: Int,
    var contributors: List<LiveContributor>?
) {
    companion object {
    }
}
