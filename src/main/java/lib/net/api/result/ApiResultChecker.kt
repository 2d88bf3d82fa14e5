package lib.net.api.result

import base.common.json.JsonWrapper
import base.sys.location.data.LocationVO
import com.lanvalix.data.user.model.UserInfo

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
}
