package com.zalmerio.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.base.BaseActivity;

import app.party.effect.PartyEffectSettings;
import base.biz.account.ui.AccountInfoShowActivity;
import base.okhttp.download.service.DownloadLiveGiftKt;
import base.sys.utils.ClearCacheService;
import com.lanvalix.event.bus.EventBus;
import event.bus.annotation.EventSubscribe;
import widget.ui.view.MixSwitchCompat;

/**
 * The settings screen (opened from the me page's setting row). Its binding hands every row's tap
 * to onClickView: the account security, about-us, blacklist and live notification rows open their
 * screens, clear cache empties the caches, whose size it shows; the two switches keep the room entry effects and the
 * gifts' effects fetched in advance.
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

    @Override
    protected void initView() {
        liveroomEnterSB.setChecked(PartyEffectSettings.INSTANCE.isEntryEffectEnabled());
        liveroomEnterSB.setOnCheckedChangeListener((button, on) -> PartyEffectSettings.INSTANCE.setEntryEffectEnabled(on));
        preDownloadSwitch.setChecked(DownloadLiveGiftKt.getPreDownloadLiveGifts());
        preDownloadSwitch.setOnCheckedChangeListener((button, on) -> DownloadLiveGiftKt.setPreDownloadLiveGifts(on));
        EventBus.register(this);
        ClearCacheService.calculateCacheSize();
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    /** The caches' size, measured on opening and again after clearing. */
    @EventSubscribe
    public void onCalculateCacheResult(ClearCacheService.CalculateCacheResult result) {
        clearCacheTv.setText(result.sizeOfFileString);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case 2131296862:
                startActivity(new Intent(this, AccountInfoShowActivity.class));
                break;
            case 2131299358:
                ClearCacheService.clearCache();
                break;
            case 2131297855:
                preDownloadSwitch.toggle();
                break;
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
