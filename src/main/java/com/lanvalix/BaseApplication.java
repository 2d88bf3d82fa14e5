/*
 * Sets up shared app services each time a process starts, and leaves app-specific pieces to five
 * abstract hooks. onCreate runs in a fixed order: WebView data directory, subclass components,
 * activity lifecycle listener, event bus, logging, toasts and store service, then config in the
 * main process only. A process whose name ends with ":push" only hands its context to PushManager
 * and stops there. Every other process goes on to native loading, image, dialog, startup and
 * live-service setup. Socket connection, FCM, push, log upload and auth start only in the main
 * process. The base context is wrapped for language when attached, and the locale is reapplied on
 * configuration changes.
 */
package com.lanvalix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import base.auth.utils.AuthUtils;
import base.syncbox.packet.SyncboxDelegateImpl;
import base.sys.app.AppConfigs;
import base.sys.app.AppPackageUtils;
import base.sys.config.api.ConfigItem;
import base.sys.config.api.ConfigManager;
import base.sys.config.api.ServerConfig;
import base.sys.fcm.FcmInit;
import base.sys.log.upload.UpLoadLogService;
import base.sys.notify.manager.NotifyManager;
import base.sys.utils.EventCenter;
import base.sys.utils.LanguageUtils;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;
import com.live.floatview.manager.FloatViewManager;
import com.live.service.sdk.LiveServiceInit;
import com.live.service.starter.LiveServiceStarter;
import com.lanvalix.av.ui.AvLiveGuard;
import base.app.AppEventBus;
import com.lanvalix.md.dialog.DialogManager;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.model.api.StoreService;

import support.base.push.AppPushInit;
import core.app.config.AppConfig;
import support.core.config.DialogConfig;
import support.core.config.StartupConfig;
import support.core.init.AppInitializer;
import core.common.log.AppLog;
import support.core.sdk.WebViewSettings;
import support.core.sdk.setup.ImageConfigInit;
import support.core.sdk.setup.ImageLoaderInit;
import support.core.sdk.tracker.ActivityStartTracker;
import support.core.sdk.tracker.ActivityTracker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import libx.android.common.DeviceStatKt;
import libx.android.common.log.LibxLogConfig;
import libx.android.common.log.LibxLogServiceKt;

import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.sdk.push.PushManager;
import ixdevik.micosocket.sdk.store.NioServer;

