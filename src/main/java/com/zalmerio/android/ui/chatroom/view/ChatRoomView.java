package com.zalmerio.android.ui.chatroom.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.live.LiveListResponse;

/** The viewer's room switcher as its presenter (ChangeRoomPresenter) sees it. */
public interface ChatRoomView {
    Context getViewContext();

    void showError(String errorMsg);

    /** from 1: more lives after the ones shown; 2: the list anew. */
    void onLiveListLoaded(int from, LiveListResponse liveListResponse);
}
