package com.zalmerio.android.ui.chatroom.callback;

import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.live.LivePrepareResponse;

/**
 * What the prepare screen (PrepareFragment) tells the broadcaster's room: the live was created
 * (its model and publish address), the host left, or the prepare screen showed or hid.
 */
public interface RoomChatCallback {
    void onLiveModelPrepared(LiveModel liveModel);

    void onPublishUrlSaved(LivePrepareResponse liveResponse);

    void onLeaveRoom();

    void onRoomReady();

    void onCountdownTick(int count);

    void onVisibilityChanged(boolean show);

    void onLiveToggled(android.view.View view, int position, boolean isLiving);
}
