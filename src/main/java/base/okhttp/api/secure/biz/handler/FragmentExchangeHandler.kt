/*
 * Parses the shard returned by a fragment exchange and posts it in a Result. A failed request
 * posts a null shard with the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.ShardParser
import base.okhttp.api.secure.error.reportError
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.md.mall.model.ShardInfo

class FragmentExchangeHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {

        val shardInfo = ShardParser.parseShardInfo(jsonWrapper)

        // If parsing yields null, only an error is reported and no Result is posted for this
        // request.
        if (ObjectUtils.isNotNull(shardInfo)) {
            Result(sender, shardInfo).post()
        } else {
            reportError("FragmentExchangeHandler shardInfo is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }


    class Result(sender: Any?,
                 var shardInfo: ShardInfo?) : ApiBaseResult(sender)

}
