package com.zalmerio.android.function.emoji.listener;

/** The emoji panel was shown or hidden. */
public interface EmojiKeyboardListener {
    void onEmojiPanelShown();

    void onEmojiPanelHidden();
}
