/*
 * Top-level functions that each send one medal request through ApiBizService.request. Each passes
 * an anonymous handler and a lambda that picks the endpoint on the service. On success the handler
 * parses the JSON and posts a result type; on failure it posts the same type with empty data and
 * the error code and message. Functions that take o pass it into the result themselves, because
 * the handlers for the achievement, unread and list requests are built without an owner.
 */
package base.okhttp.api.secure.biz.medal

import androidx.collection.ArraySet
import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.data.user.model.UserMedal
import com.lanvalix.data.user.model.UserMedalGroup
import com.lanvalix.data.user.model.UserMedalShort

/**
 * 【勋章】获取成就勋章
 */
fun requestAchievementMedal() {
    // Built with no owner, and AchievementMedalResult takes none either.
    ApiBizService.request(object : BaseApiHandler() {
        override fun onSuccess(json: JsonWrapper) {
            val medalGroups: MutableList<UserMedalGroup>? = PaymentRecordParser.parseMedalGroups(json)
            AchievementMedalResult(medalGroups).post()
        }

        override fun onFailure(code: Int, msg: String?) {
            AchievementMedalResult(null).setError(code, msg).post()
        }
    }) {
        it.achievementMedal()
    }
}

/**
 * 【勋章】获取活动勋章列表
 */
fun requestActMedalList(o: Any?) {
    ApiBizService.request(object : BaseApiHandler(o) {
        override fun onSuccess(json: JsonWrapper) {
            // Parsed from the root JSON with the first-page flag off and an empty id set.
            val userMedals: MutableList<UserMedal>? =
                PaymentRecordParser.parseUserMedals(json, false, ArraySet())
            // o goes into the result explicitly, in addition to the handler.
            ActMedalListResult(userMedals, o).post()
        }

        override fun onFailure(code: Int, msg: String?) {
            ActMedalListResult(null, o).setError(code, msg).post()
        }
    }) {
        it.activityMedal()
    }
}

/**
 * 【勋章】获取未读勋章
 */
fun unReadMedal() {
    ApiBizService.request(object : BaseApiHandler() {
        override fun onSuccess(json: JsonWrapper) {
            val userMedals: MutableList<UserMedal>? =
                PaymentRecordParser.parseUserMedals(json.getJsonNode("medals"), false, ArraySet())
            val count = json.getInt("count")
            UnReadMedalResult(userMedals, count).post()
        }

        override fun onFailure(code: Int, msg: String?) {
            UnReadMedalResult(null, 0).setError(code, msg).post()
        }
    }) {
        it.unReadMedal()
    }
}

/**
 * 【勋章】获取勋章列表
 */
fun userMedalShow(o: Any?, targetUid: Long, page: Int, medalIds: ArraySet<String?>) {
    // Built without o; the result gets o from the enclosing function instead of from sender.
    ApiBizService.request(object : BaseApiHandler() {
        override fun onSuccess(json: JsonWrapper) {
            val totalCount = json.getInt("totalCount")
            val totalAchievement = json.getInt("totalAchievement")
            // Same parsing as UserMedalShowHandler: the first-page flag is true only for page 1,
            // and the worn list always gets false and an empty set.
            val userMedals = PaymentRecordParser.parseUserMedals(
                json.getJsonNode("haveMedals"),
                page == 1,
                medalIds
            )
            val priorityMedals = PaymentRecordParser.parseUserMedals(
                json.getJsonNode("wearMedals"),
                false,
                ArraySet()
            )
            // Only the current user's own medals reach MedalEventReporter, and before the result
            // is posted.
            if (ProfileSourceHelper.isSelf(targetUid)) {
                MedalEventReporter.onUserMedalsLoaded(
                    totalCount,
                    totalAchievement,
                    UserMedalShort.toUserMedalShorts(priorityMedals),
                    o
                )
            }
            UserMedalResult(
                o,
                page,
                userMedals,
                priorityMedals,
                totalCount,
                totalAchievement
            ).post()
        }

        override fun onFailure(code: Int, msg: String?) {
            // Defaults fill in page 0, null lists and zero totals.
            UserMedalResult(o).setError(code, msg).post()

        }
    }) { it.userMedalList(targetUid) }
}
