/*
 * Pairs a UserInfo, which may be null, with its contribution amount and the isCurFamily flag.
 */
package com.dalravik.core.repository.model

import com.lanvalix.data.user.model.UserInfo

data class RankUser(
    val userInfo: UserInfo?,
    val contribution: Long,
    val isCurFamily: Boolean
) {
    override fun toString(): String {
        return "PTRankUser(userInfo=$userInfo, contribution=$contribution, isCurFamily=$isCurFamily)"
    }

    companion object
}
