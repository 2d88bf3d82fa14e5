package com.zalmerio.android.injection.component;

/** Where the room's views start their injection: ChangeRoomComponent's builder. */
public final class InjectionComponentBuilder {
    private InjectionComponentBuilder() {
    }

    public static ChangeRoomComponent.Builder builder() {
        return DaggerChangeRoomComponent.builder();
    }
}
