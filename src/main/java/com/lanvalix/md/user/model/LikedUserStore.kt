package com.lanvalix.md.user.model

import java.util.Collections

/**
 * The users that the current user has liked in this run of the app, by uid.
 */
object LikedUserStore {

    private val uids: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun add(uid: Long) {
        uids.add(uid)
    }
}
