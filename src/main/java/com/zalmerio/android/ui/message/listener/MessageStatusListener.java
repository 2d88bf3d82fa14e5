package com.zalmerio.android.ui.message.listener;

import android.content.Context;

import com.zalmerio.android.data.model.message.MessageAdapterModel;

import java.util.List;

/** The chat that MessagePresenter fills: the messages and what became of each one sent. */
public interface MessageStatusListener {
    Context getViewContext();

    void showToast(String message);

    /** Adds one message at the end; returns its place in the list. */
    int addMessage(MessageAdapterModel message);

    void addMessages(List<MessageAdapterModel> models);

    void markMessageSent(int position);

    void markMessageFailed(int position);

    /** The receiver has blocked the sender: the message at the place did not go. */
    void onUserBanned(int position);

    void onAllMessagesLoaded();
}
