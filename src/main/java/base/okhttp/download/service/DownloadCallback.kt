package base.okhttp.download.service

import android.net.Uri

/** Told on the main thread when a download has its file. */
interface DownloadCallback {
    fun onLoaded(uri: Uri)
}
