package com.live.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The goods the user holds and may use ("kind/code" keys), from the last backpack reply.
 */
public class GoodsUtils {

    /** The one instance, for callers that ask it (the room's slide recommend). */
    public static final GoodsUtils instance = new GoodsUtils();

    private static volatile Set<String> goodsKeys = Collections.emptySet();

    /** Whether the user holds any goods to use. */
    public boolean isEnabled() {
        return !goodsKeys.isEmpty();
    }

    /**
     * Whether the presenter's custom push tips are to show again: after a push that went out,
     * while the user still holds goods to push with.
     */
    public static boolean shouldShowPushTips(boolean pushed) {
        return pushed && instance.isEnabled();
    }

    public static void setGoodsKeys(Set<String> keys) {
        goodsKeys = keys == null ? Collections.emptySet() : new HashSet<>(keys);
    }
}
