package com.zalmerio.android.ui.chatroom.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.zalmerio.android.data.model.user.SimpleUserModel;

/**
 * What the room's controls (operation bar, chat input, users bar, gifts, stickers) report to the
 * room screen.
 */
public interface RoomOperListener {
    void onOperItemClick(View view);

    void onUserClicked(SimpleUserModel user);

    /** The users bar asks for the room's viewers again, and again while the live runs. */
    void onRefreshUsers();

    void onSendMessage(String message, boolean isBarrageMessage);

    void onChatInputOpened();

    void onChatInputClosed();

    void onSettingPopupShown(PopupWindow window);

    void onPubChatShareClick(View v);
}
