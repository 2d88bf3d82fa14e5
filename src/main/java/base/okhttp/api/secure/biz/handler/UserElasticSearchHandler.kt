/*
 * Runs a contact search response through UserSearchParser.parseContactUsers and posts the list
 * with the id and page given at construction, so receivers can match it to their request; on
 * failure the list is null and the Result carries the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.UserSearchParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.md.user.model.MDContactUser

class UserElasticSearchHandler(sender: Any?, private val id: Long, private val page: Int) :
    BaseApiHandler(sender) {
    override fun onFailure(code: Int, msg: String?) {
        Result(sender, id, page, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val list = UserSearchParser.parseContactUsers(json)

        Result(sender, id, page, list).post()
    }

    class Result(sender: Any?, var id: Long, var page: Int, var userInfos: ArrayList<MDContactUser>?) :
        ApiBaseResult(sender)
}
