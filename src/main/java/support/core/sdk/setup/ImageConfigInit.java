package support.core.sdk.setup;

import android.content.Context;

import com.facebook.common.logging.FLog;

/**
 * The image settings the rest of the app reads: where images are cached and how much, and how much
 * the image loader logs.
 */
public class ImageConfigInit {

    private static ImageConfig imageConfig;

    public static void init(Context context, ImageConfig config, boolean isDebug) {
        imageConfig = config;
        FLog.setMinimumLoggingLevel(isDebug ? FLog.DEBUG : FLog.WARN);
    }

    public static ImageConfig getImageConfig() {
        return imageConfig;
    }

    public static class ImageConfig {
        public final String cacheDirName;
        public final long maxCacheBytes;

        public ImageConfig(String cacheDirName, long maxCacheBytes) {
            this.cacheDirName = cacheDirName;
            this.maxCacheBytes = maxCacheBytes;
        }
    }
}
