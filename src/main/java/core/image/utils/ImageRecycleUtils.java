package core.image.utils;

import base.image.widget.MicoImageView;

/**
 * Lets go of the picture an image view holds, so that its memory can be freed.
 */
public final class ImageRecycleUtils {

    private ImageRecycleUtils() {
    }

    public static void recycle(MicoImageView imageView) {
        imageView.setController(null);
    }
}
