/*
 * Checks the achievement view shown at a live's end, placed in a real audience room screen that is
 * reached through the app's room launcher. It binds grade and score data to the view and checks
 * its texts. It then clicks the chest twice: once while the backend has no chest for the default
 * user, which opens nothing, and once after a chest is granted, which opens the rewards dialog.
 * The test uses both the HTTP and socket test backends, and ends by destroying the room screen.
 */
package com.live.level.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveVjAchievementBoxHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveVjAchievementBox;
import base.syncbox.model.live.room.LiveVjAchievementData;
import core.app.config.AppConfig;
import ixdevik.micosocket.SocketTestSupport;

import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomService;
import com.zalmerio.android.R;

/** The presenter's achievement at a live's end: its grade and progress, and a chest that opens into its rewards. */
@RunWith(RobolectricTestRunner.class)
public class VjAchievementEndViewTest {

    private TestBackend http;

    @After
    public void tearDown() {
        // http stays null when the test fails before creating the backend, hence the check.
        if (http != null) {
            http.stop();
        }
    }

    @Test
    public void aChestOpensIntoItsRewardsOnlyOnceEarned() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(1L, 20001L);
        // Starts the room from a one-item hot list at index 0. The started intent is captured and
        // used to build the audience activity.
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_HOT_LIST, Collections.singletonList(room), 0, 2);
        Intent enter = Shadows.shadowOf(list).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, enter).setup();
        LiveRoomAudienceActivity screen = roomScreen.get();
        // Waits until the room's live link reports active before the view is added.
        SocketTestSupport.awaitMain(() -> LiveLinkState.INSTANCE.isLiveActive());

        VjAchievementEndView end = new VjAchievementEndView(screen);
        // A view built in code is not inflated, so onFinishInflate is called by hand.
        end.onFinishInflate();
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(end);
        // Before any data is bound, the view is invisible.
        assertEquals(View.INVISIBLE, end.getVisibility());

        LiveVjAchievementData data = new LiveVjAchievementData();
        data.currentGrade = 3;
        data.currentScore = 450;
        data.nextGradeScore = 600;
        data.behindNextGrade = 150;
        data.boxNum = 1;
        LiveVjAchievementBox coins = new LiveVjAchievementBox();
        coins.name = "Coins";
        coins.count = 50;
        data.boxes = Collections.singletonList(coins);
        end.bindAchievement(data);
        assertEquals(View.VISIBLE, end.getVisibility());
        // Progress is 450 of 600, which is 75%. The next-score text shows behindNextGrade, 150.
        assertEquals("75%", ((TextView) end.findViewById(R.id.tv_achievement_progress)).getText().toString());
        assertEquals("150", ((TextView) end.findViewById(R.id.tv_achievement_next_score)).getText().toString());
        assertEquals("Lv.3", ((TextView) end.findViewById(R.id.tv_level)).getText().toString());
        TextView chests = end.findViewById(R.id.tv_achievement_chest_num);
        // boxNum 1 makes the chest count visible.
        assertEquals(View.VISIBLE, chests.getVisibility());

        // No chest earned yet on the server: the refusal opens nothing.
        FragmentManager fragments = screen.getSupportFragmentManager();
        end.findViewById(R.id.fl_achievement_chest).performClick();
        // Waits for the box request's reply and checks that the backend refused it.
        assertFalse(http.await(LiveVjAchievementBoxHandler.Result.class).getFlag());
        ShadowLooper.idleMainLooper();
        assertNull(fragments.findFragmentByTag("VjAchievementDialog"));

        // One chest is granted to the default user, and this time the arrow is clicked, which
        // opens the chest too.
        http.backend.state.user(HttpBackend.DEFAULT_UID).achievementChests = 1;
        end.findViewById(R.id.iv_achievement_chest_arrow).performClick();
        SocketTestSupport.awaitMain(() -> fragments.findFragmentByTag("VjAchievementDialog") != null);
        // Once the chest opens, its count view is gone.
        assertEquals(View.GONE, chests.getVisibility());
        Fragment dialog = fragments.findFragmentByTag("VjAchievementDialog");
        View rewards = dialog.getView();
        SocketTestSupport.awaitMain(() -> rewards.findViewById(R.id.tv_vj_achievement_name) != null);
        assertEquals("Coins", ((TextView) rewards.findViewById(R.id.tv_vj_achievement_name)).getText().toString());
        // The box's count of 50 shows as x 50.
        assertEquals("x 50", ((TextView) rewards.findViewById(R.id.tv_vj_achievement_deadline)).getText().toString());

        // Its OK closes it.
        rewards.findViewById(R.id.tv_vj_achievement_ok).performClick();
        ShadowLooper.idleMainLooper();
        // Passes when the dialog is gone from the manager or is no longer added.
        assertTrue(fragments.findFragmentByTag("VjAchievementDialog") == null || !dialog.isAdded());

        // Leaving the room ends its service.
        roomScreen.pause().stop().destroy();
        // Waits for the room service to shut down after destroy.
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }
}
