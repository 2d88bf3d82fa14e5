package base.okhttp.api.secure

import com.lanvalix.biz.user.profile.ProfileSourceHelper
import java.util.Locale

/**
 * The headers every API request carries: the device language, and the signed-in user's uid.
 */
fun createApiHttpHeader(): Map<String, String> {
    val headers = mutableMapOf("lang" to Locale.getDefault().language)
    val uid = ProfileSourceHelper.currentUid()
    if (uid != 0L) {
        headers["uid"] = uid.toString()
    }
    return headers
}
