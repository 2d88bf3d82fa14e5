/*
 * Parses the detail of one familyId with FamilyParser and keeps the locally stored family
 * membership in step with it before posting the detail. With reportNotInFamily set, a detail
 * saying the user is outside this family clears the stored family to 0 and 0. A failure goes
 * through ApiErrorHandler and posts a Result with a null detail, while a null parse is only logged
 * through ApiErrorReporter.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FamilyParser
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.family.FamilyDetail
import com.lanvalix.core.store.pref.FamilyStore
import core.common.log.Logger

class FamilyDetailHandler(sender: Any?, private var familyId: Int, private var reportNotInFamily: Boolean) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        ApiErrorHandler.handleError(errorCode, msg)
        Result(sender, familyId, null).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val detail = FamilyParser.parseDetail(json)
        Logger.d("FamilyDetailHandler" + json)
        if (detail != null) {
            // Membership in this family stores familyId, its group chat id and the user's role.
            if (detail.isInThisFamily) {
                FamilyStore.setFamilyInfo(familyId, detail.groupChatId, "FamilyDetailHandler-isInThisFamily")
                FamilyStore.setFamilyRole(detail.familyRole.value())
            }
            // Without reportNotInFamily, a detail for a family the user is not in leaves the
            // stored family as it was.
            if (reportNotInFamily && !detail.isInThisFamily) {
                FamilyStore.setFamilyInfo(0, 0, "FamilyDetailHandler-不在家族")
            }
        }
        if (ObjectUtils.isNotNull(detail)) {
            Result(sender, familyId, detail).post()

        } else {
            ApiErrorReporter.ApiLogger.logError(this, "FamilyDetailHandler result is false")
        }

    }

    class Result(sender: Any?, var familyId: Int, var familyDetail: FamilyDetail?) : ApiBaseResult(sender)
}
