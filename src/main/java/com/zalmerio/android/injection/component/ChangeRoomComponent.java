package com.zalmerio.android.injection.component;

import com.zalmerio.android.injection.PerActivity;
import com.zalmerio.android.injection.module.ChangeRoomModule;
import com.zalmerio.android.ui.chatroom.widget.ChangeRoomLayout;
import com.zalmerio.android.ui.chatroom.widget.ChangeRoomLayoutReplay;
import com.zalmerio.android.ui.chatroom.widget.UserInfoView;

import dagger.Component;

/** Injects the live room's views that inject themselves (the user card, the room switcher). */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ChangeRoomModule.class)
public interface ChangeRoomComponent {
    void inject(UserInfoView view);

    void inject(ChangeRoomLayout view);

    void inject(ChangeRoomLayoutReplay view);

    @Component.Builder
    interface Builder {
        Builder changeRoomModule(ChangeRoomModule module);

        Builder appComponent(ApplicationComponent appComponent);

        ChangeRoomComponent build();
    }
}
