package core.image.loader.listener;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Reduces a load's end to onLoadComplete with the image's size: a failure goes to onLoadFail, which
 * completes with 0 x 0, and a load without a positive size counts as failed.
 */
public class DefaultImageLoaderListener implements ImageLoaderListener {

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, boolean needToDisplay, @Nullable Animatable animatable, View callerContext) {
        int width = imageInfo == null ? 0 : imageInfo.getWidth();
        int height = imageInfo == null ? 0 : imageInfo.getHeight();
        onLoadComplete(id, width, height, animatable != null, callerContext);
    }

    @Override
    public void onFailure(String id, @Nullable Throwable throwable, View callerContext) {
        onLoadFail(id, throwable, callerContext);
    }

    /** A failed load; unless overridden, it completes with 0 x 0. */
    public void onLoadFail(String imageUri, @Nullable Throwable throwable, View view) {
        onLoadComplete(imageUri, 0, 0, false, view);
    }

    public void onLoadComplete(String imageUri, int width, int height, boolean isGif, View view) {
        if (width > 0 && height > 0) {
            onLoadSuccess();
        } else {
            onLoadFailed();
        }
    }

    public void onLoadSuccess() {
    }

    public void onLoadFailed() {
    }
}
