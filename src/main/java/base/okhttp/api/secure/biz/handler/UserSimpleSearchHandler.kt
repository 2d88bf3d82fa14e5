/*
 * Parses a single user from the search response and posts it in a Result. A null parse posts
 * nothing and only writes an error log entry; a failure posts a null user with the error code and
 * message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.user.model.UserInfo
import lib.net.api.result.ApiResultChecker

/**
 * 简单搜索用户
 */
class UserSimpleSearchHandler(o: Any?) : BaseApiHandler(o) {

    override fun onSuccess(json: JsonWrapper) {
        val userInfo = ApiResultChecker.parseUserInfo(json)
        if (ObjectUtils.isNotNull(userInfo)) {
            Result(sender, userInfo).post()
        } else {
            ApiErrorReporter.logError(this, "UserSimpleSearchHandler userInfo is null")
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, null).setError(code, msg).post()
    }

    class Result(o: Any?,
        var userInfo: UserInfo?
        ) : ApiBaseResult(o)
}
