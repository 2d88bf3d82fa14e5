package com.lanvalix.md.mall.helper;

/**
 * What the mall keeps of the user's goods; after a purchase it is stale.
 */
public class MallCacheManager {

    public static void clear() {
        GoodsHelper.clear();
    }
}
