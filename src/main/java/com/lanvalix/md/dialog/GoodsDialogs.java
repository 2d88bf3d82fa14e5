package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/**
 * The shop's dialogs about goods. The questions (stop or put to use backpack goods, exchange
 * shards) report to the mall screen's onDialogResult, which hands them to its page.
 */
public class GoodsDialogs {

    // The room's backpack page (BaggagePanelFragment) tells them apart by these codes: 711 stops a
    // medal with its extra, 744 and 746 put an effect to use.
    private static final int DIALOG_NOBLE_STOP = 700;
    private static final int DIALOG_NOBLE_EQUIP = 704;
    private static final int DIALOG_VEHICLE_EQUIP = 705;
    private static final int DIALOG_MEDAL_STOP = 711;
    private static final int DIALOG_VEHICLE_STOP = 703;
    private static final int DIALOG_SHARD_EXCHANGE = 731;
    private static final int DIALOG_ENTER_EFFECT_EQUIP = 744;
    private static final int DIALOG_ENTER_EFFECT_STOP = 745;
    private static final int DIALOG_ROOM_VIP_EQUIP = 746;
    private static final int DIALOG_ROOM_VIP_STOP = 747;
    private static final int DIALOG_DONE = 760;
    private static final int DIALOG_NOBLE_LEVEL_LIMIT = 761;

    /** Whether the request code is one of the questions about backpack goods (stop or put to use). */
    public static boolean isBackpackDialog(int requestCode) {
        switch (requestCode) {
            case DIALOG_NOBLE_STOP:
            case DIALOG_NOBLE_EQUIP:
            case DIALOG_VEHICLE_EQUIP:
            case DIALOG_MEDAL_STOP:
            case DIALOG_VEHICLE_STOP:
            case DIALOG_ENTER_EFFECT_EQUIP:
            case DIALOG_ENTER_EFFECT_STOP:
            case DIALOG_ROOM_VIP_EQUIP:
            case DIALOG_ROOM_VIP_STOP:
                return true;
            default:
                return false;
        }
    }

    private static void ask(BaseActivity activity, int requestCode, int message) {
        DialogHelper.showAlert(activity, requestCode, activity.getString(message), true, true);
    }

    private static void tell(BaseActivity activity, int message) {
        DialogHelper.showAlert(activity, DIALOG_DONE, activity.getString(message), true, false);
    }

    public static void showNobleStopHint(BaseActivity activity) {
        ask(activity, DIALOG_NOBLE_STOP, R.string.string_goods_stop_confirm);
    }

    public static void showVehicleStopHint(BaseActivity activity) {
        ask(activity, DIALOG_VEHICLE_STOP, R.string.string_goods_stop_confirm);
    }

    public static void showMedalStopHint(BaseActivity activity) {
        ask(activity, DIALOG_MEDAL_STOP, R.string.string_goods_stop_confirm);
    }

    /** stop: stop the room VIP, else put it to use */
    public static void showRoomVipHint(BaseActivity activity, boolean stop) {
        ask(activity, stop ? DIALOG_ROOM_VIP_STOP : DIALOG_ROOM_VIP_EQUIP, stop ? R.string.string_goods_stop_confirm : R.string.string_goods_use_confirm);
    }

    public static void showEnterEffectHint(BaseActivity activity, boolean stop) {
        ask(activity, stop ? DIALOG_ENTER_EFFECT_STOP : DIALOG_ENTER_EFFECT_EQUIP,
                stop ? R.string.string_goods_stop_confirm : R.string.string_goods_use_confirm);
    }

    public static void showNobleEquipHint(BaseActivity activity) {
        ask(activity, DIALOG_NOBLE_EQUIP, R.string.string_goods_use_confirm);
    }

    public static void showVehicleEquipHint(BaseActivity activity) {
        ask(activity, DIALOG_VEHICLE_EQUIP, R.string.string_goods_use_confirm);
    }

    public static void showVehicleEquipSuccess(BaseActivity activity) {
        tell(activity, R.string.string_goods_use_success);
    }

    public static void showNobleEquipSuccess(BaseActivity activity) {
        tell(activity, R.string.string_goods_use_success);
    }

    public static void showEnterEffectEquipSuccess(BaseActivity activity) {
        tell(activity, R.string.string_goods_use_success);
    }

    public static void showRoomVipEquipSuccess(BaseActivity activity) {
        tell(activity, R.string.string_goods_use_success);
    }

    public static void showMedalEquipSuccess(BaseActivity activity) {
        tell(activity, R.string.string_goods_use_success);
    }

    /** Asks to exchange that many shards for their goods. */
    public static void showShardExchange(BaseActivity activity, long needCount, String shardName) {
        DialogHelper.showAlert(activity, DIALOG_SHARD_EXCHANGE, activity.getString(R.string.string_shard_exchange_confirm, needCount, shardName),
                true, true);
    }

    public static void showShardExchangeSuccess(BaseActivity activity, String shardName) {
        DialogHelper.showAlert(activity, DIALOG_DONE, activity.getString(R.string.string_shard_exchange_success, shardName), true, false);
    }

    /** The user's level is below the one the noble asks for. */
    public static void showNobleLevelLimit(BaseActivity activity, int nobleLevel) {
        DialogHelper.showAlert(activity, DIALOG_NOBLE_LEVEL_LIMIT, activity.getString(R.string.string_noble_level_limit, nobleLevel),
                true, false);
    }
}
