package com.lanvalix.av.util

/**
 * The avatars that the match search shows running past while it searches.
 */
object MatchAvatarUtils {
    private val avatarIds = ArrayList<String>()

    @JvmStatic
    fun getAvatarIds(): List<String> = avatarIds
}
