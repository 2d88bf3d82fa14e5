/*
 * Reads shard objects; a list read drops every entry that parseShardInfo rejects.
 */
package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import com.lanvalix.md.mall.model.ShardInfo

/**
 * Reads shards from the API: a list under "shards", or one shard object.
 */
object ShardParser {
    @JvmStatic
    fun parseShardInfos(json: JsonWrapper): List<ShardInfo> =
        json.getJsonNodeList("shards").mapNotNull { parseShardInfo(it) }

    @JvmStatic
    fun parseShardInfo(json: JsonWrapper): ShardInfo? {
        // A null node or an empty or missing "shardId" gives null instead of a shard.
        if (json.isNull || json.getString("shardId").isNullOrEmpty()) {
            return null
        }
        return ShardInfo(
            json.getString("shardId"), json.getString("shardName"), json.getString("shardImage"),
            json.getString("shardDesc"), ShardInfo.ShardType.valueOf(json.getInt("shardType")),
            json.getLong("currentCount"), json.getLong("needCount"), json.getString("shardLink")
        )
    }
}
