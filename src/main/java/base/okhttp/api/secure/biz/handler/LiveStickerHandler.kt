/*
 * Delivers sticker models for one sticker type, parsed by BeautyDataCache.parseStickers, which
 * also receives the useCache flag. The Result echoes stickerType, so a receiver can match replies
 * to requests. On failure the list is null and the error is attached.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import support.util.cache.BeautyDataCache
import com.zalmerio.android.function.widget.sticker.model.StickerModel

class LiveStickerHandler(sender: Any?, private val stickerType: Int, private val useCache: Boolean) :
    BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        val result = BeautyDataCache.parseStickers(json, stickerType, useCache)
        Result(sender, stickerType, result).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, stickerType, null).setError(errorCode, msg).post()
    }


    class Result(sender: Any?, var stickerType: Int, var stickerModels: List<StickerModel>?) :
        ApiBaseResult(sender)
}
