package app.image.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import core.common.log.Logger;
import core.image.loader.fetcher.ImageFetcher;

/**
 * Loads the picture at a URL as a bitmap (for drawing it rather than showing it in a view), through
 * Fresco's pipeline; the listener hears on the main thread.
 */
public final class ImageLoaderHelper {

    public interface ImageLoadListener {
        /** The picture, the listener's own copy. */
        void onImageResult(Bitmap bitmap, int width, int height, String uri);

        void onImageFail(String uri);
    }

    private ImageLoaderHelper() {
    }

    /** Shows a picture of the device (its uri) in the view. */
    public static void loadLocalImage(String uri, ImageFetcher view) {
        if (view != null) {
            view.setImageURI(uri, null, null);
        }
    }

    public static void loadImage(String url, final ImageLoadListener listener) {
        final String uri = url == null ? "" : url;
        ImageRequest request = uri.isEmpty() ? null : ImageRequest.fromUri(Uri.parse(uri));
        if (request == null) {
            listener.onImageFail(uri);
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap == null) {
                    listener.onImageFail(uri);
                    return;
                }
                // The pipeline's bitmap is only lent for this call.
                Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                listener.onImageResult(copy, copy.getWidth(), copy.getHeight(), uri);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                listener.onImageFail(uri);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /** A picture that could not be loaded, for the log. */
    public static void reportImageFail(String uri) {
        Logger.warn("image load failed: " + uri);
    }
}
