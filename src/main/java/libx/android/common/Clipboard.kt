package libx.android.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import base.sys.app.AppInfoUtils

/** Puts the text on the clipboard as plain text. */
fun copyTextToClipboard(text: String) {
    val clipboard = AppInfoUtils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}
