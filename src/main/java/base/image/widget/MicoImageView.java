/*
 * A Fresco SimpleDraweeView that holds back each image load until it knows its own size, then
 * requests the image resized to that size. An anonymous FrescoWrapper created in init() sends
 * controller and hierarchy access back to this view. The shared mBuilder carries the display
 * options, including the ImageOptions whose width and height resizeImage overwrites. setImageURI
 * stores the URI and listener and loads at once only when both dimensions are positive; otherwise
 * onSizeChanged does the load. Every later size change reloads with the last stored URI and
 * listener.
 */
package base.image.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import core.image.loader.fetcher.FrescoWrapper;
import core.image.loader.fetcher.ImageFetcher;
import core.image.loader.listener.ImageLoaderListener;
import core.image.loader.options.DisplayOptions;
import core.image.loader.options.ImageOptions;

public class MicoImageView extends SimpleDraweeView implements ImageFetcher {

    private String uri;
    private FrescoWrapper frescoWrapper;
    /**
     * The context-only and attribute constructors get this from inflateHierarchy while super()
     * runs; the field has no initializer, so that value is not overwritten afterwards.
     */
    protected DisplayOptions.DisplayOptionsBuilder mBuilder;
    /**
     * Size from the last onSizeChanged; zero until the first layout, which is what holds back
     * loading.
     */
    private int width;
    private int height;
    private ImageLoaderListener onImageLoaderListener;

    public MicoImageView(Context context) {
        super(context);
        init();
    }

    public MicoImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        // Builds mBuilder directly from the view's resources, because this constructor does not
        // set it through inflateHierarchy.
        mBuilder = new DisplayOptions.DisplayOptionsBuilder(new GenericDraweeHierarchyBuilder(context.getResources()));
        init();
    }

    public MicoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Created only after super() returns, so it is still null while the superclass constructor
        // runs.
        frescoWrapper = new FrescoWrapper() {

            @Override
            protected View getView() {
                return MicoImageView.this;
            }

            @Override
            protected void setController(DraweeController controller) {
                MicoImageView.this.setController(controller);
            }

            @Override
            protected void setHierarchy(GenericDraweeHierarchy hierarchy) {
                MicoImageView.this.setHierarchy(hierarchy);
            }

            @Override
            protected DraweeController getController() {
                return MicoImageView.this.getController();
            }

            @Override
            protected GenericDraweeHierarchy getHierarchy() {
                return MicoImageView.this.getHierarchy();
            }
        };
    }

    public void setImageURI(String uri, ImageLoaderListener listener) {
        setImageURI(uri, null, listener);
    }

    @Override
    public void setImageURI(String uri, DisplayOptions options, ImageLoaderListener listener) {
        if (options != null) {
            // Non-null options are written into the shared builder and stay for later loads,
            // including reloads on resize; null keeps the earlier options.
            mBuilder.setDisplayOptions(options);
        }
        this.uri = uri;
        // Example: when called before layout, width is 0, so only the uri and listener are stored
        // and the request waits for onSizeChanged.
        if (width > 0 && height > 0) {
            onImageLoaderListener = listener;
            resizeImage();
            frescoWrapper.setImageURI(uri, mBuilder.getDisplayOptions(), listener);
        } else {
            // Both paths store the listener; every later reload on resize reuses the last one
            // stored.
            onImageLoaderListener = listener;
        }
    }

    @Override
    public void setImageURI(String uri) {
        // With a null second argument this resolves to the ImageLoaderListener overload, which is
        // more specific than Object, so the load runs with no listener.
        setImageURI(uri, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Each change to a positive size issues a new request for the stored URI; going from
        // 100x100 to 200x200 loads the image again at 200x200.
        if (uri != null && w > 0 && h > 0) {
            resizeImage();
            frescoWrapper.setImageURI(uri, mBuilder.getDisplayOptions(), onImageLoaderListener);
        }
    }

    private void resizeImage() {
        ImageOptions options = mBuilder.getImageOptions();
        // The first call creates ImageOptions and stores it in mBuilder; later calls change that
        // same object in place.
        if (options == null) {
            ImageOptions.ImageOptionsBuilder builder = new ImageOptions.ImageOptionsBuilder();
            builder.setWidth(width);
            builder.setHeight(height);
            options = builder.build();
            mBuilder.setImageOptions(options);
        } else {
            options.setWidth(width);
            options.setHeight(height);
        }
    }


    @Override
    protected void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyInflater.inflateBuilder(context, attrs);
        // Aspect ratio and hierarchy come from the XML attributes, and mBuilder wraps the same
        // builder so display options start from those attributes.
        setAspectRatio(builder.getDesiredAspectRatio());
        setHierarchy(builder.build());
        mBuilder = new DisplayOptions.DisplayOptionsBuilder(builder);
    }

    public DisplayOptions.DisplayOptionsBuilder display() {
        // Returns the live builder, so changes made through it affect the next load, not the image
        // already shown.
        return mBuilder;
    }

    public void setFadeDuration(int duration) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // Does nothing while no hierarchy exists; setRoundParams follows the same rule.
        if (ObjectUtils.isNotNull(hierarchy)) {
            hierarchy.setFadeDuration(duration);
        }
    }

    public void setRoundParams(RoundingParams params) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        if (ObjectUtils.isNotNull(hierarchy)) {
            hierarchy.setRoundingParams(params);
        }
    }
}
