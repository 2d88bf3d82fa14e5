package lib.net.api.result

import base.common.json.JsonWrapper
import base.sys.location.data.LocationVO
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.data.user.model.UserInfoGradeNative

/**
 * Reads whether an API answer reports its operation as done ({"result": true}), and the user it
 * carries.
 */
object ApiResultChecker {
    @JvmStatic
    fun isSuccess(json: JsonWrapper?): Boolean = json != null && json.getBoolean("result")

    @JvmStatic
    fun isResultTrue(json: JsonWrapper?): Boolean = isSuccess(json)

    /** The user of an answer ({"uid", "displayName", "avatar", "description"}); null without a uid. */
    @JvmStatic
    fun parseUserInfo(json: JsonWrapper?): UserInfo? {
        if (json == null || json.getLong("uid") == 0L) {
            return null
        }
        return UserInfo().apply {
            uid = json.getLong("uid")
            displayName = json.getString("displayName")
            avatar = json.getString("avatar")
            description = json.getString("description")
        }
    }

    /** The location of an answer ({"lat", "lng", "lastUpdate"}); null without one. */
    @JvmStatic
    fun parseLocation(json: JsonWrapper?): LocationVO? {
        if (json == null || json.getString("lat") == null || json.getString("lng") == null) {
            return null
        }
        return LocationVO(json.getDouble("lat"), json.getDouble("lng")).apply {
            lastUpdate = json.getLong("lastUpdate")
        }
    }

    /**
     * The levels page's answer ({"user"/"anchor": {"grade", "score", "currentScore", "nextScore"},
     * "privilege": [avatar frames], "join": [room-entry effects]}); null without the user's level.
     */
    @JvmStatic
    fun parseUserInfoGradeNative(json: JsonWrapper?): UserInfoGradeNative? {
        val user = json?.getJsonNode("user")
        if (user == null || !user.isValid()) {
            return null
        }
        val anchor = json.getJsonNode("anchor")
        return UserInfoGradeNative().apply {
            userGrade = user.getInt("grade")
            userScore = user.getLong("score")
            userGradeScore = user.getLong("currentScore")
            userNextGradeScore = user.getLong("nextScore")
            if (anchor != null && anchor.isValid()) {
                anchorGrade = anchor.getInt("grade")
                anchorScore = anchor.getLong("score")
                anchorGradeScore = anchor.getLong("currentScore")
                anchorNextGradeScore = anchor.getLong("nextScore")
            }
            json.getJsonNodeList("privilege").forEach { node ->
                PrivilegeAvatarInfo.toPrivilegeAvatarInfo(node)?.let { privilegeAvatarInfos.add(it) }
            }
            json.getJsonNodeList("join").forEach { node ->
                PrivilegeJoinInfo.toPrivilegeJoinInfo(node)?.let { privilegeJoinInfos.add(it) }
            }
        }
    }
}
