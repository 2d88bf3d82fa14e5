/*
 * Parses the user's family points breakdown into PointItem values and posts them to the sender.
 * The input is a JSON array of objects, each with an int "type" and a long "score". A failure
 * posts a null list with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

class FamilyMyPointsDescHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        val list = ArrayList<PointItem>()
        try {
            // A null or non-array body gives an empty list rather than null.
            if (ObjectUtils.isNotNull(json) && json.isNotNull && json.isArray) {
                val size = json.size()
                for (i in 0 until size) {
                    val item = json.getArrayNode(i)
                    val type = item.getInt("type")
                    val score = item.getLong("score")

                    val bean = PointItem(type, score)
                    list.add(bean)
                }
            }
        } catch (throwable: Throwable) {
            // Any exception while reading an item abandons the whole list: onFailureParse handles
            // it, and no Result is posted from here.
            onFailureParse("FamilyMyPointsDescHandler error:$json", throwable)
            return
        }

        Result(sender, list).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var data: List<PointItem>?) : ApiBaseResult(sender)

    class PointItem(val type: Int, val score: Long)
}
