package base.biz.image.bg.utils;

import libx.android.kvdb.mmkv.BaseMkv;

/**
 * The background each chat shows, by the other user's id: a server background's address, the
 * plain "DEFAULT_BG_CHAT", or a picture of the user's own (its file); null until one is chosen.
 */
public class ChatBgStore extends BaseMkv {
    private static final ChatBgStore INSTANCE = new ChatBgStore();

    private ChatBgStore() {
        super("ChatBgStore");
    }

    public static String getBg(long uid) {
        return INSTANCE.getString("bg_" + uid, null);
    }

    public static void setBg(long uid, String bg) {
        INSTANCE.put("bg_" + uid, bg);
    }
}
