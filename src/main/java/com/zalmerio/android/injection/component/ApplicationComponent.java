package com.zalmerio.android.injection.component;

import android.content.Context;

import com.squareup.otto.Bus;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.injection.module.ApplicationModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide objects; the activity, service and receiver components depend on it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Context context();

    DataManager dataManager();

    AccountDataManager accountDataManager();

    /** The old screens' event bus (the live rooms post and hear on it). */
    Bus eventBus();
}
