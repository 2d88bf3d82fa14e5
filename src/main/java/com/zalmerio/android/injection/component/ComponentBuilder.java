package com.zalmerio.android.injection.component;

import com.zalmerio.android.injection.PerReceiver;
import com.zalmerio.android.injection.module.ReceiverModule;
import com.zalmerio.android.receiver.FirebaseMessageReceiver;
import com.zalmerio.android.receiver.JPushNotificationReceiver;

import dagger.Component;

/**
 * The receivers' injection, built as ComponentBuilder.builder().receiverModule(..).appComponent(..);
 * each receiver that injects itself has its inject method here once it compiles.
 */
@PerReceiver
@Component(dependencies = ApplicationComponent.class, modules = ReceiverModule.class)
public interface ComponentBuilder {
    static Builder builder() {
        return DaggerComponentBuilder.builder();
    }

    @Component.Builder
    interface Builder {
        Builder receiverModule(ReceiverModule module);

        Builder appComponent(ApplicationComponent component);

        ComponentBuilder build();
    }

    void inject(FirebaseMessageReceiver receiver);

    void inject(JPushNotificationReceiver receiver);
}
