/*
 * Starts a live by host 9 and another by host 11, whose country is set to BR. It then opens
 * RegionLiveActivity for "United States" and "US" as viewer 7 and waits until host 9's live is in
 * the adapter's list and every item has a card. It checks that host 11's live is absent and that
 * the title is the region name. Finally it taps host 9's card with raw touch events and checks
 * that WatchActivity starts with the region code as its source id.
 */
package com.zalmerio.android.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.chatroom.WatchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class RegionLiveActivityTest {
    /**
     * Saves a user with only the id given as the current account; later calls such as prepareLive
     * act as that user.
     */
    private static void signIn(DataManager dataManager, int uid) {
        UserModel user = new UserModel();
        user.setUserId(uid);
        dataManager.getAccountDataManager().saveUser(user);
    }

    /**
     * Returns the position of the first live hosted by the given user id, or -1.
     */
    private static int hostIndex(List<LiveModel> lives, int uid) {
        for (int i = 0; i < lives.size(); i++) {
            if (lives.get(i).getUser().getUserId() == uid) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listsTheRegionsLivesOnNowAndATappedOneOpensItsRoom() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            DataManager dataManager = LiveApplication.get(app).getAppComponent().dataManager();
            signIn(dataManager, 9);
            dataManager.getDataSource(app).prepareLive("Morning show", null).toBlocking().first();
            // Only host 11's country is set, and it is changed in the backend's state before that
            // host's live starts.
            backend.backend.state.user(11).country = "BR";
            signIn(dataManager, 11);
            dataManager.getDataSource(app).prepareLive("Elsewhere", null).toBlocking().first();
            // The viewer is saved last, so the screen loads as a user who hosts neither live.
            signIn(dataManager, 7);

            RegionLiveActivity region = Robolectric.buildActivity(RegionLiveActivity.class,
                    RegionLiveActivity.newIntent(app, "United States", "US")).setup().get();
            RecyclerView list = region.findViewById(R.id.recycler_view);
            // lives is the adapter's own list, and the polls below read it afresh, so they rely on
            // the adapter filling this same list.
            List<LiveModel> lives = region.getAdapter().getDataList();
            // Equal counts mean each live has a laid-out card at the same index.
            TestBackend.awaitTrue(() -> hostIndex(lives, 9) >= 0 && list.getChildCount() == lives.size());
            assertEquals(-1, hostIndex(lives, 11));
            assertEquals("United States", region.getSupportActionBar().getTitle().toString());

            View card = list.getChildAt(hostIndex(lives, 9));
            // The touch lands at the card's centre, in the list's coordinates, taken from the
            // card's left, top, width and height.
            float x = card.getLeft() + card.getWidth() / 2f;
            float y = card.getTop() + card.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // A down and an up 50 ms apart at one point make a tap that goes through the list's
            // own touch handling, not a performClick on the card.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
            Intent watch = shadowOf(region).getNextStartedActivity();
            assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
            // The region code, not its name, reaches WatchActivity as extra_source_id.
            assertEquals("US", watch.getStringExtra("extra_source_id"));
        } finally {
            backend.stop();
        }
    }
}
