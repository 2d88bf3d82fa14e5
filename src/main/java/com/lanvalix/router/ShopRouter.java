package com.lanvalix.router;

import android.app.Activity;

/**
 * Opens the shop. Its screen (the mall, LiveStoreActivity) waits in src/pending, so nothing opens
 * yet.
 */
public class ShopRouter {

    public static void open(Activity activity) {
    }
}
