package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.house.LiveHouseCardInfo
import base.syncbox.model.live.house.LiveHouseProfile
import base.sys.relation.RelationHelper
import lib.net.api.result.ApiResultChecker

/**
 * A live house's page: its account, whether it is live, its anchors, and whom of them (and the
 * house) the user follows, which the relations remember.
 */
class LiveHouseProfileHandler(sender: Any?, private val liveHouseUid: Long) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        val profile = LiveHouseProfile().apply {
            val house = json.getJsonNode("house")
            // the house's own id, the one shown on its page
            detail = LiveHouseCardInfo.HouseDetail(ApiResultChecker.parseUserInfo(house)?.apply { userId = house.getLong("userId") })
            liveOn = json.getBoolean("liveOn")
            viewerNum = json.getInt("viewerNum")
        }
        RelationHelper.setFollowed(liveHouseUid, json.getBoolean("followed"))
        json.getJsonNode("anchors")?.jsonArrayListJson?.forEach {
            profile.anchors.add(LiveHouseProfile.LiveHouseAnchor().apply {
                uid = it.getLong("uid")
                name = it.getString("displayName")
                avatar = it.getString("avatar")
                description = it.getString("description")
            })
            RelationHelper.setFollowed(it.getLong("uid"), it.getBoolean("followed"))
        }
        Result(sender, liveHouseUid, profile).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, liveHouseUid, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, val liveHouseUid: Long, val liveHouseProfile: LiveHouseProfile?) : ApiBaseResult(sender)
}
