package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import com.live.fgrecharge.FirstChargeGift
import com.live.fgrecharge.FirstlyRechargeBanner
import com.live.fgrecharge.FirstlyRechargeGifts
import com.live.fgrecharge.FirstlyRechargeRepository
import core.common.log.Logger

/**
 * Keeps the first-recharge offer the server gives ("gifts": each pack's id, price and items;
 * "banners": the dialog's title and picture) in FirstlyRechargeRepository. No packs (the user has
 * recharged) keeps none, so no offer shows.
 */
class FirstlyRechargeHandler : BaseApiHandler() {

    override fun onSuccess(json: JsonWrapper) {
        val packs = json.getJsonNodeList("gifts")
        if (packs.isEmpty()) {
            FirstlyRechargeRepository.save(null, null)
            return
        }
        val gifts = FirstlyRechargeGifts().apply {
            giftIds = ArrayList()
            prices = ArrayList()
            giftMap = HashMap()
        }
        for (pack in packs) {
            val id = pack.getLong("id")
            gifts.giftIds.add(id)
            gifts.prices.add(pack.getLong("price"))
            gifts.giftMap[id] = pack.getJsonNodeList("items").map {
                FirstChargeGift().apply {
                    image = it.getString("image")
                    name = it.getString("name")
                    count = it.getInt("count")
                }
            }
        }
        val banners = json.getJsonNodeList("banners").map {
            FirstlyRechargeBanner(it.getString("title"), it.getString("image")).apply {
                link = it.getString("link")
            }
        }
        FirstlyRechargeRepository.save(gifts, banners)
    }

    /** The offer kept from before stays. */
    override fun onFailure(errorCode: Int, msg: String?) {
        Logger.e("FirstlyRecharge", "first-recharge offer failed: $errorCode $msg")
    }
}
