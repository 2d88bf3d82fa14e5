/*
 * Computes and clears the app's cache directories on background threads, using a volatile flag
 * plus a double check under the class lock so that at most one size calculation and one clearing
 * run at a time. The size is published as a CalculateCacheResult event rather than returned.
 * Clearing deletes every path from getCachePaths and then starts a new size calculation, so
 * listeners receive an updated size after deletion. Toasts mark the start and end of clearing.
 */
package base.sys.utils;

import base.common.utils.FileSizeUtils;

import com.lanvalix.md.dialog.ToastUtils;

import core.common.storage.CacheDirectories;
import core.common.storage.ExtraCacheDirectories;

import res.app.AppStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import libx.android.common.FileOptUtilsKt;

public class ClearCacheService {

    /**
     * Set under the class lock and cleared by the worker thread after it posts its result, so a
     * call made while work is running is ignored, not queued.
     */
    private static volatile boolean calculatingCacheSize = false;
    private static volatile boolean clearingCache = false;

    public static void calculateCacheSize(){
        if (!calculatingCacheSize){
            synchronized (ClearCacheService.class){
                // Re-checked inside the lock because two callers can both pass the outer check;
                // only the first to take the lock starts a thread.
                if (!calculatingCacheSize){
                    calculatingCacheSize = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CalculateCacheResult.send(FileSizeUtils.getTotalSize(getCachePaths()));
                            calculatingCacheSize=false;
                        }
                    }).start();
                }
            }
        }
    }

    public static void clearCache(){
        if (!clearingCache){
            synchronized (ClearCacheService.class){
                if (!clearingCache){
                    clearingCache = true;
                    ToastUtils.showToast(AppStrings.string_clear_cache_doing);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (String path : getCachePaths()) {
                                FileOptUtilsKt.deleteFileOrDir(path);
                            }
                            // Starts its own thread and returns at once, and does nothing if a
                            // calculation is already running.
                            calculateCacheSize();
                            clearingCache=false;
                            ToastUtils.showToast(AppStrings.string_clear_cache_success);
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Builds a new list on each call: seven fixed directories first, then the two extra lists in
     * order.
     */
    private static List<String> getCachePaths(){
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                CacheDirectories.getCacheRootPath(),
                CacheDirectories.getDownloadCachePath(),
                CacheDirectories.getImageCachePath(),
                CacheDirectories.getVideoCachePath(),
                CacheDirectories.getAudioCachePath(),
                CacheDirectories.getTempCachePath(),
                CacheDirectories.getLogCachePath()));
        paths.addAll(ExtraCacheDirectories.getCacheDirPaths());
        paths.addAll(CacheDirectories.getExtraCachePaths());
        return paths;
    }

    /**
     * The constructor is private, so send is the only way to create and post this event, always
     * with an empty tag.
     */
    public static class CalculateCacheResult extends BaseEvent {
        public String sizeOfFileString;

        private CalculateCacheResult(String sizeOfFileString) {
            super("");
            this.sizeOfFileString = sizeOfFileString;
        }

        public static void send(String sizeOfFileString) {
            new CalculateCacheResult(sizeOfFileString).post();
        }
    }
}
