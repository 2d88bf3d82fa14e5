package libx.android.common

import java.io.File

/** The last part of a path: its file's name. */
fun fileName(path: String?): String = if (path.isNullOrEmpty()) "" else File(path).name
