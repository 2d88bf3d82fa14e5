/*
 * Reports the outcome of inviting one user, targetUid, into familyId, echoing both ids in the
 * Result so the sender can match the reply to its request. A failure goes to ApiErrorHandler and
 * then posts a Result carrying the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import core.common.log.Logger
import lib.net.api.result.ApiResultChecker

/**
 * Family成员邀请
 */
class FamilyMemberInviteHandler(sender: Any?, private val familyId: Int, private val targetUid: Long) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        ApiErrorHandler.handleError(errorCode, msg)
        Result(sender, familyId, targetUid).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // Success is judged by ApiResultChecker on the body; a body it rejects is logged through
        // ApiErrorReporter, and no Result is posted for it.
        val success = ApiResultChecker.isSuccess(json)
        Logger.d("FamilyMemberInviteHandler onSuccess:$success,targetUid:$targetUid,familyId:$familyId")
        if (success) {
            Result(sender, familyId, targetUid).post()
        } else {
            ApiErrorReporter.ApiLogger.logError(this, "FamilyMemberInviteHandler result is false")
        }
    }

    class Result(sender: Any?, var familyId: Int, var targetUid: Long) : ApiBaseResult(sender)
}
