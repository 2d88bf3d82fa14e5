/*
 * Static loaders for an ImageFetcher. Every address-based method forwards to loadImage(url, view),
 * which wraps the address in a FrescoImage and gives the view that image's uri and listener. The
 * three-argument methods, and loadFid with two, delegate to ImageLoader.loadImage with an
 * ImageSourceType instead.
 */
package lib.image.loader;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.image.fresco.loader.FrescoImage;
import base.image.loader.options.ImageSourceType;

import core.image.loader.fetcher.ImageFetcher;

/**
 * Loads images by their full address (an empty address shows the default image), or by file id
 * and use as ImageLoader does.
 */
public final class ImageLoader3 {

    /**
     * The class has only static members, so it cannot be instantiated.
     */
    private ImageLoader3() {
    }

    public static void loadImage(@Nullable String url, @Nullable ImageFetcher view) {
        // The FrescoImage is built before the view is checked, so it is created even when the view
        // is null.
        FrescoImage image = new FrescoImage.Builder(view, url).build();
        if (ObjectUtils.isNotNull(view) && FrescoImage.isValid(image)) {
            // The view receives the built image's uri and listener, not the raw url string, so
            // anything the builder derives from the address is what actually loads.
            view.setImageURI(image.getUri(), null, image.getFrescoImageLoaderListener());
        }
    }

    public static void displayImage(@Nullable String url, @Nullable ImageFetcher view) {
        loadImage(url, view);
    }

    public static void load(@Nullable String url, @Nullable ImageFetcher view) {
        loadImage(url, view);
    }

    public static void loadUrl(@Nullable String url, @Nullable ImageFetcher view) {
        loadImage(url, view);
    }

    public static void loadCover(@Nullable String url, @Nullable ImageFetcher view) {
        loadImage(url, view);
    }

    /**
     * This shares its name with loadCover(url, view), but with three arguments the string is taken
     * as a file id and resolved through ImageLoader.
     */
    public static void loadCover(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        ImageLoader.loadImage(fid, sourceType, view);
    }

    public static void display(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        ImageLoader.loadImage(fid, sourceType, view);
    }

    public static void loadAvatar(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        ImageLoader.loadImage(fid, sourceType, view);
    }

    /** The image of a file id, whole. */
    public static void loadFid(@Nullable String fid, @Nullable ImageFetcher view) {
        // With two arguments the source type is fixed to ORIGIN_IMAGE; the three-argument overload
        // below lets the caller choose it.
        ImageLoader.loadImage(fid, ImageSourceType.ORIGIN_IMAGE, view);
    }

    public static void loadFid(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        ImageLoader.loadImage(fid, sourceType, view);
    }

    public static void loadFidWithType(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        ImageLoader.loadImage(fid, sourceType, view);
    }
}
