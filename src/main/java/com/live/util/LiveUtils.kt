package com.live.util

import android.app.ActivityManager
import android.content.Context
import base.common.utils.ResourceUtils
import base.okhttp.api.secure.biz.handler.RelationModifyHandler
import base.sys.relation.RelationOp
import base.sys.utils.PrefUtils
import core.common.store.ConfigStore
import java.net.URLEncoder

/** The live room's stream and relation helpers, the input panel's send mode, and lite mode. */
object LiveUtils {

    /** What the input panel sends: -1 plain text, 0 barrage, 1 world message, 2 text super message. */
    @JvmStatic
    var inputMode = -1

    /** Two stream ids name the same stream when both are set and equal. */
    @JvmStatic
    fun isSameStream(streamId: String?, otherStreamId: String?): Boolean =
        !streamId.isNullOrEmpty() && streamId == otherStreamId

    /** A stream id as it goes into a play address. */
    @JvmStatic
    fun encodeUrl(streamId: String): String = URLEncoder.encode(streamId, "UTF-8")

    /** A relation change that made the user follow someone. */
    @JvmStatic
    fun isFollowAdded(result: RelationModifyHandler.Result): Boolean =
        result.flag && result.relationOp == RelationOp.FOLLOW_ADD

    /**
     * Lite mode: on a low-memory device the room skips its heavier gift animations (pictures of
     * drawn gifts, magic gift animations, long combos).
     */
    @JvmStatic
    fun isLiteMode(): Boolean {
        val manager = ResourceUtils.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.isLowRamDevice ?: false
    }

    /** Whether the room plays its effects from mp4 files (site config "live_mp4_enable"). */
    @JvmStatic
    fun isMp4Enabled(): Boolean = ConfigStore.isEnabled("live_mp4_enable")

    /** The user levels each kind of room message needs, from the site config (0: none). */
    @JvmStatic
    fun getBarrageLevel(): Int = configLevel("live_barrage_level")

    @JvmStatic
    fun getWorldMessageLevel(): Int = configLevel("live_world_message_level")

    @JvmStatic
    fun getTxtSuperMessageLevel(): Int = configLevel("live_txt_super_message_level")

    @JvmStatic
    fun getSuperMessageLevel(): Int = configLevel("live_super_message_level")

    private fun configLevel(key: String): Int = ConfigStore.getString(key).toIntOrNull() ?: 0

    /** A world message is confirmed first until the user ticks "don't ask again" (resetExtendInfo). */
    @JvmStatic
    fun isWorldMessageDialogNeeded(): Boolean = !PrefUtils.isTagSet(TAG_WORLD_MESSAGE_NO_REMIND)

    @JvmStatic
    fun resetExtendInfo() = PrefUtils.saveFlag(TAG_WORLD_MESSAGE_NO_REMIND)

    private const val TAG_WORLD_MESSAGE_NO_REMIND = "TAG_LIVE_WORLD_MESSAGE_NO_REMIND"
}
