package base.sys.log.upload

import android.os.Build
import base.sys.app.AppInfoUtils
import java.io.File

/**
 * The app log that a user can upload: a file in the app's files folder.
 */
object UpLoadLogService {
    private var logFile: File? = null

    fun init() {
        val dir = File(AppInfoUtils.getAppContext().filesDir, "logs")
        dir.mkdirs()
        logFile = File(dir, "app.log")
    }

    /** Writes the app's version and the device's OS to the log, with extra when given. */
    @JvmStatic
    fun writeAppAndOsInfoToLog(extra: String?, newLine: Boolean) {
        val file = logFile ?: return
        val info = "app:" + AppInfoUtils.getAppContext().packageName + " versionCode:" + AppInfoUtils.versionCode +
                " os:" + Build.VERSION.RELEASE + " sdk:" + Build.VERSION.SDK_INT + " model:" + Build.MODEL +
                (if (extra != null) " $extra" else "")
        file.appendText(if (newLine) info + "\n" else info)
    }
}
