package com.zalmerio.android.injection.component;

import com.zalmerio.android.injection.PerActivity;
import com.zalmerio.android.ui.chatroom.RoomContributionFragment;
import com.zalmerio.android.ui.chatroom.RoomMessageFragment;
import com.zalmerio.android.ui.chatroom.RoomNotificationFragment;
import com.zalmerio.android.ui.widget.share.ScreenShotShareDialog;
import com.zalmerio.android.ui.chatroom.widget.sticker.StickerListFragment;
import com.zalmerio.android.ui.main.widget.splash.SplashDialog;
import com.zalmerio.android.ui.user.DialogFollowFragment;
import com.zalmerio.android.ui.user.MainOtherFragment;
import com.zalmerio.android.ui.user.OtherMoonsFragment;
import com.zalmerio.android.ui.user.OtherProfileFragment;
import com.zalmerio.android.ui.user.OtherReplaysFragment;

import dagger.Component;

/**
 * The old screens' fragments' injection (injection.BaseFragment's getFragmentComponent): each
 * fragment that compiles has its inject method here.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface FragmentComponent {
    void inject(OtherProfileFragment fragment);

    void inject(OtherMoonsFragment fragment);

    void inject(OtherReplaysFragment fragment);

    void inject(StickerListFragment fragment);

    void inject(RoomContributionFragment fragment);

    void inject(RoomNotificationFragment fragment);

    void inject(RoomMessageFragment fragment);

    void inject(ScreenShotShareDialog dialog);

    void inject(DialogFollowFragment fragment);

    void inject(MainOtherFragment fragment);

    void inject(SplashDialog dialog);
}
