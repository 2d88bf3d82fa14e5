package base.sys.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import base.common.utils.ResourceUtils;
import base.sys.app.AppInfoUtils;
import core.common.log.Logger;

import java.io.InputStream;

/** Decodes a picked image for the crop and filter screens, no larger than the screen. */
public class MediaDecodeUtils {

    /** The image as the picker of the given source kind ("from", an ImageFilterSourceType code) handed it. */
    public static Bitmap decodeBitmapFromSource(Uri uri, int from) {
        Logger.d("MediaDecodeUtils", "decode from source " + from + ": " + uri);
        return decodeBitmap(uri);
    }

    /** A bitmap resource of the app as it is; null for one that is no bitmap. */
    public static Bitmap decodeResource(int resId) {
        return BitmapFactory.decodeResource(ResourceUtils.getAppContext().getResources(), resId);
    }

    /** A bitmap resource scaled to width x height; null for none (or a resource that is no bitmap). */
    public static Bitmap decodeBitmap(int resId, int width, int height, Resources resources) {
        if (resId == -1 || resources == null) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (RuntimeException e) {
            Logger.e("MediaDecodeUtils", e);
            return null;
        }
    }

    /** The image file at the path, as it is; null when it can't be read. */
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** decodeFile, under the novice share's name. */
    public static Bitmap decode(String path) {
        return decodeFile(path);
    }

    /** The image at uri, sampled down to the screen and turned upright; null when it can't be read. */
    public static Bitmap decodeBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int maxSide = Math.max(ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight());
            int sample = 1;
            while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int degrees;
            try (InputStream in = open(uri)) {
                degrees = degrees(new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Throwable e) {
            Logger.e("MediaDecodeUtils", e);
            return null;
        }
    }

    private static InputStream open(Uri uri) throws java.io.IOException {
        return AppInfoUtils.INSTANCE.getAppContext().getContentResolver().openInputStream(uri);
    }

    private static int degrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
