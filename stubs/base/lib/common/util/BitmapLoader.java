/* Stand-in for the joystick engine library's bitmap loader (the engine is not rebuilt, README): decodes an asset. */
package base.lib.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /** The asset's bitmap, or null when it is missing or unreadable. */
    public static Bitmap loadBitmap(Context context, String name) {
        if (context == null || name == null) return null;
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
