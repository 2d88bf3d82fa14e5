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
