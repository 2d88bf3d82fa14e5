package com.live.service.arc;

import java.util.List;

import base.syncbox.model.live.msg.LiveMsgEntity;

/**
 * The room's message list (the live message fragment): the messages it shows and how its area
 * sits in the room.
 */
public interface LiveRoomListener2 extends LiveBizProxy {

    void onMessagesUpdated(List<LiveMsgEntity> msgs);

    void onNewMessage(LiveMsgEntity msg, boolean autoScroll);

    void onMsgUpdated(LiveMsgEntity msg, boolean justNote);

    void showNewMessageHint(boolean show);

    void updatePkWinCombo(boolean show, int count);

    void updateMsgAreaParams(boolean isGamePKing);

    void updateMessageMargin();

    boolean isAtBottom();

    /** Whether the list's views are made, so that messages can be shown. */
    boolean isReady();

    void showMessageArea();

    void hideMessageArea();
}
