/*
 * Parses a medal list response into owned medals, worn medals and two totals, then posts them in a
 * Result tied to sender. When targetUid is the current user, the worn medals are also passed to
 * MedalEventReporter before the Result is posted. A failure posts a Result with page 0, null lists
 * and zero totals, carrying the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import androidx.collection.ArraySet
import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.data.user.model.UserMedal
import com.lanvalix.data.user.model.UserMedalShort

/**
 * 获取勋章列表
 */
class UserMedalShowHandler(
    o: Any?,
    private val targetUid: Long,
    private val page: Int,
    private val medalIds: ArraySet<String?>
) : BaseApiHandler(o) {

    override fun onSuccess(json: JsonWrapper) {
        val totalCount = json.getInt("totalCount")
        val totalAchievement = json.getInt("totalAchievement")
        // The first-page flag is true only when page is 1, so page 2 passes false; medalIds is
        // handed to the parser as given.
        val userMedals = PaymentRecordParser.parseUserMedals(
            json.getJsonNode("haveMedals"),
            page == 1,
            medalIds
        )
        // Worn medals always get false and a fresh empty set, so the caller's medalIds only affect
        // the owned list.
        val priorityMedals = PaymentRecordParser.parseUserMedals(
            json.getJsonNode("wearMedals"),
            false,
            ArraySet()
        )
        // Other profiles skip reporting, so viewing someone else's medals never feeds their worn
        // medals or totals to MedalEventReporter.
        if (ProfileSourceHelper.isSelf(targetUid)) {
            MedalEventReporter.onUserMedalsLoaded(
                totalCount,
                totalAchievement,
                UserMedalShort.toUserMedalShorts(priorityMedals),
                sender
            )
        }
        Result(sender, page, userMedals, priorityMedals, totalCount, totalAchievement).post()
    }

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, 0, null, null, 0, 0).setError(code, msg).post()
    }

    class Result(
        o: Any?,
        val page: Int,
        val userMedals: List<UserMedal>?,
        val priorityMedals: List<UserMedal>?,
        val medalCount: Int,
        val medalWorthValue: Int
    ) : ApiBaseResult(o)
}
