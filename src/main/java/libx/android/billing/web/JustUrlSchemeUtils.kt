package libx.android.billing.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens a page's custom-scheme link (mailto:, intent:, an app's own scheme) in the app for it. */
object JustUrlSchemeUtils {

    /** True when an app took the link. */
    fun handle(activity: Activity, uri: Uri): Boolean {
        val intent = if ("intent".equals(uri.scheme, true)) {
            try {
                Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            } catch (e: Exception) {
                return false
            }
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
