/*
 * Calls three ApiLiveService requests against a local TestBackend and reads each handler's posted
 * result through server.await. The chest test shows the backend's achievementChests counter gating
 * the click: at zero the click is refused, and after it is set to one the click succeeds and uses
 * it up, back to zero.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveNewcomerRoomHandler;
import base.okhttp.api.secure.biz.handler.LiveRoomFastGiftHandler;
import base.okhttp.api.secure.biz.handler.LiveVjAchievementBoxHandler;

/** The newcomers' room, a host's achievement chest and the bottom bar's quick gift. */
@RunWith(RobolectricTestRunner.class)
public class ApiLiveServiceTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newcomersGetTheFirstHostsRoom() throws Exception {
        // Nothing is seeded here, so the uid 2 and the name "user2" come from the users the
        // backend starts with.
        ApiLiveService.getNewcomerRoom("page");
        LiveNewcomerRoomHandler.Result room = server.await(LiveNewcomerRoomHandler.Result.class);
        assertEquals(2L, room.getUid());
        assertEquals("user2", room.getNickName());
    }

    @Test
    public void aChestOpensOnceEarned() throws Exception {
        ApiLiveService.onChestClick("page");
        assertFalse(server.await(LiveVjAchievementBoxHandler.Result.class).getFlag());

        // Give the user one chest in the backend state; the same click that was just refused now
        // succeeds and takes it, so the counter ends at 0.
        server.backend.state.user(HttpBackend.DEFAULT_UID).achievementChests = 1;
        ApiLiveService.onChestClick("page");
        assertTrue(server.await(LiveVjAchievementBoxHandler.Result.class).getFlag());
        assertEquals(0, server.backend.state.user(HttpBackend.DEFAULT_UID).achievementChests);
    }

    @Test
    public void theBottomBarsQuickGiftIsTheOneTheServerNames() throws Exception {
        // The sender "bar" goes in with the call and comes back in the result, which is how a
        // caller tells its own answer apart.
        ApiLiveService.requestRoomInfo("bar");
        LiveRoomFastGiftHandler.Result gift = server.await(LiveRoomFastGiftHandler.Result.class);
        assertTrue(gift.isSenderEqualTo("bar"));
        assertEquals(101, gift.getLiveGiftInfo().giftId);
    }
}
