package base.biz.image.bg.utils;

import libx.android.kvdb.mmkv.BaseMkv;

/** The chat background chosen for each conversation: the saved picture's file name, by the other user's id. */
public class ChatBgUtils extends BaseMkv {
    private static final ChatBgUtils INSTANCE = new ChatBgUtils();

    private ChatBgUtils() {
        super("ChatBgUtils");
    }

    public static void saveChatBg(long uid, String fileName) {
        INSTANCE.put("chat_bg_" + uid, fileName);
    }
}
