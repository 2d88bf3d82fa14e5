/*
 * Reads the user's circle permission from the integer permission field, stores its code in
 * settings, and posts the permission in a Result. A failed request posts a null permission with
 * the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.sys.utils.SettingPrefUtils
import com.lanvalix.data.feed.model.UserCirclePermission

class FeedPermissionGetHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {

        // UserCirclePermission.which maps the raw integer to a permission value, and the code
        // saved next is taken from that value.
        val feedPermission = UserCirclePermission.which(jsonWrapper.getInt("permission"))

        SettingPrefUtils.saveCirclePermission(feedPermission.code)

        Result(sender, feedPermission).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {

        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var gendar: UserCirclePermission?) : ApiBaseResult(sender)

}
