package core.image.resource;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.io.File;

/**
 * Turns image sources into the URIs that Fresco loads.
 */
public final class ImageResolver {

    private ImageResolver() {
    }

    /**
     * @return the file:// URI of an image file at path (a crop written by the app), or null
     */
    public static Uri resolve(String path) {
        return path == null ? null : Uri.fromFile(new File(path));
    }

    /**
     * @return the res:// URI of an image resource of the app
     */
    public static String resolve(@DrawableRes int resId, @NonNull Context context) {
        return "res://" + context.getPackageName() + "/" + resId;
    }
}
