/*
 * Reads the family's total points and the family head's avatar, display name and uid from the
 * reply and posts them in a Result. On failure it posts a Result holding only defaults, with the
 * error set.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import core.common.log.Logger

/**
 * 获取家族积分分配详情的handler
 *
 */
class FamilyPointsDistributeDetailHandler(o: Any?) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {

        // These defaults stand when a field is missing or parsing throws: zero for numbers and an
        // empty string for text.
        var totalPoints: Long = 0
        var familyOwnerAvatar = ""
        var familyOwnerName = ""
        var familyOwnerUid: Long = 0
        // Fields are read in order, so an exception keeps every value assigned before it. For
        // example, if reading ownerUid throws, the points, avatar and name are kept and the uid
        // stays 0. If the familyHead lookup itself throws, all four values stay at their defaults.
        try {
            val familyHead = json.getJsonNode("familyHead")

            totalPoints = json.getLong("integration")
            familyOwnerAvatar = familyHead["avatar"]
            familyOwnerName = familyHead["displayName"]
            familyOwnerUid = familyHead.getLong("ownerUid")
        } catch (e: Throwable) {
            Logger.error(e)
        }
        // 解析失败时仍然带着已解析出的数据回调
        Result(sender).setData(totalPoints, familyOwnerAvatar, familyOwnerName, familyOwnerUid).post()

    }

    class Result(o: Any?) : ApiBaseResult(o) {
        /**
         * On the error path these fields keep their defaults, since onFailure never calls setData.
         */
        var totalPoints: Long = 0
        var familyOwnerAvatar: String = ""
        var familyOwnerName: String = ""
        var familyOwnerUid: Long = 0

        /**
         * 设置数据
         *
         * @param totalPoints       总点数
         * @param familyOwnerAvatar 族长头像
         * @param familyOwnerName   族长名字
         * @param familyOwnerUid    族长id
         */
        internal fun setData(totalPoints: Long, familyOwnerAvatar: String, familyOwnerName: String, familyOwnerUid: Long): Result {
            this.totalPoints = totalPoints
            this.familyOwnerAvatar = familyOwnerAvatar
            this.familyOwnerName = familyOwnerName
            this.familyOwnerUid = familyOwnerUid
            return this
        }
    }
}
