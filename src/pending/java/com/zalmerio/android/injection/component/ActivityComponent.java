package com.zalmerio.android.injection.component;

import com.zalmerio.android.injection.PerActivity;
import com.zalmerio.android.injection.module.ActivityModule;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.launcher.StarVedioActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(LauncherActivity activity);

    void inject(StarVedioActivity activity);
}
