package com.zalmerio.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.base.BaseActivity;

import widget.ui.view.MixSwitchCompat;

/**
 * The settings screen (opened from the me page's setting row). Its binding hands every row's tap
 * to onClickView; the about-us, blacklist and live notification rows open their screens.
 */
public class SettingActivity extends BaseActivity {

    View mContactView;
    TextView contactUsTV;
    View liveroomEnterSwitchContainerView;
    MixSwitchCompat liveroomEnterSB;
    MixSwitchCompat preDownloadSwitch;
    View settings_test_lv;
    TextView accountSecurityTv;
    TextView clearCacheTv;
    ConstraintLayout mClClearCache;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case 2131299275:
                startActivity(AboutUsActivity.createIntent(this));
                break;
            case 2131299279:
                startActivity(BlackListActivity.newIntent(this));
                break;
            case 2131299280:
                startActivity(NotificationSettingActivity.createIntent(this));
                break;
            default:
                break;
        }
    }
}
