package lib.image.loader;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.io.File;

import base.common.utils.ObjectUtils;
import base.image.fresco.loader.FrescoImage;
import base.image.loader.options.ImageSourceType;

import com.lanvalix.data.user.model.UserInfo;

import core.image.loader.fetcher.ImageFetcher;

/**
 * Loads the app's images into image views through Fresco. A server image is named by its file id,
 * and its use (ImageSourceType) picks the size asked for; an empty id shows the default image.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        show(view, new FrescoImage.Builder(view, fid, sourceType));
    }

    /**
     * An empty id shows defaultResId instead of the default image.
     */
    public static void loadAvatarWithDefault(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view, @DrawableRes int defaultResId) {
        show(view, new FrescoImage.Builder(view, fid, sourceType).setDefaultResId(defaultResId));
    }

    /**
     * Shows an image of the app's own drawables.
     */
    public static void loadImage(@DrawableRes int resId, @Nullable ImageFetcher view) {
        if (ObjectUtils.isNotNull(view)) {
            view.setImageURI("res:///" + resId, null, null);
        }
    }

    /** loadImage of a drawable, with the view first. */
    public static void setImageByResource(@Nullable ImageFetcher view, @DrawableRes int resId) {
        loadImage(resId, view);
    }

    private static void show(@Nullable ImageFetcher view, FrescoImage.Builder builder) {
        FrescoImage image = builder.build();
        if (ObjectUtils.isNotNull(view) && FrescoImage.isValid(image)) {
            view.setImageURI(image.getUri(), null, image.getFrescoImageLoaderListener());
        }
    }

    public static void display(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        loadImage(fid, sourceType, view);
    }

    /** Shows one of the app's drawables in a plain image view. */
    public static void displayImage(@Nullable ImageView view, @DrawableRes int resId) {
        if (ObjectUtils.isNotNull(view)) {
            view.setImageResource(resId);
        }
    }

    public static void displayImage(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        loadImage(fid, sourceType, view);
    }

    public static void load(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        loadImage(fid, sourceType, view);
    }

    /**
     * Loads an image into a drawable that host draws (in a text span): host redraws when it comes.
     */
    public static void load(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher target, @Nullable View host) {
        if (target instanceof Drawable && host != null) {
            ((Drawable) target).setCallback(host);
        }
        loadImage(fid, sourceType, target);
    }

    public static void loadAvatar(@Nullable String fid, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        loadImage(fid, sourceType, view);
    }

    /**
     * A null user shows the default image.
     */
    public static void loadUserAvatar(@Nullable UserInfo user, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        loadImage(ObjectUtils.isNull(user) ? null : user.getAvatar(), sourceType, view);
    }

    public static void loadImage(@Nullable UserInfo user, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        loadUserAvatar(user, sourceType, view);
    }

    public static void loadAvatar(@Nullable UserInfo user, ImageSourceType sourceType, @Nullable ImageFetcher view) {
        loadUserAvatar(user, sourceType, view);
    }

    /**
     * Loads an image file of the device.
     */
    public static void loadLocalImage(@Nullable ImageFetcher view, @Nullable String path) {
        if (ObjectUtils.isNotNull(view) && ObjectUtils.isNotEmpty(path)) {
            view.setImageURI(Uri.fromFile(new File(path)).toString(), null, null);
        }
    }

    public static void loadImage(@Nullable String path, @Nullable ImageFetcher view) {
        loadLocalImage(view, path);
    }
}
