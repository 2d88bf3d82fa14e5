package com.zalmerio.android.ui.chatroom.presenter;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.chatroom.view.ChatRoomView;

import javax.inject.Inject;

import core.common.log.Logger;

/**
 * Loads the lives a viewer can swipe to, from the list he came from (source, its type and id).
 * The old screens' live list API is not in the tree yet: the viewer swipes through the lives he
 * was given.
 */
public class ChangeRoomPresenter {
    private static final String TAG = "ChangeRoomPresenter";

    private final DataManager dataManager;
    private ChatRoomView view;

    @Inject
    public ChangeRoomPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(ChatRoomView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadLives(int from, String source, int sourceType, String sourceId, int offset, int count) {
        Logger.debug(TAG, "lives of " + source + "/" + sourceType + "/" + sourceId + " from " + offset + " x" + count);
    }
}
