/*
 * Static helpers that put the app's drawables, bitmaps or remote images into views, or empty them.
 * Most entry points are alias names that forward to one of four core methods: setImageRes for an
 * ImageView, setImageRes for a View, setBackgroundRes, and releaseImages. A null view makes any of
 * these methods do nothing. loadSecretCover builds its own Fresco controller. loadImage(url, ...)
 * hands the address to an ImageFetcher, which does the loading.
 */
package lib.image.loader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.sys.config.api.ApiImageConstants;

import core.image.loader.fetcher.ImageFetcher;
import core.image.loader.listener.ImageLoaderListener;

/**
 * Shows the app's own images: a drawable resource as a view's image or background, set directly
 * (a Fresco view drops its load for it), and clearing images. A null view is skipped.
 */
public final class ImageLoader2 {

    /**
     * The class has only static members, so the private constructor keeps it from being
     * instantiated.
     */
    private ImageLoader2() {
    }

    /** A private feed's picture, shown blurred. */
    public static void loadSecretCover(@Nullable String fid, ImageSourceType sourceType, @Nullable MicoImageView view) {
        // A missing view or an empty file id returns before any address is built, and the view
        // keeps whatever image it already had.
        if (view == null || fid == null || fid.isEmpty()) {
            return;
        }
        // Passing the current controller as the old one lets Fresco reuse it. The blur is applied
        // as a postprocessor on the decoded image before it is shown.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(ApiImageConstants.buildImageUrl(fid, sourceType)))
                        .setPostprocessor(new BlurPostProcessor(25, view.getContext()))
                        .build())
                .build());
    }

    public static void setImageRes(@Nullable ImageView view, @DrawableRes int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /** A decoded picture in the view. */
    public static void display(@Nullable ImageView view, @Nullable android.graphics.Bitmap bitmap) {
        // A null bitmap leaves the current image in place rather than clearing it; to empty a
        // view, use releaseImages.
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /** A picture for a view that is no ImageView (a button's box): its background. */
    public static void setImageRes(@Nullable View view, @DrawableRes int resId) {
        // instanceof is false for null, so a null view falls to the else-if and is skipped. An
        // ImageView gets its image set, and any other view gets its background set.
        if (view instanceof ImageView) {
            setImageRes((ImageView) view, resId);
        } else if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Each alias takes an ImageView, so the call binds to the ImageView overload of setImageRes at
     * compile time and never reaches the background branch.
     */
    public static void loadImageRes(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void load(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void loadResource(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void loadResImage(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void setImageResource(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void loadImage(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void displayDrawable(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void displayResId(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void displayResImage(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    public static void setDrawable(@Nullable ImageView view, @DrawableRes int resId) {
        setImageRes(view, resId);
    }

    /**
     * This always sets the background, even on an ImageView, whereas setImageRes(View, ...) would
     * set the image of an ImageView.
     */
    public static void setBackgroundRes(@Nullable View view, @DrawableRes int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setBackground(@Nullable View view, @DrawableRes int resId) {
        setBackgroundRes(view, resId);
    }

    /** An image at an address in the view, its load's end told to the listener. */
    public static void loadImage(@Nullable String url, @Nullable ImageFetcher view, @Nullable ImageLoaderListener listener) {
        // The address is forwarded without a check, with null as the middle argument; only the
        // view is tested here.
        if (view != null) {
            view.setImageURI(url, null, listener);
        }
    }

    public static void loadBackground(@Nullable View view, @DrawableRes int resId) {
        setBackgroundRes(view, resId);
    }

    public static void loadBackgroundRes(@Nullable View view, @DrawableRes int resId) {
        setBackgroundRes(view, resId);
    }

    /**
     * Drops the views' images (and a Fresco view's load), so their memory can go.
     */
    public static void releaseImages(@Nullable ImageView... views) {
        // Three cases are skipped: an explicit null array, an empty vararg call such as
        // releaseImages(), and null elements.
        if (views != null) {
            for (ImageView view : views) {
                if (view != null) {
                    // This only detaches the drawable; any bitmap behind it is not recycled here,
                    // which is what recycle is for.
                    view.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * The single view is wrapped into a one-element array, so a null view becomes [null] and is
     * skipped by the element check.
     */
    public static void releaseImage(@Nullable ImageView view) {
        releaseImages(view);
    }

    public static void release(@Nullable ImageView view) {
        releaseImages(view);
    }

    public static void clearImage(@Nullable ImageView view) {
        releaseImages(view);
    }

    public static void clear(@Nullable ImageView view) {
        releaseImages(view);
    }

    /** Frees a bitmap that nothing shows any more. */
    public static void recycle(@Nullable Bitmap bitmap) {
        // The isRecycled check makes a second call on the same bitmap do nothing. The bitmap must
        // not be drawn anywhere after this call.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
