/*
 * Checks the newcomer welcome screen end to end under Robolectric. With a saved current user, the
 * screen shows the name and fetches a room from the test backend. A click on join then starts the
 * room and the main page, and the test reads both started intents back from the activity's shadow.
 */
package com.live.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.live.common.old.task.LivePageSourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveNewcomerRoomHandler;
import com.zalmerio.android.ui.main.MainActivity;
import lib.basement.R;
import support.core.sdk.tracker.ActivityTracker;

/** The newcomers' welcome: join enters the room picked for them, then the main page opens. */
@RunWith(RobolectricTestRunner.class)
public class LiveWelcomeActivityTest {

    private TestBackend http;

    @After
    public void tearDown() {
        // Clears the saved user so later tests in the same process do not start as Kim.
        CurrentUserProvider.save(null);
        http.stop();
    }

    @Test
    public void joinEntersTheNewcomersRoomThenTheMainPage() throws Exception {
        http = new TestBackend();
        UserInfo me = new UserInfo();
        me.setUid(HttpBackend.DEFAULT_UID);
        me.setDisplayName("Kim");
        CurrentUserProvider.save(me);
        LiveWelcomeActivity welcome = Robolectric.buildActivity(LiveWelcomeActivity.class).setup().get();
        assertEquals("Kim ", ((android.widget.TextView) welcome.findViewById(R.id.tv_live_welcome_name)).getText().toString());
        // Blocks until the backend has answered the newcomer-room request; its uid 2 is the same
        // room the join intent must carry.
        assertEquals(2L, http.await(LiveNewcomerRoomHandler.Result.class).getUid());
        // Runs the UI work posted by that answer, so that join acts on the fetched room.
        ShadowLooper.idleMainLooper();

        // the app's lifecycle callbacks track the screen in front (the tests' application has none)
        ActivityTracker.resume(welcome);
        welcome.findViewById(R.id.tv_live_welcome_join).performClick();
        // Lets the starts posted by the click happen before the shadow is read.
        ShadowLooper.idleMainLooper();
        // the last started first: the main page over the room
        Intent main = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertTrue(String.valueOf(main), main.getComponent().getClassName().equals(MainActivity.class.getName()));
        Intent room = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(2L, room.getLongExtra(BaseRoomActivity.EXTRA_UID, 0));
        // The room intent also records that it was opened from the newcomer dialog.
        assertEquals(LivePageSourceType.RECOMMEND_NOVICE_DIALOG, room.getSerializableExtra(BaseRoomActivity.EXTRA_SOURCE));
    }
}
