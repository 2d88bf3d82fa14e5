package core.common.storage

import base.common.utils.ResourceUtils
import java.io.File

/**
 * The app's cache directories, each apart from the others (none holds another): the external cache
 * root, and the kinds kept in the app's own cache (downloads, images, videos, audio, temporary
 * files, logs), then the directories other code writes there.
 */
object CacheDirectories {

    private fun cacheDir(name: String): String = File(ResourceUtils.getAppContext().cacheDir, name).path

    /** A new file's path for a picture saved to the album. */
    @JvmStatic
    fun getSavePath(): String = File(cacheDir("save"), "IMG_" + System.currentTimeMillis() + ".jpg").path

    /** The app's external cache (shared pictures and records); its own cache when there is none. */
    @JvmStatic
    fun getCacheRootPath(): String =
        (ResourceUtils.getAppContext().externalCacheDir ?: File(ResourceUtils.getAppContext().cacheDir, "external")).path

    @JvmStatic
    fun getDownloadCachePath(): String = cacheDir("download")

    @JvmStatic
    fun getImageCachePath(): String = cacheDir("image")

    @JvmStatic
    fun getVideoCachePath(): String = cacheDir("video")

    @JvmStatic
    fun getAudioCachePath(): String = cacheDir("audio")

    @JvmStatic
    fun getTempCachePath(): String = cacheDir("temp")

    @JvmStatic
    fun getLogCachePath(): String = cacheDir("log")

    /** Where a fetched picture of this address is kept (the chat backgrounds). */
    @JvmStatic
    fun getCachePath(url: String): String = File(getImageCachePath(), Integer.toHexString(url.hashCode()) + ".img").path

    /** Crops and frames (MediaPathUtils), feed audio (AudioDownloader), the image pipeline's disk cache (AppConfigs). */
    @JvmStatic
    fun getExtraCachePaths(): List<String> = listOf(cacheDir("crop"), cacheDir("feed_audio"), cacheDir("image_cache"))
}
