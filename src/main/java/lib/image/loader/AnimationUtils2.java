package lib.image.loader;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * ImageLoader2 with the drawable first, as the live views call it: plain and animated drawables
 * of the app shown in an image view.
 */
public class AnimationUtils2 {

    public static void loadImage(@DrawableRes int resId, @Nullable ImageView view) {
        ImageLoader2.setImageRes(view, resId);
    }

    public static void setDrawable(@DrawableRes int resId, @Nullable ImageView view) {
        ImageLoader2.setImageRes(view, resId);
    }

    /** An animated drawable starts as it is shown. */
    public static void loadAnimatedImage(@DrawableRes int resId, @Nullable ImageView view) {
        ImageLoader2.setImageRes(view, resId);
        if (view != null && view.getDrawable() instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) view.getDrawable()).start();
        }
    }
}
