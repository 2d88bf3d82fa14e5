package com.zalmerio.android.ui.message;

/** The input box's send: the text typed. */
public interface MessageInputListener {
    void sendText(String text);
}
