package base.biz.image.bg.utils;

import com.lanvalix.event.bus.EventBus;

/**
 * A chat's background has been set (url), or could not be fetched (an empty url), for the chat
 * with the user uid.
 */
public class ChatBgEvent {
    public final String url;
    public final long uid;

    public ChatBgEvent(String url, long uid) {
        this.url = url;
        this.uid = uid;
    }

    /** The chat with uid takes the background (an address or a picture's file), and says so. */
    public static void uploadChatBg(String path, long uid) {
        ChatBgStore.setBg(uid, path);
        EventBus.post(new ChatBgEvent(path, uid));
    }
}
