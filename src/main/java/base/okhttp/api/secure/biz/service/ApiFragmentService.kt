/*
 * Wraps two fragment API calls: each pairs a handler bound to the sender with a lambda that picks
 * the endpoint on the service ApiBizService.request hands it.
 */
package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.FragmentExchangeHandler
import base.okhttp.api.secure.biz.handler.FragmentQueryHandler

object ApiFragmentService {
    // 碎片交换
    @JvmStatic
    fun exchangeShard(sender: Any?, shardId: String?) {
        ApiBizService.request(
            FragmentExchangeHandler(sender)
        ) {
            // shardId goes through as given, null included, with no check here.
            it.fragmentExchange(shardId)
        }
    }

    // 碎片查询
    @JvmStatic
    fun queryShards(sender: Any?) {
        ApiBizService.request(
            FragmentQueryHandler(sender)
        ) {
            it.fragmentQuery()
        }
    }
}
