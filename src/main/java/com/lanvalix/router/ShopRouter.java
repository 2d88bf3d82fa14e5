/*
 * Starts the mall's store screen with no page, goods or price extras; a null activity opens
 * nothing.
 */
package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.md.mall.LiveStoreActivity;

/**
 * Opens the shop: the mall's store page.
 */
public class ShopRouter {

    public static void open(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, LiveStoreActivity.class));
        }
    }
}
