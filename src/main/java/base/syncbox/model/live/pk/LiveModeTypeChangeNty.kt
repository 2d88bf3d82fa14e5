/*
 * Notification carrying the new live mode as an integer.
 */
package base.syncbox.model.live.pk

/**
 * 直播模式切换类型
 */
data class LiveModeTypeChangeNty(
    val liveMode: Int,
) {
    companion object {}
}
