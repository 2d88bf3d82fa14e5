package base.sys.media;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import base.sys.app.AppInfoUtils;
import core.common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The file behind a picked item's uri, and the files that the crop screens save. */
public class MediaPathUtils {

    /**
     * A file uri's own path, or the media store's file for a content uri; null when the uri names
     * no file.
     */
    public static String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = AppInfoUtils.INSTANCE.getAppContext().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Throwable e) {
            Logger.e("MediaPathUtils", e);
        }
        return null;
    }

    /** The files behind the uris, in their order; a uri that names no file is left out. */
    public static List<String> toFilePaths(List<Uri> uris) {
        List<String> paths = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                String path = getPath(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    /** Saves a crop as a JPEG in the app's cache; its path, or null when there is no crop or the write fails. */
    public static String saveCroppedImage(Bitmap bitmap) {
        return saveBitmap(bitmap, "");
    }

    /** Saves a video's frame (its preview picture) as a JPEG in the app's cache; its path, or null. */
    public static String saveFrame(Bitmap frame) {
        return saveBitmap(frame, "frame_" + System.currentTimeMillis() + ".jpg");
    }

    /** Saves a picture as a JPEG in the app's cache under name (a new name when empty); its path, or null. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(AppInfoUtils.INSTANCE.getAppContext().getCacheDir(), "crop");
        File file = new File(dir, name == null || name.isEmpty() ? "crop_" + System.currentTimeMillis() + ".jpg" : name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.e("MediaPathUtils", e);
            return null;
        }
    }
}
