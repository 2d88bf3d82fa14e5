package com.live.service

import base.common.json.JsonWrapper

/**
 * A stream playing in the room (from the streaming SDK's stream list): its publisher and the extra
 * info the publisher attached (GameLinkBizHelper's JSON: "type" 1 for a game-link seat, "index" of
 * the seat, "nickname", "avatar", "micClosedByAnchor"; a game-mode presenter's "isRecreate" and
 * "liveId"). A stream without extra info is a plain video link (type 0, no seat).
 */
class LiveStreamInfo(
    private val uin: Long,
    private val name: String?,
    private val streamId: String,
    extraInfo: String?
) {
    private val type: Int
    private val index: Int
    private val nickname: String?
    private val avatar: String?
    private val micClosedByAnchor: Boolean
    private val recreate: Boolean
    private val liveId: String
    private var anchorStream = false

    init {
        val json = JsonWrapper(extraInfo)
        type = json.getInt("type", 0)
        index = json.getInt("index", -1)
        nickname = json.getString("nickname", name)
        avatar = json.getString("avatar", "")
        micClosedByAnchor = json.getBoolean("micClosedByAnchor", false)
        recreate = json.getBoolean("isRecreate", false)
        liveId = json.getString("liveId", "")
    }

    fun uin(): Long = uin

    fun streamId(): String = streamId

    fun nickname(): String? = nickname

    fun avatar(): String? = avatar

    /** 1: a game-link seat's stream (GameLinkBizHelper); else a video link or the presenter. */
    fun type(): Int = type

    /** The link seat, 0..8 (-1 when the publisher gave none). */
    fun index(): Int = index

    fun micClosedByAnchor(): Boolean = micClosedByAnchor

    fun isGameMode(): Boolean = type == 1

    fun isRecreate(): Boolean = recreate

    fun liveId(): String = liveId

    fun isAnchorStream(): Boolean = anchorStream

    fun setAnchorStream(anchorStream: Boolean) {
        this.anchorStream = anchorStream
    }

    override fun toString(): String =
        "LiveStreamInfo(uin=$uin, streamId=$streamId, type=$type, index=$index, anchor=$anchorStream)"
}
