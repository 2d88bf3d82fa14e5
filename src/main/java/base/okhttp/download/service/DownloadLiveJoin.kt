@file:JvmName("DownloadLiveJoinKt")

package base.okhttp.download.service

import base.common.utils.ResourceUtils
import base.syncbox.model.live.room.LiveCarJoin
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import core.common.log.Logger
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Fetches a room-entry effect ahead of its use, unless it is on the device already; with notify,
 * its outcome is posted as DownloadPrivilegeJoinHandler.Result.
 */
fun downloadLiveJoin(info: PrivilegeJoinInfo?, notify: Boolean) {
    if (info != null) downloadPrivilegeRes(info, notify)
}

/** Cars' ride effects, fetched once into the app's files ("live_car/<name>"), kept only when they match their MD5. */
private val carClient by lazy { OkHttpClient() }
private val carDownloading = ConcurrentHashMap.newKeySet<String>()

/** The ride effect's file on the device; null when the car names no effect. */
fun liveCarJoinFile(carJoin: LiveCarJoin): File? {
    val url = carJoin.effectUrl
    if (url.isNullOrEmpty()) return null
    return File(File(ResourceUtils.getAppContext().filesDir, "live_car"), url.substringAfterLast('/'))
}

/**
 * Fetches the car's ride effect unless it is on the device or on its way; with notify, its steps
 * and outcome are posted as LiveJoinProgressHandler.Result.
 */
fun download(carJoin: LiveCarJoin, notify: Boolean) {
    val url = carJoin.effectUrl
    val file = liveCarJoinFile(carJoin)
    if (url == null || file == null || !url.startsWith("http")) {
        if (notify) post(carJoin, false, false, "no ride effect")
        return
    }
    if (file.isFile || !carDownloading.add(url)) return
    if (notify) post(carJoin, true, true, null)
    carClient.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            carDownloading.remove(url)
            Logger.e("DownloadLiveJoin", "car ${carJoin.carId} effect failed", e)
            if (notify) post(carJoin, false, false, e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val bytes = response.body()?.bytes()
                val md5 = carJoin.effectUrlMd5
                val ok = response.isSuccessful && bytes != null && (md5.isNullOrEmpty() || md5(bytes).equals(md5, ignoreCase = true))
                if (ok) {
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    part.writeBytes(bytes!!)
                    part.renameTo(file)
                }
                if (notify) post(carJoin, file.isFile, false, if (file.isFile) null else "ride effect not fetched")
            } catch (e: IOException) {
                Logger.e("DownloadLiveJoin", "car ${carJoin.carId} effect failed", e)
                if (notify) post(carJoin, false, false, e.message)
            } finally {
                response.close()
                carDownloading.remove(url)
            }
        }
    })
}

private fun post(carJoin: LiveCarJoin, flag: Boolean, progress: Boolean, error: String?) {
    LiveJoinProgressHandler.Result(carJoin, flag, flag && !progress, progress).apply { errorMsg = error }.post()
}

private fun md5(bytes: ByteArray): String =
    MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
