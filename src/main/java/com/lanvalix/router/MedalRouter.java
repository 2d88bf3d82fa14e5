package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import base.biz.account.ui.AccountInfoShowActivity;

import com.live.common.old.bill.MyBillsActivity;
import com.live.common.old.bill.SilverCoinBillsActivity;
import com.live.common.old.main.region.RegionLiveListActivity;
import com.live.common.old.main.region.RegionSelectedListActivity;

import java.util.ArrayList;

import base.syncbox.model.live.room.CountryListCfgElement;

/**
 * Opens the live screens outside the room (bills, rankings, levels, medals...) from the screens
 * that lead to them.
 */
public class MedalRouter {

    /**
     * The user's account and its bound sign-ins; source tells the screen why it was opened
     * (AccountInfoShowActivity.Source).
     */
    public static void openAccountInfo(Activity activity, int source) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, AccountInfoShowActivity.class).putExtra("source", source));
        }
    }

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

    /**
     * The rooms of one country, titled with its name.
     */
    public static void showCountryRooms(Activity activity, String countryName, String country) {
        activity.startActivity(new Intent(activity, RegionLiveListActivity.class)
                .putExtra("country", countryName).putExtra("countryCode", country));
    }

    /**
     * Every country whose rooms can be listed, to choose one.
     */
    public static void showCountryList(Activity activity, ArrayList<CountryListCfgElement> countries) {
        activity.startActivity(new Intent(activity, RegionSelectedListActivity.class).putParcelableArrayListExtra("country", countries));
    }
}
