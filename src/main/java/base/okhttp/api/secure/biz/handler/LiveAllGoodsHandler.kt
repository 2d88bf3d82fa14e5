/*
 * Reads the vehicle goods from a response keyed by goods kind, records their goods ids through
 * MallGoodsUtils, and then posts the parsed list. The ids are saved before the Result is posted,
 * and failure posts a null list with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.error.reportError
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.goods.GoodsKind
import com.lanvalix.md.mall.model.MallItem
import com.lanvalix.md.mall.utils.MallGoodsParser
import com.lanvalix.md.mall.utils.MallGoodsUtils

class LiveAllGoodsHandler(sender: Any?) : BaseApiHandler(sender) {

    /**
     * Collects each item's goodsId as a string into a set, so a duplicate id is stored once. A
     * null or empty list still calls saveGoodsIds, with an empty set.
     */
    private fun cacheGoodsIds(vehicleList: List<MallItem>?) {
        val idStrs = mutableSetOf<String>()

        if (vehicleList != null && !vehicleList.isEmpty()) {
            val size = vehicleList.size

            for (i in 0 until size) {
                val mallGoods = vehicleList[i]
                idStrs.add(mallGoods.goodsId.toString())
            }
        }

        MallGoodsUtils.saveGoodsIds(idStrs)
    }

    override fun onSuccess(jsonWrapper: JsonWrapper) {

        if (ObjectUtils.isNotNull(jsonWrapper) && jsonWrapper.isNotNull) {
            // The node key is the Vehicle kind's numeric code turned into a string, and other
            // kinds in the response are not read here.
            val vehicleGoods = jsonWrapper.getJsonNode(GoodsKind.Vehicle.code.toString())

            val vehicleList = MallGoodsParser.parseGoods(vehicleGoods)

            cacheGoodsIds(vehicleList)

            Result(sender, vehicleList).post()
        } else {
            // A null wrapper or null JSON only reports an error, and no Result is posted.
            reportError("LiveAllGoodsHandler json is null")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }


    class Result(sender: Any?,
                 var vehicleList: List<MallItem>?) : ApiBaseResult(sender)

}
