@file:JvmName("DownloadProgress")

package libx.android.okhttp

import java.util.concurrent.ConcurrentHashMap

/** How far the downloads under way have come, by url, in percent. */
private val progress = ConcurrentHashMap<String, Int>()

/** This url's download, in percent (0 when none is under way). */
fun String.getDownloadingProgress(): Int = progress[this] ?: 0

fun String.setDownloadingProgress(percent: Int) {
    progress[this] = percent
}

fun String.clearDownloadingProgress() {
    progress.remove(this)
}
