/*
 * Handles the reply to a join request for the family whose id was given at construction. That id
 * is copied into every Result, including failures, so listeners can match replies to requests. An
 * accepted reply posts a plain Result, and a rejected one goes to ApiErrorReporter.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import lib.net.api.result.ApiResultChecker

class FamilyApplyJoinHandler(sender: Any?, private var familyId: Int) : BaseApiHandler(sender) {

    class Result(sender: Any?, var familyId: Int) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, familyId).setError(errorCode, errorMsg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        if (ApiResultChecker.isSuccess(json)) {
            Result(sender, familyId).post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "FamilyApplyJoinHandler result is false")
        }
    }
}
