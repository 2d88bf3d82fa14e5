package com.zalmerio.android.injection.module;

import android.content.BroadcastReceiver;

import dagger.Module;
import dagger.Provides;

@Module
public class ReceiverModule {
    private final BroadcastReceiver receiver;

    public ReceiverModule(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Provides
    BroadcastReceiver provideReceiver() {
        return receiver;
    }
}
