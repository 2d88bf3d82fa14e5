package base.sys.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether the chat's tip goes to a user whose chat message gave coins: once to each user while the
 * app runs.
 */
public class ChatTipPicUtils {

    private static final Set<Long> tippedUids = ConcurrentHashMap.newKeySet();

    /** True the first time it is asked for the user (the tip goes to him then), false after. */
    public static boolean isSendChatTipPic(long uid) {
        return tippedUids.add(uid);
    }
}
