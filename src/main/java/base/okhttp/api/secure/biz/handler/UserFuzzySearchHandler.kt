/*
 * Parses a user search response and posts a Result tagged with searchId and page. Type 2 fills
 * contactUserList through parseContactUsers and type 1 fills userList through parseUsers; any
 * other type posts nothing. Each with-method on Result sets one list and returns the same
 * instance, so it can be chained before post, and the other list stays null.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.UserSearchParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.user.model.MDContactUser

class UserFuzzySearchHandler(sender: Any?, private val searchId: Long, private val page: Int, private val type: Int) :
    BaseApiHandler(sender) {
    override fun onFailure(code: Int, msg: String?) {
        // A failure Result leaves both lists null.
        Result(sender, searchId, page).setError(code, msg).post()
    }

    override fun onSuccess(wrapper: JsonWrapper) {
        // 1: user list, 2: contact user list
        when (type) {
            2 -> {
                var list = UserSearchParser.parseContactUsers(wrapper)
                Result(sender, searchId, page).withContactUserList(list).post()
            }

            1 -> {
                val list = UserSearchParser.parseUsers(wrapper)
                Result(sender, searchId, page).withUserList(list).post()
            }
        }
    }

    class Result(sender: Any?, var searchId: Long, var page: Int) : ApiBaseResult(sender) {
        var userList: List<UserInfo>? = null
        var contactUserList: List<MDContactUser>? = null
        fun withUserList(list: List<UserInfo>?): Result {
            userList = list
            return this
        }

        fun withContactUserList(list: List<MDContactUser>?): Result {
            contactUserList = list
            return this
        }
    }
}
