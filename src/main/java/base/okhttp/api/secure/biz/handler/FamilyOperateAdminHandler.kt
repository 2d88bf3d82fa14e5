/*
 * Handles the reply to a family admin operation. On transport failure it passes the code to
 * ApiErrorHandler and posts a Result carrying the error. On success it checks the reply with
 * ApiResultChecker and posts a Result echoing the family id, target uid, operation and member
 * given at construction, so the receiver can tell which operation finished.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.service.ApiFamilyService
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.family.FamilyMember
import lib.net.api.result.ApiResultChecker
import core.common.log.Logger

/**
 * 家族管理员操作handler
 *
 */
class FamilyOperateAdminHandler(o: Any?, private val familyId: Int, private val targetUid: Long, private val familyAdminOperate:
ApiFamilyService.FamilyAdminOperate, private val member: FamilyMember) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        ApiErrorHandler.handleError(code, msg)
        Result(sender, familyId, targetUid, familyAdminOperate, member).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val result = ApiResultChecker.isSuccess(json)
        Logger.debug("FamilyOperateAdminHandler onSuccess:$result,targetUid:$targetUid,familyId:$familyId")

        if (result) {
            Result(sender, familyId, targetUid, familyAdminOperate, member).post()
        } else {
            // A reply that arrives but fails the check is only reported, and no Result is posted,
            // so listeners get no callback for this case.
            ApiErrorReporter.ApiLogger.reportError(this, "FamilyOperateAdminHandler result is false")
        }
    }

    class Result(o: Any?, var familyId: Int, var targetUid: Long, var familyAdminOperate:
    ApiFamilyService.FamilyAdminOperate, var member: FamilyMember) : ApiBaseResult(o)
}
