@file:JvmName("DownloadPrivilegeResKt")

package base.okhttp.download.service

import base.common.utils.ResourceUtils
import android.net.Uri
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo
import com.lanvalix.data.privilege.model.PrivilegeInfo
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import com.lanvalix.data.privilege.model.PrivilegeListModel
import core.common.log.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** Privileges' effect files (avatar frames, room-entry effects), fetched once into the app's files ("privilege_res/<name>"). */
private val client by lazy { OkHttpClient() }
private val downloading = ConcurrentHashMap.newKeySet<String>()

fun privilegeResFile(info: PrivilegeInfo): File =
    File(File(ResourceUtils.getAppContext().filesDir, "privilege_res"), info.androidImage.orEmpty().substringAfterLast('/'))

/**
 * The effect of the privilege as an image address: its file once fetched, else (unless
 * localOnly) its address on the server; null when there is neither.
 */
fun getResourceUri(info: PrivilegeInfo?, localOnly: Boolean): Uri? {
    if (info == null) return null
    val file = privilegeResFile(info)
    return when {
        file.isFile -> Uri.fromFile(file)
        localOnly || info.androidImage.isNullOrEmpty() -> null
        else -> Uri.parse(info.androidImage)
    }
}

/** A room-entry effect can be shown once its file is on the device. */
fun isPrivilegeJoinValid(info: PrivilegeJoinInfo?): Boolean = info != null && privilegeResFile(info).isFile

/** Fetches the effects of every privilege of the lists that are not on the device yet. */
fun downloadPrivilegeRes(lists: List<PrivilegeListModel>) {
    lists.flatMap { it.privilegeAvatarInfos + it.privilegeJoinInfos }.forEach { downloadPrivilegeRes(it) }
}

/** Fetches the avatar frames that are not on the device yet. */
fun downloadPrivilegeAvatars(infos: List<PrivilegeAvatarInfo?>) {
    infos.forEach { if (it != null) downloadPrivilegeRes(it) }
}

/** Fetches one effect; a room-entry effect's outcome is posted (DownloadPrivilegeJoinHandler.Result) when notify. */
internal fun downloadPrivilegeRes(info: PrivilegeInfo, notify: Boolean = true) {
    val url = info.androidImage ?: return
    if (!url.startsWith("http") || privilegeResFile(info).isFile || !downloading.add(url)) return
    client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            downloading.remove(url)
            if (info is PrivilegeJoinInfo && notify) DownloadPrivilegeJoinHandler.Result(info, false).post()
            Logger.e("DownloadPrivilegeRes", "privilege ${info.pid} effect failed", e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val file = privilegeResFile(info)
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    part.outputStream().use { body.byteStream().copyTo(it) }
                    part.renameTo(file)
                }
                if (info is PrivilegeJoinInfo && notify) DownloadPrivilegeJoinHandler.Result(info, privilegeResFile(info).isFile).post()
            } catch (e: IOException) {
                Logger.e("DownloadPrivilegeRes", "privilege ${info.pid} effect failed", e)
                if (info is PrivilegeJoinInfo && notify) DownloadPrivilegeJoinHandler.Result(info, false).post()
            } finally {
                response.close()
                downloading.remove(url)
            }
        }
    })
}
