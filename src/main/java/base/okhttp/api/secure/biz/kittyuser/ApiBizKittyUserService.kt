package base.okhttp.api.secure.biz.kittyuser

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.RestApiError
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.utils.ApiBaseResult
import base.sys.relation.RelationHelper
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.core.store.pref.FamilyStore

/**
 * The profile pages' API: a user's profile (KittyUserProfile), posted for the sender as
 * [KittyUserProfileResult]; whether the asking user follows him is kept in the relations, and the
 * signed-in user's own family in FamilyStore (the me tab's family row opens it).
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
            val familyId = profile.userFamily?.familyId?.toInt() ?: 0
            if (ProfileSourceHelper.isMe(uid) && familyId != FamilyStore.getFamilyId()) {
                FamilyStore.setFamilyInfo(familyId, 0, "ProfileHandler")
            }
            KittyUserProfileResult(sender, profile).post()
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            KittyUserProfileResult(sender, null).setError(errorCode, msg).post()
        }
    }

    class KittyUserProfileResult(sender: Any?, val kittyUserProfile: KittyUserProfile?) : ApiBaseResult(sender)
}
