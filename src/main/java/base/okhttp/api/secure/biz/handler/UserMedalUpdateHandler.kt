package base.okhttp.api.secure.biz.handler

import androidx.collection.ArraySet
import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.data.user.model.UserMedal
import com.lanvalix.data.user.model.UserMedalShort

/**
 * 更新佩戴勋章
 */
class UserMedalUpdateHandler(o: Any?) : BaseApiHandler(o) {

    override fun onSuccess(json: JsonWrapper) {
        val priorityMedals = PaymentRecordParser.parseUserMedals(
            json,
            false,
            ArraySet()
        )
        // Reporting runs before the post, so MedalEventReporter receives the new list first.
        if (!ObjectUtils.isEmpty(priorityMedals)) {
            MedalEventReporter.onPriorityMedalsUpdated(
                UserMedalShort.toUserMedalShorts(priorityMedals),
                sender
            )
            Result(sender, priorityMedals).post()
        } else {
            ApiErrorReporter.logError(this, "UserMedalUpdateHandler priorityMedals is empty")
        }

    }

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, null).setError(code, msg).post()
    }

    class Result(o: Any?,
        var priorityMedals: List<UserMedal>?
        ) : ApiBaseResult(o)

}
