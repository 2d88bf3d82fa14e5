/*
 * Each call builds a handler that carries the sender, and for some calls a page number or a uid.
 * It passes that handler to ApiBizService.request with a block that picks one endpoint on the
 * object it is given. None of the methods returns a value, so callers get results only through
 * their handlers. BannerResult is the result type with the banner lists. requestUserGrade is the
 * one method whose handler the caller supplies.
 */
package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.GradeResultHandler
import base.okhttp.api.secure.biz.handler.LiveBannerHandler
import base.okhttp.api.secure.biz.handler.LiveFiltersHandler
import base.okhttp.api.secure.biz.handler.LiveAllLiveSoundEffectHandler
import base.okhttp.api.secure.biz.handler.LiveGiftsDataHandler
import base.okhttp.api.secure.biz.handler.LiveMakeUps2Handler
import base.okhttp.api.secure.biz.handler.LiveMakeUpHandler
import base.okhttp.api.secure.biz.handler.LiveRoomFastGiftHandler
import base.okhttp.api.secure.biz.handler.LiveNewcomerRoomHandler
import base.okhttp.api.secure.biz.handler.LiveNoblePrivilegeInfoHandler
import base.okhttp.api.secure.biz.handler.LiveAllGoodsHandler
import base.okhttp.api.secure.biz.handler.LiveHouseProfileHandler
import base.okhttp.api.secure.biz.handler.LivePaymentRecordFilterHandler
import base.okhttp.api.secure.biz.handler.LiveRankAllHandler
import base.syncbox.model.live.rank.LiveRankReginType
import base.syncbox.model.live.rank.LiveRankTimeType
import base.syncbox.model.live.rank.LiveRankType
import base.okhttp.api.secure.biz.handler.LivePaymentRecordHandler
import base.okhttp.api.secure.biz.handler.LiveVjAchievementBoxHandler
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.game.LiveGameH5Entry
import base.syncbox.model.live.opt.LiveOpBannerItem
import com.lanvalix.biz.user.profile.ProfileSourceHelper

/**
 * The live requests; each handler posts its result for the sender.
 */
object ApiLiveService {
    // 直播家族主页
    @JvmStatic
    fun requestHouseProfile(sender: Any?, houseUid: Long) {
        // houseUid goes to the handler as well as to the request, so the answer can be matched to
        // that house.
        ApiBizService.request(LiveHouseProfileHandler(sender, houseUid)) { it.liveHouseProfile(houseUid) }
    }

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

    // 账单筛选项
    @JvmStatic
    fun loadPaymentRecords(sender: Any?) {
        ApiBizService.request(LivePaymentRecordFilterHandler(sender)) { it.livePaymentRecordFilters() }
    }

    // 账单列表，page 从 1 开始
    @JvmStatic
    fun loadPaymentRecords(sender: Any?, billType: Int, page: Int, size: Int) {
        // The same page number goes to the handler and to the request, so both agree which page
        // the answer is.
        ApiBizService.request(LivePaymentRecordHandler(sender, page)) { it.livePaymentRecords(billType, page, size) }
    }

    // 平台榜单第一页
    @JvmStatic
    fun requestRankAll(sender: Any?, region: LiveRankReginType, type: LiveRankType?, time: LiveRankTimeType?) {
        // The board is always page 1, both in the handler and in the request.
        ApiBizService.request(LiveRankAllHandler(sender, 1)) {
            // A null type or time is sent as 0 in its place, so a null type gives (region.value,
            // 0, time.value, 1).
            it.liveRankAll(region.value, type?.value ?: 0, time?.value ?: 0, 1)
        }
    }

    // 主播的贡献榜（粉丝）
    @JvmStatic
    fun getLiveRankAll(sender: Any?, uid: Long) {
        // Sends 0 for both type and time. The four-argument overload below sends the values of the
        // enums it is given.
        ApiBizService.request(LiveRankAllHandler(sender, 1)) { it.liveRankFans(uid, 0, 0) }
    }

    /** A presenter's fans by what they sent him (type) over the time. */
    @JvmStatic
    fun getLiveRankAll(sender: Any?, uid: Long, type: LiveRankType, time: LiveRankTimeType) {
        ApiBizService.request(LiveRankAllHandler(sender, 1)) { it.liveRankFans(uid, type.value, time.value) }
    }

    /** A room's board: the presenter's fans by what they gave him (type) over the time, with the asker's own place. */
    @JvmStatic
    fun requestRoomRank(sender: Any?, uid: Long, type: LiveRankType, time: LiveRankTimeType) {
        // Has no logic of its own: the same handler and request as getLiveRankAll with these
        // arguments.
        getLiveRankAll(sender, uid, type, time)
    }

    // 列表页的运营 Banner；position -1 为热门页
    @JvmStatic
    fun requestBanners(sender: Any?, position: Int) {
        ApiBizService.request(LiveBannerHandler(sender)) { it.liveBanners(position) }
    }

    // 礼物面板的分组与幸运礼物
    @JvmStatic
    fun requestGiftsGroups(sender: Any?) {
        ApiBizService.request(LiveGiftsDataHandler(sender)) { it.liveGifts() }
    }

    // 直播间信息：底栏的快捷礼物
    @JvmStatic
    fun requestRoomInfo(sender: Any?) {
        ApiBizService.request(LiveRoomFastGiftHandler(sender)) { it.liveRoomInfo() }
    }

    /** The sound effects the presenter can play in his room. */
    @JvmStatic
    fun requestAllSoundEffects(sender: Any?) {
        ApiBizService.request(LiveAllLiveSoundEffectHandler(sender)) { it.liveSoundEffects() }
    }

    // the beauty panel's filters and make-ups
    @JvmStatic
    fun fetchFilters(sender: Any?) {
        ApiBizService.request(LiveFiltersHandler(sender)) { it.liveFilters() }
    }

    /**
     * These are the beauty panel's make-ups through LiveMakeUps2Handler and liveMakeups. They are
     * a separate request from requestMakeUps, which uses LiveMakeUpHandler and liveMakeUpList.
     */
    @JvmStatic
    fun fetchMakeups(sender: Any?) {
        ApiBizService.request(LiveMakeUps2Handler(sender)) { it.liveMakeups() }
    }

    // the presenter's real-time make-ups (face effects)
    @JvmStatic
    fun requestMakeUps(sender: Any?) {
        ApiBizService.request(LiveMakeUpHandler(sender)) { it.liveMakeUpList() }
    }

    // 各贵族的头像框与进场特效
    @JvmStatic
    fun requestNoblePrivilegeInfo(sender: Any?) {
        ApiBizService.request(LiveNoblePrivilegeInfoHandler(sender)) { it.liveNoblePrivileges() }
    }

    // 商城出售的物品（座驾）
    @JvmStatic
    fun requestAllGoods(sender: Any?) {
        ApiBizService.request(LiveAllGoodsHandler(sender)) { it.liveAllGoods() }
    }

    /**
     * Each list may be null. games defaults to null, so a result can be built with only the two
     * banner lists.
     */
    class BannerResult(
        sender: Any?, val bannerList1: List<LiveOpBannerItem>?, val bannerList2: List<LiveOpBannerItem>?,
        val games: List<LiveGameH5Entry>? = null
    ) : ApiBaseResult(sender)

    // 当前用户的等级
    @JvmStatic
    fun requestUserGrade(handler: GradeResultHandler) {
        /**
         * The caller owns the handler and decides where the grade goes. The uid is always the
         * signed-in user's, read inside the request block.
         */
        ApiBizService.request(handler) { it.userGrade(ProfileSourceHelper.getMeUid()) }
    }
}
