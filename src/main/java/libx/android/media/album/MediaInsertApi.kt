package libx.android.media.album

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import base.sys.app.AppInfoUtils
import core.common.log.Logger
import java.io.File

/**
 * Copies the file at path into the device's album (the media store's images or videos) as a new
 * item of that MIME type; false when the file is missing or the store refuses it.
 */
fun mediaInsertFilePath(path: String?, type: MediaType, mimeType: String): Boolean {
    val file = if (path.isNullOrEmpty()) null else File(path)
    if (file == null || !file.isFile) {
        return false
    }
    val resolver = AppInfoUtils.getAppContext().contentResolver
    val collection = if (type == MediaType.VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
    }
    var inserted: Uri? = null
    return try {
        val uri = resolver.insert(collection, values) ?: return false
        inserted = uri
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: run {
            inserted = null
            resolver.delete(uri, null, null)
            return false
        }
        true
    } catch (e: Exception) {
        Logger.e("mediaInsertFilePath", e)
        inserted?.let { runCatching { resolver.delete(it, null, null) } }
        false
    }
}
