/*
 * Parses the user grade response through ApiResultChecker, saves its userGrade to PayStateUtils
 * and posts the parsed object. When parsing yields null, no Result is posted and an error is
 * reported instead; onFailure posts a null object with the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.account.state.cache.PayStateUtils
import com.lanvalix.data.user.model.UserInfoGradeNative
import lib.net.api.result.ApiResultChecker

class UserInfoGradeNativeHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val uign = ApiResultChecker.parseUserInfoGradeNative(json)

        if (ObjectUtils.nonNull(uign)) {
            // The grade is stored before the Result is posted.
            PayStateUtils.saveUserGrade(uign!!.userGrade)
            Result(sender, uign).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this@UserInfoGradeNativeHandler,"UserInfoGradeNativeHandler json is null")
        }
    }

    class Result(sender: Any?, var userInfoGradeNative: UserInfoGradeNative?) :
        ApiBaseResult(sender)
}
