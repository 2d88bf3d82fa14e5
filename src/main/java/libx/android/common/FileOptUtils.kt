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

/** Copies the file at from to the path to (its directories made); true when the copy is there. */
fun copyFile(from: String?, to: String?): Boolean {
    if (from.isNullOrEmpty() || to.isNullOrEmpty() || !File(from).isFile) return false
    return try {
        File(from).copyTo(File(to), overwrite = true).isFile
    } catch (e: java.io.IOException) {
        false
    }
}
