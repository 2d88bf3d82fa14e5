/*
 * Feeds this app's settings to BaseApplication's startup hooks and builds the Dagger component
 * that screens fetch through the static accessors. The component field is set only inside
 * initAppComponents, so every accessor returns null until that hook has run. The other overrides
 * return fixed values: the server config item, the screens that may host floating windows, the
 * dialog theme and the startup config.
 */
package com.zalmerio.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.lanvalix.BaseApplication;
import com.zalmerio.android.injection.component.ApplicationComponent;
import com.zalmerio.android.injection.component.DaggerApplicationComponent;
import com.zalmerio.android.injection.module.ApplicationModule;

import java.util.Arrays;
import java.util.List;

import base.sys.app.AppInfoUtils;
import base.sys.app.AppPackageUtils;
import base.sys.config.api.ConfigItem;
import support.core.config.DialogConfig;
import support.core.config.StartupConfig;

/**
 * The app: BaseApplication's startup with this app's settings, and the injection component.
 */
public class LiveApplication extends BaseApplication {
    private ApplicationComponent applicationComponent;

    /**
     * The cast holds only while the manifest names this class as the application; otherwise it
     * throws ClassCastException.
     */
    public static LiveApplication get(Context context) {
        return (LiveApplication) context.getApplicationContext();
    }

    /**
     * Same result as get.
     */
    public static LiveApplication from(Context context) {
        return get(context);
    }

    public static Context getAppContext(Context context) {
        return context.getApplicationContext();
    }

    @Override
    protected void initAppComponents() {
        AppInfoUtils.init(this);
        // Debug mode comes from the installed package's debuggable flag at run time.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppPackageUtils.INSTANCE.initAppPack(debug, true, 0);
        // The module gets this application instance, which is what the component can inject as the
        // app object.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * This accessor, appComponent and getApplicationComponent all return the same instance.
     */
    public ApplicationComponent getAppComponent() {
        return applicationComponent;
    }

    public ApplicationComponent appComponent() {
        return applicationComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    protected ConfigItem getServerConfig() {
        return new ConfigItem(this);
    }

    /** The screens the live room's and the call's floating windows may show over. */
    @Override
    protected List<String> getFloatViewClasses() {
        // These are matched as full class names in strings, so renaming or moving either activity
        // breaks the match without any compile error.
        return Arrays.asList("com.zalmerio.android.ui.main.MainActivity",
                "com.zalmerio.android.ui.main.KittyMainActivity");
    }

    @Override
    protected DialogConfig getDialogConfig() {
        // Dialogs take the app's main theme.
        return new DialogConfig(R.style.AppTheme, true);
    }

    /** No pay icons: the pay screens keep their layouts' own. */
    @Override
    protected StartupConfig getStartupConfig() {
        return new StartupConfig(null);
    }
}
