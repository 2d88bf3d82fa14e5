package com.live.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The goods the user holds and may use ("kind/code" keys), from the last backpack reply.
 */
public class GoodsUtils {

    private static volatile Set<String> goodsKeys = Collections.emptySet();

    public static void setGoodsKeys(Set<String> keys) {
        goodsKeys = keys == null ? Collections.emptySet() : new HashSet<>(keys);
    }
}
