@file:JvmName("AppMediaGalleryServiceKt")

package base.sys.media

import android.content.ContentUris
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import base.sys.app.AppInfoUtils
import core.common.log.Logger
import libx.android.media.album.MediaData
import libx.android.media.album.MediaType
import java.util.concurrent.Executors

/** The album that holds every item, first in the album list. */
const val GALLERY_ALL_FOLDER = "GALLERY_ALL_FOLDER"

private val loader = Executors.newSingleThreadExecutor()

/**
 * Reads the device's images or videos from the media store off the main thread, groups them by
 * album (newest first), and hands the albums to [callback] on the main thread.
 */
fun loadMedia(type: MediaType, callback: (MediaGalleryData) -> Unit) {
    loader.execute {
        val data = queryMedia(type)
        Handler(Looper.getMainLooper()).post { callback(data) }
    }
}

private fun queryMedia(type: MediaType): MediaGalleryData {
    val collection = if (type == MediaType.VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val folders = mutableListOf(GALLERY_ALL_FOLDER)
    val folderMap = linkedMapOf<String, MutableList<MediaData>>(GALLERY_ALL_FOLDER to mutableListOf())
    try {
        AppInfoUtils.getAppContext().contentResolver.query(
            collection,
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME),
            null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val media = MediaData(ContentUris.withAppendedId(collection, cursor.getLong(0)), cursor.getString(1), type)
                val folder = cursor.getString(2) ?: ""
                folderMap.getValue(GALLERY_ALL_FOLDER).add(media)
                folderMap.getOrPut(folder) { folders.add(folder); mutableListOf() }.add(media)
            }
        }
    } catch (e: Throwable) {
        Logger.e("AppMediaGalleryService", "loadMedia", e)
    }
    return MediaGalleryData(folders, folderMap)
}
