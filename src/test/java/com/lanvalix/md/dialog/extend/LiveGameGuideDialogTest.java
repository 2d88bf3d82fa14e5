/*
 * Enters the same LIVE_GAME room twice through AppConfig.startLiveRoom and checks that
 * LiveAnnouncementDialog appears on the first visit only. Before that, a TestBackend is started, a
 * current user with the backend's default uid is saved and the test socket is connected. tearDown
 * stops the backend and clears the user. Each visit starts the room from a plain list activity,
 * builds LiveRoomAudienceActivity from the started intent, then destroys it and waits until
 * LiveRoomService is no longer initialized, so the next visit starts afresh.
 */
package com.lanvalix.md.dialog.extend;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomViewType;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.service.LiveRoomService;
import core.app.config.AppConfig;
import ixdevik.micosocket.SocketTestSupport;

/** A viewer entering a game room sees the game's guide once, over the bottom bar's task button. */
@RunWith(RobolectricTestRunner.class)
public class LiveGameGuideDialogTest {
    /**
     * Created in the test body and stopped in tearDown.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        http.stop();
        CurrentUserProvider.save(null);
    }

    @Test
    public void aGameRoomShowsItsGuideOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        UserInfo me = new UserInfo();
        // The saved current user carries HttpBackend.DEFAULT_UID as its uid.
        me.setUid(HttpBackend.DEFAULT_UID);
        CurrentUserProvider.save(me);
        SocketTestSupport.connect();
        LiveRoomEntity room = new LiveRoomEntity();
        // The room's identity is built from the two ids, and the LIVE_GAME view type makes it a
        // game room.
        room.identity = new RoomIdentityEntity(1L, 20001L);
        room.setLiveRoomViewType(LiveRoomViewType.LIVE_GAME);

        // There are two visits to the same room: the first must show the guide and the second must
        // not, so the shown state has to outlive the first room screen.
        for (int visit = 0; visit < 2; visit++) {
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_GAME_LIST, Collections.singletonList(room), 0, 2);
            ActivityController<LiveRoomAudienceActivity> roomScreen =
                    Robolectric.buildActivity(LiveRoomAudienceActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup();
            LiveRoomAudienceActivity screen = roomScreen.get();
            if (visit == 0) {
                // On the first visit, the test waits on the main thread until the guide fragment
                // has been added under its tag.
                SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("LiveAnnouncementDialog") != null);
            } else {
                // the bar is made as the room is entered, just before the guide would show
                SocketTestSupport.awaitMain(() -> screen.findViewById(com.zalmerio.android.R.id.id_liveroom_bottombar_item_task) != null);
                // Once the task item exists, idling the main looper runs whatever was queued after
                // it, so a guide would have been added by now.
                ShadowLooper.idleMainLooper();
                assertNull(screen.getSupportFragmentManager().findFragmentByTag("LiveAnnouncementDialog"));
            }
            // The room screen is torn down fully, and waiting for LiveRoomService to report
            // uninitialized keeps the next visit from finding the previous one's service.
            roomScreen.pause().stop().destroy();
            SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
        }
    }
}
