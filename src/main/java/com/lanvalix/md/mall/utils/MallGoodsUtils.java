package com.lanvalix.md.mall.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the goods that the mall sells, as its last list told them.
 */
public class MallGoodsUtils {

    private static volatile Set<String> goodsIds = Collections.emptySet();

    public static void saveGoodsIds(Set<String> ids) {
        goodsIds = ids == null ? Collections.emptySet() : new HashSet<>(ids);
    }

    /** The mall still sells the vehicle of that code. */
    public static boolean isVehicleExist(int code) {
        return goodsIds.contains(String.valueOf(code));
    }
}
