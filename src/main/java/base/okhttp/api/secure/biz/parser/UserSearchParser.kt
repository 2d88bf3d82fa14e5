package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.user.model.MDContactUser
import lib.net.api.result.ApiResultChecker

object UserSearchParser {
    /** The users of a search's page: {"users": [{uid, displayName, avatar, description}]}. */
    @JvmStatic
    fun parseContactUsers(json: JsonWrapper): ArrayList<MDContactUser> {
        val users = ArrayList<MDContactUser>()
        for (node in json.getJsonNodeList("users")) {
            val userInfo = ApiResultChecker.parseUserInfo(node) ?: continue
            users.add(MDContactUser().apply { this.userInfo = userInfo })
        }
        return users
    }

    /** The same page's users as they are. */
    @JvmStatic
    fun parseUsers(json: JsonWrapper): List<UserInfo> =
        json.getJsonNodeList("users").mapNotNull { ApiResultChecker.parseUserInfo(it) }
}
