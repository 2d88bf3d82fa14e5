package libx.android.common

import java.io.File

/** The last part of a path: its file's name. */
fun fileName(path: String?): String = if (path.isNullOrEmpty()) "" else File(path).name

/** Deletes the file, or the directory with all it holds; true when nothing is left at path. */
fun deleteFileOrDir(path: String?): Boolean {
    if (path.isNullOrEmpty()) return true
    val file = File(path)
    return !file.exists() || file.deleteRecursively()
}
