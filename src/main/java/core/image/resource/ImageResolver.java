package core.image.resource;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * Turns image sources into the URIs that Fresco loads.
 */
public final class ImageResolver {

    private ImageResolver() {
    }

    /**
     * @return the res:// URI of an image resource of the app
     */
    public static String resolve(@DrawableRes int resId, @NonNull Context context) {
        return "res://" + context.getPackageName() + "/" + resId;
    }
}
