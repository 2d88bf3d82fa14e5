package com.lanvalix.av

import com.lanvalix.av.model.AvData
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Opens the call screen, one call at a time, and keeps what the running call shares: its data,
 * its service, and the sessions that are still on (a session leaves when it is hung up or ends).
 */
object AvCallRouter {

    private val activeFlag = AtomicBoolean(false)
    private val sessionIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private var avData: AvData? = null
    private var avService: AvService? = null

    /** True when the session is no longer on (or has no id): its screen has nothing to show. */
    @JvmStatic
    fun checkSession(from: String, sessionId: String?): Boolean {
        val ended = sessionId.isNullOrBlank() || !sessionIds.contains(sessionId)
        if (ended) {
            core.log.logger.AvLogger.d("AvLog", "$from: session $sessionId is not on")
        }
        return ended
    }

    @JvmStatic
    fun getActiveFlag(): AtomicBoolean = activeFlag

    @JvmStatic
    fun getSessionIds(): MutableSet<String> = sessionIds

    @JvmStatic
    fun getAvData(): AvData? = avData

    @JvmStatic
    fun setAvData(data: AvData?) {
        avData = data
    }

    @JvmStatic
    fun setAvService(service: AvService?) {
        avService = service
    }
}
