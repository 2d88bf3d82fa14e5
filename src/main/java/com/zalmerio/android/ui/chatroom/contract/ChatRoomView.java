package com.zalmerio.android.ui.chatroom.contract;

import android.content.Context;

import com.zalmerio.android.data.network.response.live.LiveListResponse;

/** The replay's room switcher as its list's loader sees it. */
public interface ChatRoomView {
    Context getViewContext();

    void onError(String errmsg);

    /** type 2: the list anew; otherwise more replays after the ones shown. */
    void onLivesLoaded(int type, LiveListResponse response);
}
