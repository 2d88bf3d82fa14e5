/*
 * Event that carries the chosen share channel, the page's callback and optional extra share data,
 * with an empty string passed to BaseEvent.
 */
package base.sys.share.social

import base.sys.utils.BaseEvent

class ShareWebviewEvent(
    val shareWebChannelType: String,
    val callback: String?,
    val shareExtend: String? = ""
) : BaseEvent("") {
    override fun toString(): String {
        return "ShareWebviewEvent(shareWebChannelType='$shareWebChannelType', callback=$callback, shareExtend=$shareExtend)"
    }
}
