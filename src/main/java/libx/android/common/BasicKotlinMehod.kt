package libx.android.common

/** The text, or "" for null. */
fun safeString(text: String?): String = text ?: ""
