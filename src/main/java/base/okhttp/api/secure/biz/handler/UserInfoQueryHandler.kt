/*
 * Builds a Result from a user query: the parsed user, the vjGradeEnable flag and, when a "grade"
 * node exists, a UserGradeExtend. The Result is tagged with the caller's requestAction and posted.
 * On failure the same tagged Result is posted with its defaults and the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.user.model.UserGradeExtend
import com.lanvalix.data.user.model.UserInfo
import lib.net.api.result.ApiResultChecker

/**
 * A user's grades ({"user", "grade": {"userGrade", "userScore", "currentScore", "nextScore",
 * "anchorGrade"}, "vjGradeEnable"}); the Result carries the action the request was made for.
 */
class UserInfoQueryHandler(sender: Any?, private val requestAction: Int) : BaseApiHandler(sender) {

    class Result(sender: Any?, @JvmField val requestAction: Int) : ApiBaseResult(sender) {
        @JvmField
        var userInfo: UserInfo? = null
        @JvmField
        var userGradeExtend: UserGradeExtend? = null
        @JvmField
        var vjGradeEnable = false
    }

    override fun onSuccess(json: JsonWrapper) {
        val grade = json.getJsonNode("grade")
        Result(sender, requestAction).apply {
            userInfo = ApiResultChecker.parseUserInfo(json.getJsonNode("user"))
            vjGradeEnable = json.getBoolean("vjGradeEnable")
            // With no grade node, userGradeExtend stays null while userInfo and vjGradeEnable are
            // still set.
            if (grade != null) {
                userGradeExtend = UserGradeExtend(grade.getInt("userGrade"), grade.getLong("userScore"),
                    grade.getLong("currentScore"), grade.getLong("nextScore"), grade.getInt("anchorGrade"))
            }
        }.post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        // requestAction is kept on failure too, so the receiver can match the error to its
        // request.
        Result(sender, requestAction).setError(errorCode, msg).post()
    }
}
