package libx.android.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

/** The name of this process, or null when it cannot be read. */
fun getCurrentProcessName(): String? {
    val name = Application.getProcessName()
    if (!name.isNullOrEmpty()) return name
    return null
}

/** True when this process is the app's main process, the one named after its package. */
fun isMainProcess(context: Context): Boolean {
    var name = getCurrentProcessName()
    if (name == null) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        name = am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
    return name == null || name == context.packageName
}
