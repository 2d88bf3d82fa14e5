@file:JvmName("DownloadLiveSoundEffectKt")

package base.okhttp.download.service

import base.common.utils.ResourceUtils
import base.okhttp.utils.BaseResult
import base.syncbox.model.live.room.LiveSoundEffect
import core.common.log.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** A sound effect's download ended (flag: its file is on the device), for the page that started it. */
class DownloadLiveSoundEffectResult(sender: Any?, val liveSoundEffect: LiveSoundEffect?, flag: Boolean) :
    BaseResult(sender, flag, 0)

/** The room's sound effects, fetched once into the app's files ("live_sound_effect/<id>"). */
private val client by lazy { OkHttpClient() }
private val downloading = ConcurrentHashMap.newKeySet<Int>()

private fun soundEffectFile(effect: LiveSoundEffect): File =
    File(File(ResourceUtils.getAppContext().filesDir, "live_sound_effect"), effect.id.toString())

/** The effect's file on the device; null until it has come. */
fun getLocalPath(effect: LiveSoundEffect): String? = soundEffectFile(effect).takeIf { it.isFile }?.path

/** 0 to fetch, 1 coming, 2 on the device. */
fun getDownloadState(effect: LiveSoundEffect): Int = when {
    downloading.contains(effect.id) -> 1
    soundEffectFile(effect).isFile -> 2
    else -> 0
}

/** Fetches the effect's file unless it is on the device or on its way; its end is posted to the sender. */
fun startDownload(sender: Any?, effect: LiveSoundEffect) {
    val url = effect.url
    if (url.isNullOrEmpty() || getDownloadState(effect) != 0 || !downloading.add(effect.id)) return
    client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.e("DownloadLiveSoundEffect", "sound effect ${effect.id} failed", e)
            downloading.remove(effect.id)
            DownloadLiveSoundEffectResult(sender, effect, false).post()
        }

        override fun onResponse(call: Call, response: Response) {
            val file = soundEffectFile(effect)
            try {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    part.outputStream().use { body.byteStream().copyTo(it) }
                    part.renameTo(file)
                }
            } catch (e: IOException) {
                Logger.e("DownloadLiveSoundEffect", "sound effect ${effect.id} failed", e)
            } finally {
                response.close()
                downloading.remove(effect.id)
            }
            DownloadLiveSoundEffectResult(sender, effect, file.isFile).post()
        }
    })
}
