package libx.android.common

import java.io.File
import java.security.MessageDigest

/** Lower-case hex MD5 of the string's UTF-8 bytes. */
fun md5String(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

/** Lower-case hex MD5 of the file's bytes, or null when it can't be read. */
fun md5File(file: File): String? = try {
    val digest = MessageDigest.getInstance("MD5")
    file.inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    hex(digest.digest())
} catch (e: Exception) {
    null
}

private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
