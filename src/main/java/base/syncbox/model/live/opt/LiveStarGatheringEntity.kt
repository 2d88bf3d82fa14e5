package base.syncbox.model.live.opt

/**
 * star gathering 底部浮层运营模块
 */
data class LiveStarGatheringEntity(
    val style: Int,
    val content: String?,
    val iconFid: String?,
    val linkUrl: String?,
    val interactionType:Int,
    val popupType:Int,
)
