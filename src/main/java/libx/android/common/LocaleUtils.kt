package libx.android.common

import android.content.Context
import android.util.Log
import java.util.Locale

/** Puts the locale into the context's resource configuration; from names the caller for the log. */
fun updateConfigurationLocale(context: Context?, locale: Locale, from: String) {
    if (context == null) return
    val resources = context.resources
    val configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    Log.d("LocaleUtils", "updateConfigurationLocale $locale from:$from")
}
