package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.service.ApiLiveService
import base.syncbox.model.live.game.LiveGameH5Entry
import base.syncbox.model.live.opt.LiveOpBannerItem

/**
 * Posts a page's banners: "top" (shown at once above the list) and "inline" (shown among the
 * rooms); each entry has "fid" and "link"; and its web games ("games": "name", "link").
 */
class LiveBannerHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        val games = json.getJsonNodeList("games").map { LiveGameH5Entry().apply { name = it.getString("name"); link = it.getString("link") } }
        ApiLiveService.BannerResult(sender, banners(json, "top"), banners(json, "inline"), games).post()
    }

    private fun banners(json: JsonWrapper, key: String): List<LiveOpBannerItem> =
        json.getJsonNodeList(key).map { LiveOpBannerItem(it.getString("fid"), it.getString("link")) }

    override fun onFailure(errorCode: Int, msg: String?) {
        ApiLiveService.BannerResult(sender, null, null).setError(errorCode, msg).post()
    }
}
