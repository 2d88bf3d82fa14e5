/*
 * Handles the response to a privilege update and posts a Result that echoes type and privilegeId.
 * Type 1 applies an avatar privilege and type 2 a join privilege. For type 1 the parsed
 * "privilege" node is written onto the current user's privilegeAvatarInfo; for type 2 the raw
 * "join" node is saved to FamilyStore once it parses. When parsing yields nothing, or no current
 * user exists, no Result is posted and an error is reported instead; any other type value posts
 * nothing at all.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.core.store.pref.FamilyStore
import com.lanvalix.core.user.store.CurrentUserProvider
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import com.lanvalix.data.user.model.UserInfo
import core.common.log.Logger

class PrivilegeUpdateHandler(sender: Any?, private val type: Int, private val privilegeId: Int) : BaseApiHandler(sender) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, type, privilegeId).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val result = json
        // Logs the whole response body before it is interpreted.
        Logger.d("switchDecorateState result:$result")
        // 1: avatar privilege, 2: join privilege
        when(type) {
            1 -> {
                var meUser: UserInfo? = null
                if (ObjectUtils.isNotNull(json) && !json.isNull()) {
                    val privilegeNode = json.getNode("privilege")
                    val privilegeAvatarInfo = PrivilegeAvatarInfo.toPrivilegeAvatarInfo(privilegeNode)
                    if (!ObjectUtils.isNull(privilegeAvatarInfo)) {
                        val user = CurrentUserProvider.getMeUser()
                        if (!ObjectUtils.isNull(user)) {
                            meUser = user
                            user.privilegeAvatarInfo = privilegeAvatarInfo
                        }
                    }
                }

                // meUser is set only when the avatar info parsed and a current user existed, so a
                // non-null value means the user object was updated.
                if (null != meUser) {
                    Result(sender, type, privilegeId).post()
                } else {
                    ApiErrorReporter.ApiLogger.reportError(this@PrivilegeUpdateHandler,"PrivilegeUpdateHandler TYPE_PRIVILEGE_AVATAR meUser is null")
                }
            }
            2 -> {
                var privilegeJoinInfo: PrivilegeJoinInfo? = null
                if (ObjectUtils.isNotNull(json) && !json.isNull()) {
                    val joinNode = json.getNode("join")
                    privilegeJoinInfo = PrivilegeJoinInfo.toPrivilegeJoinInfo(joinNode)
                    privilegeJoinInfo?.let {
                        // The raw node is stored, not the parsed object, and only after it parsed
                        // successfully.
                        FamilyStore.saveJoinInfo(joinNode)
                    }
                }
                // A null join info means nothing was stored, so the error report is sent instead
                // of a Result.
                if (null != privilegeJoinInfo) {
                    Result(sender, type, privilegeId).post()
                } else {
                    ApiErrorReporter.ApiLogger.reportError(this@PrivilegeUpdateHandler,"PrivilegeUpdateHandler TYPE_PRIVILEGE_JOIN meUser is null")
                }
            }
        }
    }

    /**
     * The Result carries no parsed data; receivers learn only which type and privilege id were
     * applied.
     */
    class Result(sender: Any?,  var type: Int,  var privilege_id: Int) : ApiBaseResult(sender)
}