public abstract class BaseApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by LanguageUtils before the application attaches it, so
        // resources resolved through this application follow the locale LanguageUtils chooses.
        super.attachBaseContext(LanguageUtils.wrapContext(base, "Application attachBaseContext"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The locale is reapplied after super has handled the change, because a system
        // configuration change can bring a different locale with it.
        LanguageUtils.applyLocale(this, "Application onConfigurationChanged");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before anything else here, because WebView.setDataDirectorySuffix only takes
        // effect if it is called before this process first loads a WebView.
        initWebViewDataDirectory(this);
        // The subclass hook runs before any service set up below, including the lifecycle listener
        // and event bus.
        initAppComponents();
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        AppEventBus.init();
        // Libx console logging is on only in debug builds.
        LibxLogServiceKt.setLibxLogConfig(new LibxLogConfig.Builder().setIsConsole(AppPackageUtils.INSTANCE.isDebug()).builder());
        ToastUtils.init();
        StoreService.INSTANCE.startCommonStoreService();
        // Only the main process builds ConfigManager from the subclass's server config item.
        if (DeviceStatKt.isMainProcess(this)) {
            ConfigManager.init(getServerConfig(), AppPackageUtils.INSTANCE.isDebug());
        }
        // The push process returns here, so nothing below runs in it. The lifecycle listener and
        // the other services above are still registered there.
        if (isPushProcess()) {
            PushManager.getInstance().setContext(this);
            return;
        } else {
            // The system loader is wrapped so that a native library that fails to load is logged
            // and reported as false, instead of throwing into the code that asked for it.
            NativeLoader.init(new SystemDelegate() {
                @Override
                public boolean loadLibrary(String libraryName, int loadFlags) {
                    try {
                        return super.loadLibrary(libraryName, loadFlags);
                    } catch (Throwable throwable) {
                        AppLog.e("SystemDelegate failed:" + libraryName + ",flags:" + loadFlags, throwable);
                        return false;
                    }
                }
            });
            AppLog.d("SoLoader NativeLoader.init");
        }

        // Facebook SDK debug output and app-event logging are enabled only in debug builds.
        if (AppPackageUtils.INSTANCE.isDebug()) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }

        ImageLoaderInit.init(this, AppConfigs.getImageLoaderConfig(), new WebViewSettings());
        ImageConfigInit.init(this, AppConfigs.getImageConfig(), AppPackageUtils.INSTANCE.isDebug());
        AppInitializer.init(this);
        AppInitializer.initDelayed(this);
        AppBootstrap.init();
        LanguageUtils.resetConfiguration();
        DialogManager.init(getDialogConfig());
        AppConfig.init(getStartupConfig());
        // The same list of class names goes to both FloatViewManager and AvLiveGuard.AvUiInit.
        FloatViewManager.init(getFloatViewClasses());
        AvLiveGuard.AvUiInit.init(getFloatViewClasses());
        LiveServiceStarter.start();
        EventCenter.INSTANCE.register();

        disableHiddenApiWarning();
        LiveServiceInit.init(this);

        // These services need the socket and push setup, which exists only in the main process.
        if (DeviceStatKt.isMainProcess(this)) {
            PushManager.getInstance().setContext(this);
            FcmInit.init();
            // The NioServer takes ServerConfig.host and ServerConfig.port as they stand at this
            // moment.
            ConnectionsManager.getInstance().init(SyncboxDelegateImpl.INSTANCE, AppPackageUtils.INSTANCE.isDebug(), new NioServer(ServerConfig.host, ServerConfig.port));
            AppPushInit.init(this);

            UpLoadLogService.INSTANCE.init();
            UpLoadLogService.writeAppAndOsInfoToLog(null, true);
            AuthUtils.init(this);
            LiveServiceInit.start();
        }

    }

    /**
     * Init webview data directory
     *
     * @param context
     */
    private static void initWebViewDataDirectory(@NonNull Context context) {
        // This applies from Android 9 (P) up, where processes of one app may not share a WebView
        // data directory. Any process whose name differs from the package name gets its process
        // name as its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = Application.getProcessName();
                Log.d("Webview", "initializeWebviewDataDirectoryWithAndroidP:" + processName);
                String packageName = context.getPackageName();
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Throwable e) {
                Log.e("Webview", "initializeWebviewDataDirectoryWithAndroidP", e);
            }
        }
    }

    /**
     * On Android 9 and up, this gets the current ActivityThread by reflection and sets its
     * mHiddenApiWarningShown field to true. Any failure is only logged.
     */
    private static void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class<?> clazz = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
                currentActivityThread.setAccessible(true);
                Object activityThread = currentActivityThread.invoke(null);
                Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Throwable throwable) {
                AppLog.e(throwable);
            }
        }
    }

    /**
     * Pre init
     */
    protected abstract void initAppComponents();

    /**
     * This config item is used only in the main process, by ConfigManager.init.
     */
    protected abstract ConfigItem getServerConfig();

    /**
     * These class names are passed to both FloatViewManager.init and AvLiveGuard.AvUiInit.init.
     */
    protected abstract List<String> getFloatViewClasses();

    /**
     * This config is passed to DialogManager.init during onCreate in every process except the push
     * process.
     */
    protected abstract DialogConfig getDialogConfig();

    /**
     * This config is passed to AppConfig.init during onCreate in every process except the push
     * process.
     */
    protected abstract StartupConfig getStartupConfig();

    /**
     * A null, empty or all-blank process name gives false. Otherwise the trimmed name must end
     * with ":push", so "app:push " counts as the push process.
     */
    private boolean isPushProcess() {
        String processName = DeviceStatKt.getCurrentProcessName();
        if (TextUtils.isEmpty(processName)) return false;
        String name = processName.trim();
        if (TextUtils.isEmpty(name)) return false;
        return name.endsWith(":push");
    }

    public int selectFirst(int first, int second) {
        return first;
    }

    /**
     * This listener is registered in every process. Starts go to ActivityStartTracker, resumes and
     * pauses to ActivityTracker, and resume, stop and destroy to NotifyManager.
     */
    public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


        }

        @Override
        public void onActivityStarted(Activity activity) {
            ActivityStartTracker.start();

        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityTracker.resume(activity);
            NotifyManager.resume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityTracker.pause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            NotifyManager.stop(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            NotifyManager.destroy(activity);
        }
    }
}
