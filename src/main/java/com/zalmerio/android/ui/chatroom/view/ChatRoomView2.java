package com.zalmerio.android.ui.chatroom.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.user.UserRelationResponse;

/** The replay screen as its presenter (ReplayPresenter) sees it. */
public interface ChatRoomView2 {
    Context getViewContext();

    void onMessage(String message);

    void onEmptyData();

    void onLoadingChanged(boolean isLoading);

    /** The signed-in user's relation to the replay's host (code 1: valid). */
    void onRelationLoaded(UserRelationResponse response);
}
