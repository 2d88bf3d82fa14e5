package com.zalmerio.android.ui.chatroom.presenter;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.chatroom.callback.RoomBarrageListener;

/** The presenter of a room that shows a live (the viewer's, and the broadcaster's base): it pauses with its screen. */
public class BaseRoomPresenter<V extends RoomBarrageListener> extends BasePresenter<V> {
    private boolean paused;

    public BaseRoomPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
