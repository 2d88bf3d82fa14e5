/*
 * Parses a page of contacts with UserSearchParser and posts it with the page number that was asked
 * for, so the sender can tell which page came back.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.UserSearchParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.md.user.model.MDContactUser

/**
 * A page (echoed) of the user's contacts of one relation, such as his friends.
 */
class UserContactHandler(sender: Any?, private val page: Int) : BaseApiHandler(sender) {
    override fun onFailure(code: Int, msg: String?) {
        // On failure the page number still comes back, with a null list.
        Result(sender, page, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        Result(sender, page, UserSearchParser.parseContactUsers(json)).post()
    }

    /**
     * The fields are var, so whoever receives the Result can change them.
     */
    class Result(sender: Any?, var page: Int, var contactUsers: List<MDContactUser>?) : ApiBaseResult(sender)
}
