package base.okhttp.api.secure

import java.util.Locale

/**
 * The headers every API request carries: the device language.
 */
fun createApiHttpHeader(): Map<String, String> = mapOf("lang" to Locale.getDefault().language)
