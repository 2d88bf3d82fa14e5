/*
 * Parses a page of members for points distribution with FamilyParser and posts them in a Result.
 * The Result echoes the search id, target-search flag and page number so the receiver can match
 * the reply to its request. A failure posts the same Result with the error set.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FamilyParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.family.model.FamilyPointsDistributeMember
import core.common.log.Logger

/**
 * 获取新增成员的handler
 *
 */
class FamilyPointsDistributeAddMemberHandler(o: Any?, private val searchId: Long, private val isTargetSearch: Boolean, private val page: Int) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, searchId, isTargetSearch, page).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {

        var memberList: List<FamilyPointsDistributeMember>? = null
        // A parse error is logged and swallowed, so the Result is still posted, with a null
        // memberList rather than an error.
        try {
            memberList = FamilyParser.parseDistributeMembers(json)
        } catch (e: Throwable) {
            Logger.error(e)
        }

        Result(sender, searchId, isTargetSearch, page).setList(memberList).post()
    }

    class Result(o: Any?, val searchId: Long, val isTargetSearch: Boolean, val page: Int) : ApiBaseResult(o) {
        var memberList: List<FamilyPointsDistributeMember>? = null

        /**
         * 设置memberList
         *
         * @param memberList memberList
         */
        internal fun setList(memberList: List<FamilyPointsDistributeMember>?): Result {
            this.memberList = memberList
            return this
        }
    }
}
