package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/**
 * The shop's dialogs about goods. The questions (stop or put to use backpack goods, exchange
 * shards) report to the mall screen's onDialogResult, which hands them to its page.
 */
public class GoodsDialogs {

    private static final int DIALOG_NOBLE_STOP = 700;
    private static final int DIALOG_NOBLE_EQUIP = 704;
    private static final int DIALOG_VEHICLE_EQUIP = 705;
    private static final int DIALOG_MEDAL_STOP = 703;
    private static final int DIALOG_VEHICLE_STOP = 711;
    private static final int DIALOG_SHARD_EXCHANGE = 731;
    private static final int DIALOG_ROOM_VIP_STOP = 744;
    private static final int DIALOG_ROOM_VIP_EQUIP = 745;
    private static final int DIALOG_ENTER_EFFECT_STOP = 746;
    private static final int DIALOG_ENTER_EFFECT_EQUIP = 747;
    private static final int DIALOG_DONE = 760;
    private static final int DIALOG_NOBLE_LEVEL_LIMIT = 761;
    /** The backpack's confirmations; their OK reaches the backpack page as BackPackVehicleStatusEvent. */
    public static final int DIALOG_VEHICLE_STOP = 700;
    public static final int DIALOG_NOBLE_STOP = 703;
    public static final int DIALOG_VEHICLE_EQUIP = 704;
    public static final int DIALOG_NOBLE_EQUIP = 705;
    public static final int DIALOG_BADGE_STOP = 711;
    public static final int DIALOG_PRIVILEGE_EQUIP = 744;
    public static final int DIALOG_PRIVILEGE_STOP = 745;
    public static final int DIALOG_JOIN_AVATAR_EQUIP = 746;
    public static final int DIALOG_JOIN_AVATAR_STOP = 747;
    private static final int DIALOG_EQUIPPED_TIP = 720;

    /** Whether the request code is one of the backpack's confirmations. */
    public static boolean isBackpackDialog(int requestCode) {
        switch (requestCode) {
            case DIALOG_VEHICLE_STOP:
            case DIALOG_NOBLE_STOP:
            case DIALOG_VEHICLE_EQUIP:
            case DIALOG_NOBLE_EQUIP:
            case DIALOG_BADGE_STOP:
            case DIALOG_PRIVILEGE_EQUIP:
            case DIALOG_PRIVILEGE_STOP:
            case DIALOG_JOIN_AVATAR_EQUIP:
            case DIALOG_JOIN_AVATAR_STOP:
                return true;
            default:
                return false;
        }
    }

    public static void showVehicleEquipDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_VEHICLE_EQUIP, activity.getString(R.string.string_backpack_vehicle_equip), true, true);
    }

    public static void showNobleEquipDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_NOBLE_EQUIP, activity.getString(R.string.string_backpack_noble_equip), true, true);
    }

    public static void showVehicleStopDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_VEHICLE_STOP, activity.getString(R.string.string_backpack_vehicle_stop), true, true);
    }

    public static void showNobleStopDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_NOBLE_STOP, activity.getString(R.string.string_backpack_noble_stop), true, true);
    }

    public static void showBadgeStopDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_BADGE_STOP, activity.getString(R.string.string_backpack_badge_stop), true, true);
    }

    /** Wearing (inUse false: it replaces the one worn) or taking off a privilege. */
    public static void showPrivilegeActionDialog(BaseActivity activity, boolean inUse) {
        DialogHelper.showAlert(activity, inUse ? DIALOG_PRIVILEGE_STOP : DIALOG_PRIVILEGE_EQUIP, activity.getString(inUse
                ? R.string.string_backpack_privilege_stop : R.string.string_backpack_privilege_equip), true, true);
    }

    /** Wearing (inUse false: it overrides the one worn) or taking off a join avatar. */
    public static void showJoinAvatarActionDialog(BaseActivity activity, boolean inUse) {
        DialogHelper.showAlert(activity, inUse ? DIALOG_JOIN_AVATAR_STOP : DIALOG_JOIN_AVATAR_EQUIP, activity.getString(inUse
                ? R.string.string_backpack_join_avatar_stop : R.string.string_backpack_join_avatar_equip), true, true);
    }

    public static void showNobleEquippedTip(BaseActivity activity) {
        showEquippedTip(activity, R.string.string_backpack_noble_equipped);
    }

    public static void showVehicleEquippedTip(BaseActivity activity) {
        showEquippedTip(activity, R.string.string_backpack_vehicle_equipped);
    }

    public static void showPrivilegeEquippedTip(BaseActivity activity) {
        showEquippedTip(activity, R.string.string_backpack_privilege_equipped);
    }

    public static void showJoinAvatarEquippedTip(BaseActivity activity) {
        showEquippedTip(activity, R.string.string_backpack_join_avatar_equipped);
    }

    public static void showBadgeEquippedTip(BaseActivity activity) {
        showEquippedTip(activity, R.string.string_backpack_badge_equipped);
    }

    private static void showEquippedTip(BaseActivity activity, int textRes) {
        if (activity != null) {
            DialogHelper.showAlert(activity, DIALOG_EQUIPPED_TIP, activity.getString(textRes), true, false);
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
