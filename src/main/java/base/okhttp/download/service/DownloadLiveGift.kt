/*
 * Downloads gift effect files into filesDir/live_gift, named by gift id, and reports progress and
 * end through DownloadLiveRoomGiftHandler events and the address's downloading-progress extension.
 * downloadLiveGifts walks the panel's grouped and lucky gifts when the preference allows, and
 * downloadLiveGift keeps only effect gifts neither present nor in flight. A concurrent set of gift
 * ids in flight stops duplicate downloads, and data goes to a ".part" file renamed when complete.
 */
@file:JvmName("DownloadLiveGiftKt")

package base.okhttp.download.service

import android.content.Context
import base.common.utils.ResourceUtils
import base.syncbox.model.live.gift.GiftInfo
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelDataManager
import core.common.log.Logger
import libx.android.okhttp.clearDownloadingProgress
import libx.android.okhttp.setDownloadingProgress
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** Gifts' effect files, fetched once into the app's files ("live_gift/<giftId>"). */
private val client by lazy { OkHttpClient() }
/**
 * Gift ids downloading now; both callbacks remove the id before posting the end.
 */
private val downloading = ConcurrentHashMap.newKeySet<Int>()

const val GIFT_NOT_DOWNLOADED = 0
const val GIFT_DOWNLOADING = 1
const val GIFT_DOWNLOADED = 2

fun liveGiftEffectFile(gift: GiftInfo): File =
    File(File(ResourceUtils.getAppContext().filesDir, "live_gift"), gift.giftId.toString())

/** [GIFT_DOWNLOADED] once the gift's effect is on the device, [GIFT_DOWNLOADING] while it comes. */
fun liveGiftDownloadStatus(gift: GiftInfo): Int = when {
    // The file is checked first, so a gift whose file exists reports downloaded even while its id
    // is still in the set.
    liveGiftEffectFile(gift).isFile -> GIFT_DOWNLOADED
    downloading.contains(gift.giftId) -> GIFT_DOWNLOADING
    else -> GIFT_NOT_DOWNLOADED
}

/** The settings' choice to fetch the gifts' effects in advance, as the gift list comes (on until turned off). */
var preDownloadLiveGifts: Boolean
    get() = ResourceUtils.getAppContext().getSharedPreferences("live_gift", Context.MODE_PRIVATE).getBoolean("pre_download", true)
    set(on) = ResourceUtils.getAppContext().getSharedPreferences("live_gift", Context.MODE_PRIVATE).edit().putBoolean("pre_download", on).apply()

/** Fetches the effects of all the gifts of the panel that have one and are not on the device, when chosen. */
fun downloadLiveGifts() {
    // With the preference off nothing is fetched here; direct downloadLiveGift calls still work. A
    // missing key reads as true.
    if (!preDownloadLiveGifts) return
    // Groups with a null gift list add nothing; a gift in both lists is tried twice, and the
    // second call stops at the status check or the in-flight set.
    val gifts = GiftpanelDataManager.getGiftsGroups().flatMap { it.gifts ?: emptyList() } +
        GiftpanelDataManager.getLuckGifts()
    gifts.forEach { downloadLiveGift(it) }
}

fun downloadLiveGift(gift: GiftInfo) {
    if (!GiftInfo.isEffectGift(gift) || liveGiftDownloadStatus(gift) != GIFT_NOT_DOWNLOADED) return
    val url = gift.effectDownloadUrl()
    // An address not starting with "http" is skipped with no event; add claims the id atomically,
    // so two racing calls cannot both start.
    if (!url.startsWith("http") || !downloading.add(gift.giftId)) return
    client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // The progress and in-flight id are cleared before postDone, so a listener that
            // retries can start again.
            url.clearDownloadingProgress()
            downloading.remove(gift.giftId)
            DownloadLiveRoomGiftHandler.postDone(gift, false)
            Logger.e("DownloadLiveGift", "gift ${gift.giftId} effect failed", e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val file = liveGiftEffectFile(gift)
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    // contentLength is -1 when the server gives none; then no progress steps are
                    // posted, only the end.
                    val length = body.contentLength()
                    part.outputStream().use { out ->
                        body.byteStream().use { input ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            var read = input.read(buffer)
                            while (read >= 0) {
                                out.write(buffer, 0, read)
                                done += read
                                if (length > 0) {
                                    // Multiplying before dividing keeps integer precision, and
                                    // done is a Long so the product cannot overflow: 750,000 of
                                    // 3,000,000 bytes gives 75,000,000 / 3,000,000 = 25.
                                    val progress = (done * 100 / length).toInt()
                                    url.setDownloadingProgress(progress)
                                    DownloadLiveRoomGiftHandler.postProgress(gift, progress)
                                }
                                read = input.read(buffer)
                            }
                        }
                    }
                    part.renameTo(file)
                }
            } finally {
                response.close()
                url.clearDownloadingProgress()
                downloading.remove(gift.giftId)
                // Success is read from whether the final file exists, so a non-success status or
                // missing body reports false, and the end is posted from finally even when reading
                // throws.
                DownloadLiveRoomGiftHandler.postDone(gift, liveGiftEffectFile(gift).isFile)
            }
        }
    })
}
