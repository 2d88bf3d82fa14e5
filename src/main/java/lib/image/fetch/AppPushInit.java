package lib.image.fetch;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * Fetches an image as a bitmap (through the image pipeline, after the callback's postprocessor if
 * it gives one) and hands a copy of it to the callback on the main thread.
 */
public final class AppPushInit {

    public interface ImageResultCallback {
        void onImageResult(Bitmap bmp, int w, int h, String url);

        void onImageFail(String url);

        @Nullable
        Postprocessor obtainPostprocessor();
    }

    /** A callback that takes the bitmap alone: no postprocessor, a failure let go. */
    public static class ImageLoadListener implements ImageResultCallback {
        @Override
        public void onImageResult(Bitmap bmp, int w, int h, String url) {
        }

        @Override
        public void onImageFail(String url) {
        }

        @Nullable
        @Override
        public Postprocessor obtainPostprocessor() {
            return null;
        }
    }

    private AppPushInit() {
    }

    public static void loadPostprocessed(final String url, final ImageResultCallback callback) {
        if (url == null || callback == null || !Fresco.hasBeenInitialized()) {
            if (callback != null) {
                callback.onImageFail(url);
            }
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        Postprocessor postprocessor = callback.obtainPostprocessor();
        if (postprocessor != null) {
            request.setPostprocessor(postprocessor);
        }
        Fresco.getImagePipeline().fetchDecodedImage(request.build(), null).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap == null) {
                    callback.onImageFail(url);
                } else {
                    // the pipeline's bitmap lives only as long as this call
                    callback.onImageResult(bitmap.copy(Bitmap.Config.ARGB_8888, false), bitmap.getWidth(), bitmap.getHeight(), url);
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
                callback.onImageFail(url);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
