package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import com.live.common.old.bill.MyBillsActivity;
import com.live.common.old.bill.SilverCoinBillsActivity;

/**
 * Opens the live screens outside the room (bills, rankings, levels, medals...) from the screens
 * that lead to them.
 */
public class MedalRouter {

    /**
     * The bills of the user's gold coins.
     */
    public static void openGoldRecord(Activity activity) {
        activity.startActivity(new Intent(activity, MyBillsActivity.class));
    }

    /**
     * The bills of the user's silver coins.
     */
    public static void openSilverRecord(Activity activity) {
        activity.startActivity(new Intent(activity, SilverCoinBillsActivity.class));
    }
}
