package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.LiveNewcomerRoomHandler
import base.okhttp.api.secure.biz.handler.LiveVjAchievementBoxHandler

/**
 * The live requests; each handler posts its result for the sender.
 */
object ApiLiveService {
    // 新人推荐直播间
    @JvmStatic
    fun getNewcomerRoom(sender: Any?) {
        ApiBizService.request(LiveNewcomerRoomHandler(sender)) { it.liveNewcomerRoom() }
    }

    // 打开主播成就宝箱
    @JvmStatic
    fun onChestClick(sender: Any?) {
        ApiBizService.request(LiveVjAchievementBoxHandler(sender)) { it.liveVjAchievementBoxOpen() }
    }
}
