package base.okhttp.api.biz.service

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService
import core.common.cache.BgListCache

/**
 * The backgrounds that chats and moments may take, from the server.
 */
object ImageBgApi {

    /** Fetches the lists into BgListCache; the sender hears it as an ImageBgResult. */
    @JvmStatic
    fun requestBgList(sender: Any?) {
        ApiBizService.request(object : BaseApiHandler(sender) {
            override fun onSuccess(json: JsonWrapper) {
                BgListCache.save(json.getStringList("chat"), json.getStringList("moment"))
                ImageBgResult(sender, true, 0, null).post()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                ImageBgResult(sender, false, errorCode, msg).post()
            }
        }) { it.bgList() }
    }
}
