/*
 * Subclasses supply the drawee view and its controller; each call to setImageURI builds a Fresco
 * request and installs a new controller on that view. The URI of the latest call is kept in
 * currentUri, so that a load finishing after the view was given another URI reports needToDisplay
 * as false.
 */
package core.image.loader.fetcher;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import core.image.loader.listener.ImageLoaderListener;
import core.image.loader.options.DisplayOptions;
import core.image.loader.options.ImageOptions;

/**
 * Loads a URI into a drawee view through Fresco: a new controller for each URI, resized to the
 * display options' size, reporting to the listener.
 */
public abstract class FrescoWrapper implements ImageFetcher {
    /**
     * Updated on every call, empty or null included, and read by the callbacks of earlier loads.
     */
    @Nullable
    private String currentUri;

    protected abstract View getView();

    protected abstract void setController(DraweeController controller);

    protected abstract void setHierarchy(GenericDraweeHierarchy hierarchy);

    protected abstract DraweeController getController();

    protected abstract GenericDraweeHierarchy getHierarchy();

    /**
     * An empty URI clears the image and fails the load.
     */
    @Override
    public void setImageURI(@Nullable final String uri, @Nullable DisplayOptions options, @Nullable final ImageLoaderListener listener) {
        // Set before the empty check, so a clearing call also marks any load still in flight as
        // stale.
        currentUri = uri;
        if (TextUtils.isEmpty(uri)) {
            // Dropping the controller removes the image shown before.
            setController(null);
            if (listener != null) {
                listener.onFailure(uri, null, getView());
            }
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
        ImageOptions imageOptions = options == null ? null : options.getImageOptions();
        // Both sides must be positive: 200 x 0 asks for no resize, and the image decodes at its
        // own size.
        if (imageOptions != null && imageOptions.getWidth() > 0 && imageOptions.getHeight() > 0) {
            request.setResizeOptions(new ResizeOptions(imageOptions.getWidth(), imageOptions.getHeight()));
        }
        // The old controller is handed over for Fresco to reuse, and animations start on their
        // own, so the animatable reported is already running.
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(listener == null ? null : new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // The URI of this call is reported as the id, not Fresco's controller id;
                        // uri is non-empty here, so equals is safe even when currentUri is null.
                        // Loading A then B, with A finishing last, gives "A".equals("B"), false.
                        listener.onFinalImageSet(uri, imageInfo, uri.equals(currentUri), animatable, getView());
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        listener.onFailure(uri, throwable, getView());
                    }
                })
                .build());
    }
}
