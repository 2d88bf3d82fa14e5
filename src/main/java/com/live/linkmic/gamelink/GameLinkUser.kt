package com.live.linkmic.gamelink

/**
 * One user of a game-mode link: the seat (index) the stream is labelled with, who it is, the
 * stream it publishes and the url it plays from, and whether the anchor closed its mic.
 */
class GameLinkUser {
    var uin: Long = 0
    var index: Int = 0
    var avatar: String? = null
    var nickname: String? = null
    var streamId: String = ""
    var playUrl: String? = null
    var micClosedByAnchor: Boolean = false

    override fun toString(): String =
        "GameLinkUser(uin=$uin, index=$index, streamId=$streamId, micClosedByAnchor=$micClosedByAnchor)"
}
