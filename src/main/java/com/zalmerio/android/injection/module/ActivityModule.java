package com.zalmerio.android.injection.module;

import android.app.Activity;

import com.zalmerio.android.ui.chatroom.adapter.RoomUserAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    /** The live room's viewers list. */
    @Provides
    RoomUserAdapter provideRoomUserAdapter() {
        return new RoomUserAdapter();
    }
}
