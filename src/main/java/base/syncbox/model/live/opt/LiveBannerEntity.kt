package base.syncbox.model.live.opt

/**
 * 直播间Banner
 */
data class LiveBannerEntity(
    val id: String?,
    val bannerFid: String?,
    val url: String?,
)
