package base.sys.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import support.core.sdk.setup.ImageConfigInit;

/**
 * The app's build-time settings: the image cache, and the page type from the manifest's meta-data.
 */
public class AppConfigs {

    private static final ImageConfigInit.ImageConfig IMAGE_CONFIG =
            new ImageConfigInit.ImageConfig("image_cache", 100L * 1024 * 1024);

    public static ImageConfigInit.ImageConfig getImageConfig() {
        return IMAGE_CONFIG;
    }

    public static ImagePipelineConfig getImageLoaderConfig() {
        Context context = AppInfoUtils.getAppContext();
        DiskCacheConfig diskCache = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getCacheDir())
                .setBaseDirectoryName(IMAGE_CONFIG.cacheDirName)
                .setMaxCacheSize(IMAGE_CONFIG.maxCacheBytes)
                .build();
        return ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(diskCache)
                .setDownsampleEnabled(true)
                .build();
    }

    /**
     * The PAGE_TYPE manifest meta-data; 0 when it is absent.
     */
    public static int getPageType() {
        try {
            Context context = AppInfoUtils.getAppContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("PAGE_TYPE", 0);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * The WeChat app id (res/values wechat_app_id); empty while none is configured.
     */
    public static String getWxAppId() {
        return AppInfoUtils.getAppContext().getString(com.zalmerio.android.R.string.wechat_app_id);
    }

    /**
     * The PAY_CODE manifest meta-data, the app's code for its payments; 0 when it is absent.
     */
    public static int getPayCode() {
        try {
            Context context = AppInfoUtils.getAppContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("PAY_CODE", 0);
        } catch (Throwable e) {
            return 0;
        }
    }
}
