package libx.android.media.bitmap

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** A bitmap that can still be drawn: there, not recycled and not empty. */
fun isValidBitmap(bitmap: Bitmap?): Boolean =
    bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0

/** The bitmap as JPEG bytes (quality 90); null without a bitmap that can be drawn. */
fun bitmap2BytesJPEG(bitmap: Bitmap?): ByteArray? {
    if (!isValidBitmap(bitmap)) {
        return null
    }
    val out = ByteArrayOutputStream()
    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, out)
    return out.toByteArray()
}
