package com.live.util

import java.net.URLEncoder

/** The live room's stream helpers. */
object LiveUtils {

    /** Two stream ids name the same stream when both are set and equal. */
    @JvmStatic
    fun isSameStream(streamId: String?, otherStreamId: String?): Boolean =
        !streamId.isNullOrEmpty() && streamId == otherStreamId

    /** A stream id as it goes into a play address. */
    @JvmStatic
    fun encodeUrl(streamId: String): String = URLEncoder.encode(streamId, "UTF-8")
}
