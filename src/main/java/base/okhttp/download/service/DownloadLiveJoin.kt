@file:JvmName("DownloadLiveJoinKt")

package base.okhttp.download.service

import com.lanvalix.data.privilege.model.PrivilegeJoinInfo

/**
 * Fetches a room-entry effect ahead of its use, unless it is on the device already; with notify,
 * its outcome is posted as DownloadPrivilegeJoinHandler.Result.
 */
fun downloadLiveJoin(info: PrivilegeJoinInfo?, notify: Boolean) {
    if (info != null) downloadPrivilegeRes(info, notify)
}
