package com.zalmerio.android.ui.message.listener;

/** A tap on a message that failed to go: sends it again (its place in the list). */
public interface MessageResendListener {
    void resendMessage(int position);
}
