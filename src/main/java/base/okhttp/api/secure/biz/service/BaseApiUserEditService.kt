package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.UserUpdateHandler

/** Changes to the signed-in user's own page; UserUpdateHandler posts each result for the sender. */
object BaseApiUserEditService {

    /** The cover of the user's feeds page: a server image's address or an uploaded file's id. */
    @JvmStatic
    fun updateFeedBg(sender: Any?, bg: String?) {
        ApiBizService.request(UserUpdateHandler(sender)) { it.feedBgUpdate(bg) }
    }
}
