/*
 * Builds image loads with a small fluent Request and hands them to Glide through one shared
 * RequestManager tied to the application context. Request only stores settings in fields. Those
 * settings become a Glide builder only when into is called, on either the drawable or the bitmap
 * pipeline. The manager's lifecycle only ever reports start, so loads are not paused or cancelled
 * along with a screen; a view's load is stopped only by clear.
 */
package com.zalmerio.android.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.zalmerio.android.base.image.glide.GlideConfig;

import java.util.Collections;
import java.util.Set;

/**
 * The old screens' image loader: ImageLoader.with(context).load(address).placeholder(...)
 * .into(view), carried out by Glide's application-wide request manager (Glide.with would pick a
 * screen's support-library fragment, which this AndroidX app has not); getInstance().clear(view)
 * cancels a view's request.
 */
public class ImageLoader {
    /**
     * This instance exists only to reach clear; loads start from the static with methods.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Created lazily on the first load and shared by every Request afterwards.
     */
    private static RequestManager requestManager;

    /**
     * Synchronized, so two threads making their first load at the same moment cannot build two
     * managers.
     */
    private static synchronized RequestManager requests(Context context) {
        if (requestManager == null) {
            // Every listener is started as soon as it is added, and nothing here ever calls stop
            // or destroy. The manager therefore runs requests immediately and never pauses them.
            Lifecycle lifecycle = new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }
            };
            // The application context keeps the manager from holding any screen. The empty
            // descendant set means no child managers follow it.
            requestManager = new RequestManager(context.getApplicationContext(), lifecycle, new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            });
        }
        return requestManager;
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static Request with(Context context) {
        // Each call gives a fresh Request, so settings never carry over between loads.
        return new Request(context.getApplicationContext());
    }

    /** A fragment's load, through its screen's context. */
    public static Request with(androidx.fragment.app.Fragment fragment) {
        // requireContext throws if the fragment is not attached, so this must be called while it
        // is.
        return with(fragment.requireContext());
    }

    /** Cancels the view's pending load and frees what it showed. */
    public void clear(View view) {
        if (view != null) {
            // Glide.clear finds the request stored on the view, so it also cancels loads started
            // through the shared manager.
            Glide.clear(view);
        }
    }

    /** One image request, built up and then started by into. */
    public static class Request {
        private final Context context;
        /**
         * Whatever Glide can load; it is passed to Glide unchanged.
         */
        private Object model;
        /**
         * 0 means no placeholder, since 0 is never a valid resource id.
         */
        private int placeholder;
        /**
         * A null priority or a null disk policy leaves Glide's own default in place.
         */
        private GlideConfig.Priority priority;
        private GlideConfig.DiskCachePolicy diskCache;
        private boolean dontAnimate;
        private boolean centerCrop;
        private boolean crossFade;
        private boolean asBitmap;
        private Key signature;

        Request(Context context) {
            this.context = context;
        }

        public Request load(Object model) {
            this.model = model;
            return this;
        }

        public Request placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Request priority(GlideConfig.Priority priority) {
            this.priority = priority;
            return this;
        }

        public Request diskCache(GlideConfig.DiskCachePolicy policy) {
            this.diskCache = policy;
            return this;
        }

        public Request dontAnimate() {
            this.dontAnimate = true;
            return this;
        }

        /** The usual avatar load: the default avatar until the image comes, no fade. */
        public Request applyDefaults() {
            // Sets both the placeholder and no-animation, so calling placeholder afterwards
            // replaces only the image.
            return placeholder(com.zalmerio.android.R.drawable.profile_avatar_default).dontAnimate();
        }

        /** A live's cover: cropped to fill, no fade. */
        public Request withCoverOptions() {
            return centerCrop().dontAnimate();
        }

        /** A plain image: no fade. */
        public Request withDefaultOptions() {
            return dontAnimate();
        }

        public Request noAnimation() {
            return dontAnimate();
        }

        public Request centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public Request crossFade() {
            this.crossFade = true;
            return this;
        }

        /** A key that changes when the image behind the same address does, so the cache reloads it. */
        public Request signature(Key signature) {
            this.signature = signature;
            return this;
        }

        public Request asBitmap() {
            this.asBitmap = true;
            return this;
        }

        public void into(ImageView view) {
            if (view == null) {
                return;
            }
            // A null view skips the load entirely; otherwise asBitmap picks the pipeline.
            if (asBitmap) {
                bitmapRequest().into(view);
            } else {
                drawableRequest().into(view);
            }
        }

        /**
         * A target load always uses the bitmap pipeline, whatever asBitmap says.
         */
        public void into(Target<Bitmap> target) {
            bitmapRequest().into(target);
        }

        private DrawableRequestBuilder<Object> drawableRequest() {
            // Each option is applied only if it was set, so unset ones keep the manager's
            // defaults.
            DrawableRequestBuilder<Object> request = requests(context).load(model);
            if (placeholder != 0) {
                request = request.placeholder(placeholder);
            }
            if (signature != null) {
                request = request.signature(signature);
            }
            if (priority != null) {
                // Priority is mapped by constant name, so GlideConfig.Priority's names must match
                // Glide's exactly. Otherwise valueOf throws IllegalArgumentException when the load
                // starts.
                request = request.priority(com.bumptech.glide.Priority.valueOf(priority.name()));
            }
            if (diskCache != null) {
                // The same name mapping applies to DiskCacheStrategy, with the same exception for
                // a name Glide lacks.
                request = request.diskCacheStrategy(DiskCacheStrategy.valueOf(diskCache.name()));
            }
            if (centerCrop) {
                request = request.centerCrop();
            }
            // When both are set, dontAnimate wins over crossFade.
            if (dontAnimate) {
                request = request.dontAnimate();
            } else if (crossFade) {
                request = request.crossFade();
            }
            return request;
        }

        private BitmapRequestBuilder<Object, Bitmap> bitmapRequest() {
            // asBitmap switches to the bitmap pipeline. The options after it are applied in the
            // same order as drawableRequest's.
            BitmapRequestBuilder<Object, Bitmap> request = requests(context).load(model).asBitmap();
            if (placeholder != 0) {
                request = request.placeholder(placeholder);
            }
            if (signature != null) {
                request = request.signature(signature);
            }
            if (priority != null) {
                request = request.priority(com.bumptech.glide.Priority.valueOf(priority.name()));
            }
            if (diskCache != null) {
                request = request.diskCacheStrategy(DiskCacheStrategy.valueOf(diskCache.name()));
            }
            if (centerCrop) {
                request = request.centerCrop();
            }
            if (dontAnimate) {
                request = request.dontAnimate();
            }
            return request;
        }
    }
}
