/*
 * Hosts a ChatRecyclerView and animates this container's alpha and position. The list is created
 * in the constructor, so it exists for both constructors without any XML children. fadeOutChat
 * fades it over 500 ms, restoreChat stops that and shows it at once, and playEnterAnim brings it
 * in.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The room's public chat: its message list, which fades out when the room is quiet. */
public class RoomPubchatView extends LinearLayout {
    private final ChatRecyclerView chatRecyclerView;

    public RoomPubchatView(Context context) {
        this(context, null);
    }

    public RoomPubchatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chatRecyclerView = new ChatRecyclerView(context);
        addView(chatRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ChatRecyclerView getChatRecyclerView() {
        return chatRecyclerView;
    }

    public void fadeOutChat() {
        animate().alpha(0f).setDuration(500).start();
    }

    public void restoreChat() {
        // Cancelling first stops a running fade from carrying on after alpha is set back to 1.
        animate().cancel();
        setAlpha(1f);
    }

    public void playEnterAnim() {
        // Starts transparent and a quarter of its height lower, then rises and fades in over 300
        // ms.
        setAlpha(0f);
        setTranslationY(getHeight() / 4f);
        animate().alpha(1f).translationY(0).setDuration(300).start();
    }
}
