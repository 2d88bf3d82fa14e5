package base.okhttp.api.secure.biz.share

import base.okhttp.utils.ApiBaseResult

/**
 * The user's invite to the app (requestInviteInfo): its poster image, the page telling more, the
 * link to share and the text shared with it; empty when the server has none.
 */
class InviteInfoGetResult(
    sender: Any?,
    val invitationImg: String,
    val detailUrl: String,
    val shareUrl: String,
    val content: String
) : ApiBaseResult(sender)
