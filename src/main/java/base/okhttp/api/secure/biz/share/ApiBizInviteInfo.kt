/*
 * Asks the server for the user's invite and posts its four texts as an InviteInfoGetResult tagged
 * with the caller's sender; the novice flag goes straight into the request.
 */
package base.okhttp.api.secure.biz.share

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService

/** The user's invite (for a newcomer's recommendation when novice), posted as an InviteInfoGetResult for the sender. */
fun requestInviteInfo(sender: Any?, novice: Boolean) {
    ApiBizService.request(object : BaseApiHandler(sender) {
        override fun onSuccess(json: JsonWrapper) {
            InviteInfoGetResult(
                sender, json.getString("invitationImg", ""), json.getString("detailUrl", ""),
                json.getString("shareUrl", ""), json.getString("content", "")
            ).post()
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            // A failure still posts a result, with four empty texts and the error, so the sender
            // hears back either way.
            InviteInfoGetResult(sender, "", "", "", "").setError(errorCode, msg).post()
        }
    }) { it.shareInviteInfo(novice) }
}
