/*
 * Holds the parameters for one image load: a primary URI, a fallback URI resolved from a drawable
 * resource id, display options, the fetcher that shows the image, and a load listener. Instances
 * come only from Builder. Its constructors set the fetcher, the URI and the default fallback, its
 * setters adjust the rest, and build() copies everything into final fields. getUri falls back to
 * the default URI when the primary one is empty, and isValid relies on that fallback.
 */
package base.image.fresco.loader;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.sys.app.AppInfoUtils;
import base.sys.config.api.ApiImageConstants;

import core.image.loader.ImageLog;
import core.image.loader.fetcher.ImageFetcher;
import core.image.loader.listener.DefaultImageLoaderListener;
import core.image.loader.listener.ImageLoaderListener;
import core.image.loader.options.DisplayOptions;
import core.image.resource.ImageResolver;

import res.image.DrawableRes2;

import java.io.Serializable;

/**
 * A Bean that store an image parameter.
 */
public class FrescoImage implements Serializable {

    private final String uri;
    private final String defaultUri;
    private final DisplayOptions.DisplayOptionsBuilder displayOptionsBuilder;
    private final ImageFetcher imageFetcher;
    private final ImageLoaderListener frescoImageLoaderListener;

    /**
     * Valid means a non-null image, a non-null fetcher and a non-empty URI after fallback, so an
     * empty primary URI fails only when the resolved default URI is also empty.
     */
    public static boolean isValid(FrescoImage image) {
        return ObjectUtils.isNotNull(image) && ObjectUtils.isNotNull(image.imageFetcher) && ObjectUtils.isNotEmpty(image.getUri());
    }

    public DisplayOptions.DisplayOptionsBuilder getDisplayOptionsBuilder() {
        return this.displayOptionsBuilder;
    }

    public ImageLoaderListener getFrescoImageLoaderListener() {
        return this.frescoImageLoaderListener;
    }

    public ImageFetcher getImageFetcher() {
        return this.imageFetcher;
    }

    /**
     * A null or empty uri yields defaultUri instead.
     */
    public String getUri() {
        return ObjectUtils.isNotEmpty(this.uri) ? this.uri : this.defaultUri;
    }

    @Override
    public String toString() {
        return "FrescoImage{uri='" + uri + '\'' + ", defaultUri='" + defaultUri + '\'' + ", displayOptionsBuilder=" + displayOptionsBuilder
                + ", imageFetcher=" + imageFetcher + ", frescoImageLoaderListener=" + frescoImageLoaderListener + '}';
    }

    private FrescoImage(Builder builder) {
        this.uri = builder.uri;
        this.defaultUri = builder.defaultUri;
        this.displayOptionsBuilder = builder.displayOptionsBuilder;
        this.imageFetcher = builder.imageFetcher;
        this.frescoImageLoaderListener = builder.frescoImageLoaderListener;
    }

    /**
     * Mutable collector whose defaultResId and defaultUri are kept in step by the constructor and
     * setDefaultResId; nothing is validated until build().
     */
    public static class Builder {
        private String uri;
        private String defaultUri;
        private int defaultResId;
        private DisplayOptions.DisplayOptionsBuilder displayOptionsBuilder;
        private ImageFetcher imageFetcher;
        /**
         * Starts as a DefaultImageLoaderListener, so a built image has a listener even if neither
         * setImageLoaderListener nor setRetryUri is called.
         */
        private ImageLoaderListener frescoImageLoaderListener = new DefaultImageLoaderListener();

        /**
         * 根据标志位获取默认图
         *
         * @param defaultResId 标志位
         * @return 根据标志位生成对应的默认图Uri
         */
        private static String resolveDefaultUri(int defaultResId) {
            // An invalid resource id is replaced by the transparent default background before it
            // is resolved against the application context.
            return ImageResolver.resolve(ObjectUtils.isInvalidResId(defaultResId) ? DrawableRes2.bg_img_default_trans : defaultResId,
                    AppInfoUtils.getAppContext());
        }

        /**
         * 构建Fresco图片参数存储的Bean
         *
         * @return 实例化后的Bean
         */
        public FrescoImage build() {
            // A missing URI only triggers a warning and is never rejected; builders using the
            // guardian avatar default skip the warning. The image still builds and then shows
            // defaultUri.
            if (ObjectUtils.isEmpty(this.uri) && this.defaultResId != DrawableRes2.ic_avatar_guardian_default) {
                ImageLog.warn("FrescoImage Builder uri is null");
            }

            return new FrescoImage(this);
        }

        /**
         * 设置默认显示图片
         *
         * @param defaultResId 存放在R文件中的资源ID号
         * @return 参数生产器
         */
        public Builder setDefaultResId(int defaultResId) {
            this.defaultResId = defaultResId;
            // Recomputes the fallback URI so it always matches the resource id just set.
            this.defaultUri = resolveDefaultUri(defaultResId);
            return this;
        }

        public Builder(ImageFetcher imageFetcher, String imageUri, ImageSourceType sourceType) {
            // Turns the given image URI and source type into a full URL through ApiImageConstants,
            // then continues in the two-argument constructor.
            this(imageFetcher, ApiImageConstants.buildImageUrl(imageUri, sourceType));
        }

        public Builder(ImageFetcher imageFetcher, String uri) {
            // Every builder starts with the transparent default and its resolved URI, so
            // defaultUri is filled even if setDefaultResId is never called.
            this.defaultResId = DrawableRes2.bg_img_default_trans;
            this.imageFetcher = imageFetcher;
            this.uri = uri;
            this.defaultUri = resolveDefaultUri(this.defaultResId);
        }

        /**
         * 设置显示配置参数生产者
         *
         * @param displayOptionsBuilder 显示配置参数生产者
         * @return 参数生产器
         */
        public Builder setDisplayOptionsBuilder(DisplayOptions.DisplayOptionsBuilder displayOptionsBuilder) {
            this.displayOptionsBuilder = displayOptionsBuilder;
            return this;
        }

        /**
         * 设置加载图片的监听事件
         *
         * @param listener 监听事件
         * @return 参数生产器
         */
        public Builder setImageLoaderListener(ImageLoaderListener listener) {
            this.frescoImageLoaderListener = listener;
            return this;
        }

        /**
         * 设置重试时的URI
         *
         * @param uri 要重试的链接
         * @param listener 加载监听事件
         * @return 参数生产器
         */
        public Builder setRetryUri(String uri, ImageLoaderListener listener) {
            ImageLog.debug("setRetryUri:" + uri);
            // Replaces both the URI and the listener in one call, while setImageLoaderListener
            // leaves the URI alone.
            this.uri = uri;
            this.frescoImageLoaderListener = listener;
            return this;
        }
    }
}
