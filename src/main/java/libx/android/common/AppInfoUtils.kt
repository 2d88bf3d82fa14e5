package libx.android.common

import android.content.res.Resources

/** What the device says about its user's place. */
object AppInfoUtils {

    /** The country code of the system's own locale ("US"), whatever language the app shows; "" when it has none. */
    fun getSysCountryCode(): String {
        val locales = Resources.getSystem().configuration.locales
        return if (locales.isEmpty) "" else locales[0].country
    }
}
