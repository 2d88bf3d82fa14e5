package com.zalmerio.android.injection.component;

import com.zalmerio.android.injection.PerService;
import com.zalmerio.android.service.CustomFirebaseInstanceIDService;
import com.zalmerio.android.service.CustomFirebaseMessagingService;
import com.zalmerio.android.service.NotificationSyncService;
import com.zalmerio.android.service.UpdateVersionService;
import com.zalmerio.android.service.UploadAvatarService;
import com.zalmerio.android.injection.module.ServiceModule;

import dagger.Component;

/**
 * The services' injection, built as AppComponent.builder().serviceModule(..).applicationComponent(..);
 * each service that injects itself has its inject method here once it compiles.
 */
@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface AppComponent {
    static Builder builder() {
        return DaggerAppComponent.builder();
    }

    @Component.Builder
    interface Builder {
        Builder serviceModule(ServiceModule module);

        Builder applicationComponent(ApplicationComponent component);

        AppComponent build();
    }

    void inject(NotificationSyncService service);

    void inject(CustomFirebaseMessagingService service);

    void inject(CustomFirebaseInstanceIDService service);

    void inject(UpdateVersionService service);

    void inject(UploadAvatarService service);
}
