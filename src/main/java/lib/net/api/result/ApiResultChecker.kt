package lib.net.api.result

import base.common.json.JsonWrapper

/**
 * Reads whether an API answer reports its operation as done: {"result": true}.
 */
object ApiResultChecker {
    @JvmStatic
    fun isSuccess(json: JsonWrapper?): Boolean = json != null && json.getBoolean("result")

    @JvmStatic
    fun isResultTrue(json: JsonWrapper?): Boolean = isSuccess(json)
}
