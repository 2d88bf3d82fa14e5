/*
 * Reports removing a set of users, targetUids, from familyId, echoing both in the Result, which
 * may carry a null set. Failures go to ApiErrorHandler before the Result is posted with the error,
 * and a success body that ApiResultChecker rejects is only logged through ApiErrorReporter.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import core.common.log.Logger
import lib.net.api.result.ApiResultChecker

class FamilyMemberRemoveHandler(sender: Any?, private val familyId: Int, private val targetUids: Set<Long>?) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        ApiErrorHandler.handleError(errorCode, msg)
        Result(sender, familyId, targetUids).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val success = ApiResultChecker.isSuccess(json)
        Logger.d("FamilyMemberRemoveHandler onSuccess:$success,targetUids:$targetUids,familyId:$familyId")
        if (success) {
            Result(sender, familyId, targetUids).post()
        } else {
            ApiErrorReporter.ApiLogger.logError(this, "FamilyMemberRemoveHandler result is false")
        }
    }

    class Result(sender: Any?, var familyId: Int, var targetUids: Set<Long>?) : ApiBaseResult(sender)
}
