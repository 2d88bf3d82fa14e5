package com.lanvalix.md.mall.helper;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

/**
 * The goods the user holds, by kind, as the shop's latest price list of the kind told them:
 * buying goods the user holds renews them.
 */
public class GoodsHelper {

    private static final SparseArray<Set<Integer>> HELD = new SparseArray<>();

    public static synchronized void setHeldGoods(int kind, Set<Integer> codes) {
        HELD.put(kind, new HashSet<>(codes));
    }

    /** Forgets them all, until the next price lists tell them again. */
    public static synchronized void clear() {
        HELD.clear();
    }

    public static synchronized boolean isTracked(int code, int kind) {
        Set<Integer> codes = HELD.get(kind);
        return codes != null && codes.contains(code);
    }
}
