package core.common.cache;

import base.biz.image.bg.utils.ImageBgType;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's backgrounds, by kind, as last fetched (ImageBgApi). The pickers' lists begin with
 * the slot that picks from the album (""), and the chat's with its plain background
 * ("DEFAULT_BG_CHAT") after it; the previews page through the backgrounds alone.
 */
public class BgListCache {
    private static final List<String> chatBgs = new ArrayList<>();
    private static final List<String> momentBgs = new ArrayList<>();

    public static synchronized void save(List<String> chat, List<String> moment) {
        chatBgs.clear();
        chatBgs.addAll(chat);
        momentBgs.clear();
        momentBgs.addAll(moment);
    }

    /** The kind's list: the backgrounds alone for a preview, else the picker's list. */
    public static synchronized List<String> getList(ImageBgType type, boolean backgroundsOnly) {
        List<String> list = new ArrayList<>();
        if (!backgroundsOnly) {
            list.add("");
        }
        if (type == ImageBgType.BG_CHAT) {
            list.add("DEFAULT_BG_CHAT");
            list.addAll(chatBgs);
        } else {
            list.addAll(momentBgs);
        }
        return list;
    }
}
