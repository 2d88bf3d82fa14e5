/*
 * Downloads feed voice clips with OkHttp into the cache and reports each end to FeedAudioUtils. A
 * concurrent set of addresses in flight stops duplicate downloads and feeds getState. Each file is
 * named by the hex of its address's hash code: the address "a" hashes to 97, so it is kept as
 * feed_audio/61.audio. Data goes to a ".part" file that is then renamed, so the final file appears
 * only once complete.
 */
package base.okhttp.download.service

import base.common.utils.ResourceUtils
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.md.feed.utils.FeedAudioUtils
import core.common.log.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Feeds' voice clips, fetched once by their address into the app's cache ("feed_audio/"); the
 * feed's player hears when one has come (FeedAudioUtils.onAudioDownload).
 */
object AudioDownloader {
    const val STATE_NONE = 0
    const val STATE_DOWNLOADING = 1
    const val STATE_DONE = 2

    private val client by lazy { OkHttpClient() }
    /**
     * Addresses downloading now; add returns false for one already present, which is how download
     * turns away a second start.
     */
    private val downloading = ConcurrentHashMap.newKeySet<String>()

    /** Where the clip of this address is kept. */
    @JvmStatic
    fun audioFile(audioUrl: String): File =
        File(File(ResourceUtils.getAppContext().cacheDir, "feed_audio"), Integer.toHexString(audioUrl.hashCode()) + ".audio")

    @JvmStatic
    fun getState(audioUrl: String?): Int = when {
        audioUrl.isNullOrEmpty() -> STATE_NONE
        // Checked before the file, so an address in flight reports DOWNLOADING even when an
        // earlier file is present.
        downloading.contains(audioUrl) -> STATE_DOWNLOADING
        audioFile(audioUrl).isFile -> STATE_DONE
        else -> STATE_NONE
    }

    @JvmStatic
    fun download(audioUrl: String?, info: MDFeedInfo?) {
        // A null or empty address, or one already in flight, returns without any callback.
        if (audioUrl.isNullOrEmpty() || !downloading.add(audioUrl)) return
        client.newCall(Request.Builder().url(audioUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Removed before the listener is told, so a retry from onAudioDownload can start a
                // new download.
                downloading.remove(audioUrl)
                Logger.e("AudioDownloader", "feed audio failed", e)
                FeedAudioUtils.INSTANCE.onAudioDownload(false, info, audioUrl)
            }

            override fun onResponse(call: Call, response: Response) {
                var success = false
                try {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        val file = audioFile(audioUrl)
                        file.parentFile?.mkdirs()
                        val part = File(file.path + ".part")
                        part.outputStream().use { body.byteStream().copyTo(it) }
                        // Success is true only when the rename succeeds; a non-success status or a
                        // missing body leaves it false.
                        success = part.renameTo(file)
                    }
                } catch (e: IOException) {
                    Logger.e("AudioDownloader", "feed audio failed", e)
                    // A copy that throws can leave a partial ".part" file, deleted here.
                    File(audioFile(audioUrl).path + ".part").delete()
                } finally {
                    response.close()
                    // Cleared in finally, so the address is free again however the response ended.
                    downloading.remove(audioUrl)
                }
                // Runs after finally on OkHttp's callback thread, reporting false for every path
                // that did not produce the file.
                FeedAudioUtils.INSTANCE.onAudioDownload(success, info, audioUrl)
            }
        })
    }
}
