package base.syncbox.model.live.msg

import com.google.gson.Gson

/**
 * A room message the server sends straight to the room (with the enter-room answer, or as a room
 * notice): its kind (1 a gift effect, 2 the top panel's options, 3 a raising flag, 3000 a game
 * link's options) and its JSON content.
 */
class LiveMsgBody(@JvmField val type: Int, @JvmField val content: String?) {

    /** The content read as the given kind's entity, or null when it is empty or not of that shape. */
    fun <T> findEntity(entityClass: Class<T>): T? {
        if (content.isNullOrEmpty()) {
            return null
        }
        return try {
            Gson().fromJson(content, entityClass)
        } catch (e: RuntimeException) {
            null
        }
    }

    override fun toString(): String = "LiveMsgBody{type=$type, content=$content}"
}
