package com.zalmerio.android.util;

import android.view.View;

import com.zalmerio.android.R;
import com.zalmerio.android.data.local.SettingsHelper;

/** The new-feature badge on the room's settings button, hidden for good once the host used it. */
public class SettingHintHelper {
    public static void hideHint(View settingView) {
        if (settingView != null) {
            View hint = settingView.findViewById(R.id.iv_setting_hint);
            if (hint != null) {
                hint.setVisibility(View.GONE);
            }
            new SettingsHelper(settingView.getContext()).setSettingHintShown();
        }
    }
}
