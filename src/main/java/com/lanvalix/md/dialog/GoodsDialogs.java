package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/**
 * The shop's dialogs about goods.
 */
public class GoodsDialogs {

    private static final int DIALOG_NOBLE_LEVEL_LIMIT = 761;

    /** The user's level is below the one the noble asks for. */
    public static void showNobleLevelLimit(BaseActivity activity, int nobleLevel) {
        DialogHelper.showAlert(activity, DIALOG_NOBLE_LEVEL_LIMIT, activity.getString(R.string.string_noble_level_limit, nobleLevel),
                true, false);
    }
}
