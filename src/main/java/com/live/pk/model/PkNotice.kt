package com.live.pk.model

/**
 * A PK booked for the presenter's room (room message LIVE_PK_RESERVATION_NTY), as its tip shows it:
 * the two presenters' avatars and the notice's text.
 */
data class PkNotice(
    val content: String?,
    val meAvatar: String?,
    val oppositeAvatar: String?
)
