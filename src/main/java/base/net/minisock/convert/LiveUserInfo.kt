package base.net.minisock.convert

import base.syncbox.model.live.gift.LiveGiftEntity
import base.syncbox.model.live.msg.LiveMsgEntity

/**
 * A room user's details as a room notice carries them (each anchor's side of a PK, a user whose
 * charm grade went up): uid, name, avatar and charm grade.
 */
class LiveUserInfo(
    @JvmField val uid: Long = 0L,
    @JvmField val name: String? = null,
    @JvmField val avatar: String? = null,
    @JvmField val charmLevel: Int = 0
) {
    companion object {
        /** The presenter whose charm grade went up to the given grade. */
        @JvmStatic
        fun buildCharmUser(uid: Long, name: String?, avatar: String?, charmLevel: Int) =
            LiveUserInfo(uid, name, avatar, charmLevel)

        /** The sender of a gift message whose charm grade the gift raised; null for any other message. */
        @JvmStatic
        fun buildFromMsg(msg: LiveMsgEntity, name: String?, uid: Long): LiveUserInfo? {
            val gift = msg.content as? LiveGiftEntity ?: return null
            return if (gift.shouldSendCharm()) LiveUserInfo(uid, name, gift.senderAvatar, gift.senderCharmLevel) else null
        }
    }
}
