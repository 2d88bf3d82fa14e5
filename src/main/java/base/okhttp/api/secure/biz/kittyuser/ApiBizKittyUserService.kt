package base.okhttp.api.secure.biz.kittyuser

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.RestApiError
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.utils.ApiBaseResult
import base.sys.relation.RelationHelper

/**
 * The profile pages' API: a user's profile (KittyUserProfile), posted for the sender as
 * [KittyUserProfileResult]; whether the asking user follows him is kept in the relations.
 */
object ApiBizKittyUserService {

    object Requests {
        @JvmStatic
        fun loadProfile(sender: Any?, uid: Long) {
            ApiBizService.request(ProfileHandler(sender, uid)) { it.userProfile(uid) }
        }
    }

    private class ProfileHandler(sender: Any?, private val uid: Long) : BaseApiHandler(sender) {
        override fun onSuccess(json: JsonWrapper) {
            val profile = KittyUserProfile.parse(json)
            if (profile == null) {
                onFailure(RestApiError.RESPONSE_ERROR.errorCode, "no user")
                return
            }
            RelationHelper.setFollowed(uid, profile.isFollowed)
            KittyUserProfileResult(sender, profile).post()
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            KittyUserProfileResult(sender, null).setError(errorCode, msg).post()
        }
    }

    class KittyUserProfileResult(sender: Any?, val kittyUserProfile: KittyUserProfile?) : ApiBaseResult(sender)
}
