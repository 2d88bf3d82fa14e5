package com.zalmerio.android.injection.module;

import android.app.Application;
import android.content.Context;

import com.squareup.otto.Bus;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    AccountDataManager provideAccountDataManager(DataManager dataManager) {
        return dataManager.getAccountDataManager();
    }

    @Provides
    @Singleton
    Bus provideEventBus() {
        return new Bus();
    }
}
