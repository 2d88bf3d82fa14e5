package core.common.storage

import base.common.utils.ResourceUtils
import java.io.File

/** The app's own files that are kept by their content (downloaded resources, by MD5). */
object ExtraCacheDirectories {

    /** Where the file of that MD5 is kept once downloaded. */
    @JvmStatic
    fun getPathByMd5(md5: String?): String =
        File(File(ResourceUtils.getAppContext().filesDir, "extra_cache"), md5.orEmpty()).path

    /** The directories of those files, to measure or clear. */
    @JvmStatic
    fun getCacheDirPaths(): List<String> = listOf(File(ResourceUtils.getAppContext().filesDir, "extra_cache").path)

    /** The directory of the app's databases, with a trailing separator. */
    @JvmStatic
    fun getDatabaseFilePath(): String =
        ResourceUtils.getAppContext().getDatabasePath("x").parent + File.separator
}
