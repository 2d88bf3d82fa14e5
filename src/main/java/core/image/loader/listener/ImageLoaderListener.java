package core.image.loader.listener;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * The end of one image load.
 */
public interface ImageLoaderListener {

    /**
     * @param id the loaded URI
     * @param needToDisplay false when the view has been given another URI since this load began
     * @param animatable the running animation of an animated image, or null
     * @param callerContext the view that loaded it
     */
    void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, boolean needToDisplay, @Nullable Animatable animatable, View callerContext);

    void onFailure(String id, @Nullable Throwable throwable, View callerContext);
}
