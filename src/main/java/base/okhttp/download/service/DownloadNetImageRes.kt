package base.okhttp.download.service

import base.common.utils.ResourceUtils
import java.io.File

/**
 * The local file of a named image resource that the server hands out (its animated form, or its
 * static form with [isStatic]), or null while it has not been downloaded: callers then keep the
 * bundled static drawable.
 */
fun getNetImageResPath(name: String, isStatic: Boolean): String? {
    val file = File(File(ResourceUtils.getAppContext().filesDir, "net_image_res"), if (isStatic) name + "_static" else name)
    return if (file.isFile) file.absolutePath else null
}

/** The animated form of [getNetImageResPath] as a file Uri, or null while it is not downloaded. */
fun getNetImageResUri(name: String): android.net.Uri? =
    getNetImageResPath(name, false)?.let { android.net.Uri.fromFile(File(it)) }

/**
 * The image at url as a local file: its Uri at once when it was downloaded before (and useCache),
 * else null, and the callback gets the Uri on the main thread once the download has it.
 */
fun downloadImage(url: String?, useCache: Boolean, callback: DownloadCallback?): android.net.Uri? {
    if (url.isNullOrEmpty()) return null
    val file = File(File(ResourceUtils.getAppContext().cacheDir, "net_image"), url.hashCode().toUInt().toString())
    if (useCache && file.isFile) return android.net.Uri.fromFile(file)
    Thread {
        try {
            file.parentFile?.mkdirs()
            val tmp = File.createTempFile("img", ".part", file.parentFile)
            try {
                java.net.URL(url).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                if (!tmp.renameTo(file)) throw java.io.IOException("Cannot move downloaded image into place")
            } finally {
                tmp.delete()
            }
            android.os.Handler(android.os.Looper.getMainLooper()).post { callback?.onLoaded(android.net.Uri.fromFile(file)) }
        } catch (e: Exception) {
            core.common.log.Logger.e("downloadImage", e)
        }
    }.start()
    return null
}
