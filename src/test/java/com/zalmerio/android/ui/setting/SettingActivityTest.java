/*
 * Robolectric tests of SettingActivity. The first signs in user 7 and stores a newer version code,
 * an all-day notify window and an update URL. It then clicks the account security, blacklist,
 * notification and about rows in turn, and follows the about screen's version row to the offered
 * update. The second writes one MiB into the image cache and checks that the shown size drops to
 * 0MB and the file is deleted after clearing. The third turns off the entry-effect and
 * pre-download switches and checks that a new SettingActivity shows them off.
 */
package com.zalmerio.android.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;

import app.party.effect.PartyEffectSettings;
import base.biz.account.ui.AccountInfoShowActivity;
import base.okhttp.download.service.DownloadLiveGiftKt;
import core.common.storage.CacheDirectories;
import widget.ui.view.MixSwitchCompat;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class SettingActivityTest {
    @Test
    public void theRowsOpenAccountSecurityBlacklistNotificationsAndAboutUsWhoseVersionTapOpensTheOfferedUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AccountDataManager account = LiveApplication.get(app).getAppComponent().accountDataManager();
        UserModel signedIn = new UserModel();
        signedIn.setUserId(7);
        account.saveUser(signedIn);
        // what the update check keeps: a newer version, its link and the whole day as its window
        account.setLatestVersionCode(60);
        account.setUpdateNotifyStart(0);
        account.setUpdateNotifyEnd(2359);
        // The update link that the version tap later opens.
        account.setUpdateUrl("http://127.0.0.1/app.apk");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.newIntent(app)).setup().get();
        settings.findViewById(R.id.account_security_view).performClick();
        // After each click the looper is idled and the started intent popped, so each check reads
        // only that row's intent.
        ShadowLooper.idleMainLooper();
        assertEquals(AccountInfoShowActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_setting_blacklist).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BlackListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_setting_notification).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(NotificationSettingActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_setting_about).performClick();
        ShadowLooper.idleMainLooper();
        Intent aboutUs = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), aboutUs.getComponent().getClassName());

        // Builds the about screen from the captured intent rather than a new one.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, aboutUs).setup().get();
        about.mVersionLayout.performClick();
        ShadowLooper.idleMainLooper();
        // peek leaves the intent in place for the get on the next line, which removes it.
        TestBackend.awaitTrue(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent update = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The update opens as an ACTION_VIEW on the stored URL.
        assertEquals("http://127.0.0.1/app.apk", update.getDataString());
    }

    @Test
    public void theCachesSizeShowsAndClearCacheEmptiesThem() throws Exception {
        File image = new File(CacheDirectories.getImageCachePath(), "a.img");
        image.getParentFile().mkdirs();
        // 1024 × 1024 zero bytes is one MiB, shown as 1.00MB.
        java.nio.file.Files.write(image.toPath(), new byte[1024 * 1024]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView size = settings.findViewById(R.id.clear_cache_tv);
        TestBackend.awaitTrue(() -> "1.00MB".equals(size.getText().toString()));
        settings.findViewById(R.id.settings_clear_cache).performClick();
        // Polls because the size is recomputed after clearing; the file itself is then gone.
        TestBackend.awaitTrue(() -> "0MB".equals(size.getText().toString()));
        assertFalse(image.exists());
    }

    @Test
    public void theSwitchesChoicesAreKeptAndShownAgain() {
        Context app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.newIntent(app)).setup().get();
        ((MixSwitchCompat) settings.findViewById(R.id.liveroom_enter_sb)).performClick();
        settings.findViewById(R.id.pre_download_layout).performClick();
        assertFalse(PartyEffectSettings.INSTANCE.isEntryEffectEnabled());
        assertFalse(DownloadLiveGiftKt.getPreDownloadLiveGifts());

        // A new activity reads the stored choices back, so both switches come up unchecked.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, SettingActivity.newIntent(app)).setup().get();
        assertFalse(((MixSwitchCompat) again.findViewById(R.id.liveroom_enter_sb)).isChecked());
        assertFalse(((MixSwitchCompat) again.findViewById(R.id.pre_download_switch)).isChecked());
    }
}
