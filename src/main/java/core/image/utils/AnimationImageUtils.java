package core.image.utils;

import androidx.annotation.DrawableRes;

import base.image.widget.MicoImageView;

/**
 * Shows the app's own guide pictures through Fresco, so that animated ones play.
 */
public final class AnimationImageUtils {

    private AnimationImageUtils() {
    }

    public static void loadGuideImage(@DrawableRes int drawableId, MicoImageView imageView) {
        imageView.setImageURI("res://" + imageView.getContext().getPackageName() + "/" + drawableId);
    }
}
