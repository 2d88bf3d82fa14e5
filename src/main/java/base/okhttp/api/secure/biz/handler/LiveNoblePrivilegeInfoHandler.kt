/*
 * Turns the server's noble list into NoblePrivilegeInfo objects and posts them in one Result. On
 * failure the Result carries a null list and the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.goods.GoodsId
import base.syncbox.model.live.goods.NoblePrivilegeInfo
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo

/**
 * Posts what each noble gives ("nobles": "kind", "code", its avatar frame "avatar" and room-entry
 * effect "join", as the privilege lists write them).
 */
class LiveNoblePrivilegeInfoHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        val infos = json.getJsonNodeList("nobles").map {
            NoblePrivilegeInfo().apply {
                // "kind" and "code" together make the GoodsId that names the noble.
                goodsId = GoodsId(it.getInt("kind"), it.getInt("code"))
                // The avatar and join nodes go to the privilege models' own converters, so their
                // inner fields are parsed there and not here.
                avatarInfo = PrivilegeAvatarInfo.toPrivilegeAvatarInfo(it.getNode("avatar"))
                liveJoinInfo = PrivilegeJoinInfo.toPrivilegeJoinInfo(it.getNode("join"))
            }
        }
        Result(sender, infos).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    /**
     * The list is null only on failure; success always posts a list, even if it is empty.
     */
    class Result(sender: Any?, val noblePrivilegeInfoList: List<NoblePrivilegeInfo>?) : ApiBaseResult(sender)
}
