package libx.android.common

import base.sys.app.AppInfoUtils

/** The text of a file of the app's assets, empty when there is none. */
fun readFromAssets(fileName: String): String = try {
    AppInfoUtils.getAppContext().assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: java.io.IOException) {
    ""
}
