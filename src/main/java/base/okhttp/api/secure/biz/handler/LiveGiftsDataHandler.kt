/*
 * Stores a fresh live gift catalogue. It records the refresh time, keeps the raw JSON in local
 * prefs, sets whether live effects are on, and hands the parsed gift groups and lucky gifts to
 * GiftpanelDataManager. It then posts an empty Result and starts gift downloads, while failure
 * posts the Result with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.LiveGiftParser
import base.okhttp.download.service.downloadLiveGifts
import base.okhttp.utils.ApiBaseResult
import base.sys.utils.LocalPrefUtils
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelDataManager
import com.live.util.LiveEffectUtils
import com.lanvalix.model.pref.basic.ReqLimitPref

class LiveGiftsDataHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        ReqLimitPref.saveRefreshTime("UPDATE_LIVE_ROOM_GIFT_RES")
        val giftListData = jsonWrapper.toString()
        LocalPrefUtils.saveString("KEY_LIVE_GIFTS", giftListData)

        // A missing effect_fallback counts as true, which turns effects off on the next line.
        var isEffectFallback = jsonWrapper.getBoolean("effect_fallback", true)

        LiveEffectUtils.setEffectEnabled(!isEffectFallback)

        GiftpanelDataManager.saveData(LiveGiftParser.parseGiftGroups(jsonWrapper), LiveGiftParser.parseLuckyGifts(jsonWrapper))

        Result(sender).post()

        // Downloading starts only after the Result has been posted.
        downloadLiveGifts()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }


    class Result(sender: Any?) : ApiBaseResult(sender)
}
