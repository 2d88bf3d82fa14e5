package libx.android.media.bitmap

import android.graphics.Bitmap

/** A bitmap that can still be drawn: there, not recycled and not empty. */
fun isValidBitmap(bitmap: Bitmap?): Boolean =
    bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
