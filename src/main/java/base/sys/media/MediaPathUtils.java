package base.sys.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import base.sys.app.AppInfoUtils;
import core.common.log.Logger;

/** The file behind a picked item's uri. */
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
}
