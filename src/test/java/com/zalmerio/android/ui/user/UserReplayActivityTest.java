/*
 * Covers the list of a user's ended broadcasts, shown as replays. The first test starts offline,
 * expects the error state, restores the network, presses the no-network view's retry and expects
 * the empty state for a user with no replays. The second test closes two lives, plays the newest
 * from its row, then deletes it in edit mode and checks that only the older one is left, listed
 * once. The third checks that a key press outside edit mode still leaves a row opening
 * ReplayActivity. Each test saves its own signed-in user and stops its TestBackend in finally.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.network.ApiService;
import com.zalmerio.android.ui.chatroom.ReplayActivity;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.widget.NoNetworkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class UserReplayActivityTest {
    @Test
    public void offlineTheListOffersARetryThatShowsTheUsersEmptyReplays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so the finally block can put it back even when an
        // assertion fails.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        try {
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
            // A disconnected Wi-Fi network makes the screen see no active connection while it
            // loads.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

            UserReplayActivity replays = Robolectric.buildActivity(UserReplayActivity.class,
                    UserReplayActivity.newIntent(app).putExtra("user_id", 8)).setup().get();
            // Advances the main looper by one second so delayed loading work runs and the error
            // state can be shown.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(MultiStateView.VIEW_STATE_ERROR, replays.mMultiStateView.getViewState());

            // Connectivity is restored before retry, otherwise the reload would find no network
            // again.
            shadowOf(connectivity).setActiveNetworkInfo(online);
            NoNetworkView noNetwork = (NoNetworkView) replays.mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
            ((Button) noNetwork.getChildAt(1)).performClick();
            // User 8 has no replays on the backend, so a successful reload settles on the empty
            // state.
            TestBackend.awaitTrue(() -> replays.mMultiStateView.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
            backend.stop();
        }
    }

    @Test
    public void anEndedBroadcastIsAReplayWhoseRowPlaysItAndWhichIsDeletedLeavingTheOtherListedOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            UserModel signedIn = new UserModel();
            signedIn.setUserId(18);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
            ApiService api = LiveApplication.get(app).getAppComponent().dataManager().getDataSource(app);
            // Closing a prepared live is what turns it into a replay; Morning is closed first and
            // Evening second.
            int kept = api.prepareLive("Morning", null).toBlocking().first().getLive().getLiveId();
            api.closeLive(kept).toBlocking().first();
            int liveId = api.prepareLive("Evening", null).toBlocking().first().getLive().getLiveId();
            api.closeLive(liveId).toBlocking().first();

            UserReplayActivity replays = Robolectric.buildActivity(UserReplayActivity.class,
                    UserReplayActivity.newIntent(app).putExtra("user_id", 18)).setup().visible().get();
            TestBackend.awaitTrue(() -> replays.getReplays().size() == 2 && replays.mRecyclerView.getChildCount() == 2);
            // The newest replay, Evening, is expected at index 0.
            assertEquals(liveId, replays.getReplays().get(0).getLiveId());
            // Registers the replay's record URL with a 60000 ms duration so the media player in
            // the replay screen can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(replays.getReplays().get(0).getRecordUrl()),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
            replays.mRecyclerView.getChildAt(0).performClick();
            // The row click only records the start, so the replay screen is built from that intent
            // and closed once loaded.
            ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class,
                    shadowOf(replays).getNextStartedActivity()).setup().get();
            // The loading layout is gone once the player has prepared the registered URL.
            TestBackend.awaitTrue(() -> replay.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
            replay.finish();

            // Edit mode shows the select control on each row; row 0, the Evening replay, is
            // selected and the delete is confirmed with the dialog's positive button.
            shadowOf(replays).clickMenuItem(R.id.action_edit);
            ShadowLooper.idleMainLooper();
            replays.mRecyclerView.getChildAt(0).findViewById(R.id.img_replay_select).performClick();
            replays.findViewById(R.id.fl_delete_container).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Polls the backend itself until only one replay is left for user 18.
            TestBackend.awaitTrue(() -> api.getReplays(18, 0, 21).toBlocking().first().getLiveModels().size() == 1);
            // Waits one second of wall time so the screen's reload after the delete finishes
            // before its list is checked.
            long reloaded = System.currentTimeMillis() + 1000;
            TestBackend.awaitTrue(() -> System.currentTimeMillis() > reloaded);
            assertEquals(1, replays.getReplays().size());
            // The remaining entry must be the Morning replay, with no duplicate left behind by the
            // reload.
            assertEquals(kept, replays.getReplays().get(0).getLiveId());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aKeyPressedOutsideEditModeLeavesARowOpeningItsReplay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            UserModel signedIn = new UserModel();
            signedIn.setUserId(19);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
            ApiService api = LiveApplication.get(app).getAppComponent().dataManager().getDataSource(app);
            int liveId = api.prepareLive("Evening", null).toBlocking().first().getLive().getLiveId();
            api.closeLive(liveId).toBlocking().first();

            UserReplayActivity replays = Robolectric.buildActivity(UserReplayActivity.class,
                    UserReplayActivity.newIntent(app).putExtra("user_id", 19)).setup().visible().get();
            // Rows must exist before the key press so the row click afterwards has a target.
            TestBackend.awaitTrue(() -> replays.mRecyclerView.getChildCount() > 0);
            // a volume key, say, while the list is not being edited
            replays.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            // The key press must not have put the list into edit mode, so the click still opens
            // ReplayActivity.
            replays.mRecyclerView.getChildAt(0).performClick();
            assertEquals(ReplayActivity.class.getName(), shadowOf(replays).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
