package com.zalmerio.android.injection.module;

import com.zalmerio.android.ui.chatroom.view.ChatRoomUserView;
import com.zalmerio.android.ui.chatroom.view.ChatRoomView;

import dagger.Module;
import dagger.Provides;

/** The room's views that inject themselves (the user card, the room switchers). */
@Module
public class ChangeRoomModule {
    private ChatRoomUserView userView;
    private ChatRoomView roomView;

    public ChangeRoomModule(ChatRoomUserView userView) {
        this.userView = userView;
    }

    public ChangeRoomModule(ChatRoomView roomView) {
        this.roomView = roomView;
    }

    public ChangeRoomModule(com.zalmerio.android.ui.chatroom.contract.ChatRoomView replayRoomView) {
    }

    @Provides
    ChatRoomUserView provideChatRoomUserView() {
        return userView;
    }

    @Provides
    ChatRoomView provideChatRoomView() {
        return roomView;
    }
}
