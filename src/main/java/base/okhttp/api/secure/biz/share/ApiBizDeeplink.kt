package base.okhttp.api.secure.biz.share

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService
import base.sys.link.delay.LinkDelayEvent

/** Reports the install's campaign data (JSON) for the user. */
fun openDeeplink(data: String?) {
    ApiBizService.request(object : BaseApiHandler(null) {
        override fun onSuccess(json: JsonWrapper) {
        }

        override fun onFailure(errorCode: Int, msg: String?) {
        }
    }) { it.deeplinkReport(data) }
}

/** Asks for the user's deferred deep link; one that comes is posted for the main screen to open. */
fun fetchDeeplink() {
    ApiBizService.request(object : BaseApiHandler(null) {
        override fun onSuccess(json: JsonWrapper) {
            val link = json.getString("link", "")
            if (link.isNotEmpty()) {
                LinkDelayEvent(link).post()
            }
        }

        override fun onFailure(errorCode: Int, msg: String?) {
        }
    }) { it.deeplinkFetch() }
}
