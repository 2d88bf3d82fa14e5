package base.common.utils;

import android.graphics.Bitmap;

/** Blurs a bitmap: three box blurs of the radius, across then down, come close to a gaussian blur. */
public class BlurUtils {

    /**
     * @param recycle whether the source bitmap is recycled once blurred
     * @return a new blurred bitmap of the source's size; null for a null source
     */
    public static Bitmap blur(Bitmap source, int radius, boolean recycle) {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, w, h, radius, true);
                boxBlur(buffer, pixels, w, h, radius, false);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (recycle && blurred != source) {
            source.recycle();
        }
        return blurred;
    }

    /** Each pixel of to becomes the mean of the pixels of from within radius along a row (or a column). */
    private static void boxBlur(int[] from, int[] to, int w, int h, int radius, boolean alongRows) {
        int lines = alongRows ? h : w;
        int length = alongRows ? w : h;
        int step = alongRows ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int start = alongRows ? line * w : line;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = from[start + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                to[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
