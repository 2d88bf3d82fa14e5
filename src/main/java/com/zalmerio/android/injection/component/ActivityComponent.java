package com.zalmerio.android.injection.component;

import com.zalmerio.android.injection.PerActivity;
import com.zalmerio.android.injection.module.ActivityModule;
import com.zalmerio.android.ui.account.AuthActivity;
import com.zalmerio.android.ui.account.ChangePasswordActivity;
import com.zalmerio.android.ui.account.ConfirmNewPasswordActivity;
import com.zalmerio.android.ui.account.CountryCodeActivity;
import com.zalmerio.android.ui.account.ForgetPasswordActivity;
import com.zalmerio.android.ui.account.LoginActivity;
import com.zalmerio.android.ui.account.PhoneConfirmTooActivity;
import com.zalmerio.android.ui.account.PhoneConfirmationActivity;
import com.zalmerio.android.ui.account.RecommendBroadcasterActivity;
import com.zalmerio.android.ui.account.RegisterPhoneActivity;
import com.zalmerio.android.ui.account.SignUpActivity;
import com.zalmerio.android.ui.setting.AboutUsActivity;
import com.zalmerio.android.ui.setting.BlackListActivity;
import com.zalmerio.android.ui.setting.NotificationSettingActivity;
import com.zalmerio.android.ui.user.CoinsActivity;
import com.zalmerio.android.ui.user.ContributionActivity;
import com.zalmerio.android.ui.user.ExchangeActivity;
import com.zalmerio.android.ui.task.MyTaskActivity;
import com.zalmerio.android.ui.user.EditInfoActivity;
import com.zalmerio.android.ui.user.LevelActivity;
import com.zalmerio.android.ui.user.UserReplayActivity;
import com.zalmerio.android.ui.wealth.WealthProductActivity;
import com.zalmerio.android.ui.wealth.WealthActivity;
import com.zalmerio.android.ui.wealth.WealthMolActivity;
import com.zalmerio.android.ui.wealth.WealthUniPinActivity;
import com.zalmerio.android.ui.wealth.WealthUniPinBrowserActivity;
import com.zalmerio.android.ui.user.MyProfileActivity;
import com.zalmerio.android.ui.user.MainOtherActivity;
import com.zalmerio.android.ui.user.UserListActivity;
import com.zalmerio.android.ui.user.RecordsActivity;
import com.zalmerio.android.ui.user.WithdrawActivity;
import com.zalmerio.android.ui.user.SignUpRecommendLivesActivity;
import com.zalmerio.android.ui.chatroom.ReplayActivity;
import com.zalmerio.android.ui.chatroom.RoomActivity;
import com.zalmerio.android.ui.feed.AllRegionActivity;
import com.zalmerio.android.ui.feed.AllTagActivity;
import com.zalmerio.android.ui.feed.RegionLiveActivity;
import com.zalmerio.android.ui.feed.TagLiveActivity;

import com.zalmerio.android.message.ui.MessageActivity;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.launcher.StarVedioActivity;
import com.zalmerio.android.ui.main.MainActivity;

import dagger.Component;

/**
 * The old screens' injection: each screen that calls getActivityComponent().inject(this) has its
 * inject method here.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(AuthActivity activity);

    void inject(MessageActivity activity);

    void inject(ChangePasswordActivity activity);

    void inject(CountryCodeActivity activity);

    void inject(LoginActivity activity);

    void inject(ForgetPasswordActivity activity);

    void inject(PhoneConfirmTooActivity activity);

    void inject(ConfirmNewPasswordActivity activity);

    void inject(SignUpActivity activity);

    void inject(PhoneConfirmationActivity activity);

    void inject(RegisterPhoneActivity activity);

    void inject(RecommendBroadcasterActivity activity);

    void inject(SignUpRecommendLivesActivity activity);

    void inject(NotificationSettingActivity activity);

    void inject(BlackListActivity activity);

    void inject(AboutUsActivity activity);

    void inject(EditInfoActivity activity);

    void inject(ContributionActivity activity);

    void inject(CoinsActivity activity);

    void inject(ExchangeActivity activity);

    void inject(UserReplayActivity activity);

    void inject(WealthProductActivity activity);

    void inject(WealthUniPinActivity activity);

    void inject(WealthUniPinBrowserActivity activity);

    void inject(WealthMolActivity activity);

    void inject(WealthActivity activity);

    void inject(LevelActivity activity);

    void inject(RegionLiveActivity activity);

    void inject(TagLiveActivity activity);

    void inject(AllTagActivity activity);

    void inject(AllRegionActivity activity);

    void inject(MyTaskActivity activity);

    void inject(MyProfileActivity activity);

    void inject(MainOtherActivity activity);

    void inject(UserListActivity activity);

    void inject(RecordsActivity activity);

    void inject(WithdrawActivity activity);

    void inject(RoomActivity activity);

    void inject(ReplayActivity activity);

    void inject(LauncherActivity activity);

    void inject(StarVedioActivity activity);

    void inject(MainActivity activity);
}
