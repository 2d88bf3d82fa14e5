package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.widget.NoNetworkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class UserReplayActivityTest {
    @Test
    public void offlineTheListOffersARetryThatShowsTheUsersEmptyReplays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        try {
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

            UserReplayActivity replays = Robolectric.buildActivity(UserReplayActivity.class,
                    UserReplayActivity.newIntent(app).putExtra("user_id", 8)).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(MultiStateView.VIEW_STATE_ERROR, replays.mMultiStateView.getViewState());

            shadowOf(connectivity).setActiveNetworkInfo(online);
            NoNetworkView noNetwork = (NoNetworkView) replays.mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
            ((Button) noNetwork.getChildAt(1)).performClick();
            TestBackend.awaitTrue(() -> replays.mMultiStateView.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
            backend.stop();
        }
    }
}
