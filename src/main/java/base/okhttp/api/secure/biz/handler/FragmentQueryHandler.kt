/*
 * Parses the shard list from a fragment query and posts it as is in a Result, with no null check
 * on success. A failed request posts a null list with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.ShardParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.md.mall.model.ShardInfo

class FragmentQueryHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {

        val shardInfos = ShardParser.parseShardInfos(jsonWrapper)

        Result(sender, shardInfos).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }


    class Result(sender: Any?,
                 var shardInfos: List<ShardInfo>?) : ApiBaseResult(sender)

}
