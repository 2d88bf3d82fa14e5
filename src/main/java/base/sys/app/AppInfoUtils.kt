package base.sys.app

import android.content.Context
import android.content.pm.ApplicationInfo

/** The app's context and what the package says about itself. */
object AppInfoUtils {
    private lateinit var appContext: Context

    /** Set once by the Application before anything reads it. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getAppContext(): Context = appContext

    /** The package the app runs as. */
    val applicationId: String
        get() = appContext.packageName

    val versionCode: Long
        get() = try {
            val context = appContext
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } catch (e: Throwable) {
            0
        }

    /** A debuggable build. */
    @JvmStatic
    fun isProjectDebug(): Boolean =
        ::appContext.isInitialized && (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
