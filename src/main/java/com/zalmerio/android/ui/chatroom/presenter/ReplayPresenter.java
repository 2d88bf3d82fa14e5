package com.zalmerio.android.ui.chatroom.presenter;

import com.squareup.otto.Bus;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.request.user.UserFollowRequest;
import com.zalmerio.android.event.FollowEvent;
import com.zalmerio.android.ui.chatroom.view.ChatRoomView2;

import javax.inject.Inject;

import core.common.log.Logger;

/**
 * The replay screen: following the replay's host. A follow is told to the app's screens
 * (FollowEvent on the bus). The old screens' user API is not in the tree yet, so the host's
 * relation is not fetched and a follow reaches no server.
 */
public class ReplayPresenter {
    private static final String TAG = "ReplayPresenter";

    private final DataManager dataManager;
    private final Bus eventBus;
    private ChatRoomView2 view;

    @Inject
    public ReplayPresenter(DataManager dataManager, Bus eventBus) {
        this.dataManager = dataManager;
        this.eventBus = eventBus;
    }

    public void attach(ChatRoomView2 view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }

    public void fetchRelation(int userId) {
        Logger.debug(TAG, "relation to " + userId);
    }

    /** The host's follow button. */
    public void follow(int userId) {
        eventBus.post(new FollowEvent(userId, true));
    }

    /** A follow from a user card over the replay. */
    public void followUser(UserFollowRequest request) {
        follow(request.getUserId());
    }
}
