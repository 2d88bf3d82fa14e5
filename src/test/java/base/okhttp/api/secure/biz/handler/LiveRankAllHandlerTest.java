/*
 * Fills the backend with four gift records and checks three ranking requests built from them: a
 * global daily diamonds board, a regional weekly board, and one host's top fans. The assertions
 * read each Gift as sender, host, amount and time. Every request posts a LiveRankAllHandler.Result
 * that the test awaits before making the next request.
 */
package base.okhttp.api.secure.biz.handler;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.rank.LiveRankReginType;
import base.syncbox.model.live.rank.LiveRankTimeType;
import base.syncbox.model.live.rank.LiveRankType;
import base.syncbox.model.live.rank.LiveRankUser;

/** The live rankings from the gifts sent: a board over a time and region, and a host's top fans. */
@RunWith(RobolectricTestRunner.class)
public class LiveRankAllHandlerTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        BackendState state = server.backend.state;
        long now = System.currentTimeMillis();
        state.gifts.add(new BackendState.Gift(10, 2, 300, now));
        state.gifts.add(new BackendState.Gift(11, 3, 500, now));
        state.gifts.add(new BackendState.Gift(12, 2, 100, now));
        // two days ago: in the week, not in the day
        state.gifts.add(new BackendState.Gift(10, 3, 1000, now - 2 * 86_400_000L));
        // Moves host 3 into a country other than the requester's, which is what the regional board
        // filters on.
        state.user(3).country = "EG";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void boardsCountTheGiftsOfTheirTimeAndRegion() throws Exception {
        // Today's gifts give host 3 a total of 500 and host 2 a total of 300 + 100 = 400. Host 2
        // therefore ranks second with a gap of 500 − 400 = 100.
        ApiLiveService.requestRankAll("day", LiveRankReginType.GLOBAL, LiveRankType.DIAMONDS, LiveRankTimeType.DAY);
        List<LiveRankUser> day = server.await(LiveRankAllHandler.Result.class).getLiveRankUsers();
        assertEquals(3L, day.get(0).getUid());
        assertEquals(500L, day.get(0).getScore());
        assertEquals(2L, day.get(1).getUid());
        assertEquals(100L, day.get(1).getGap());

        // The week also counts the 1000 given two days ago, but the regional board drops host 3
        // and leaves host 2 alone.
        ApiLiveService.requestRankAll("week", LiveRankReginType.REGION, LiveRankType.DIAMONDS, LiveRankTimeType.WEEK);
        List<LiveRankUser> region = server.await(LiveRankAllHandler.Result.class).getLiveRankUsers();
        // host 3 counts in another region
        assertEquals(1, region.size());
        assertEquals(2L, region.get(0).getUid());

        // Host 3's fans are ranked by what each sender gave: sender 10 gave 1000, counted because
        // it falls inside the week, and sender 11 gave 500.
        ApiLiveService.getLiveRankAll("fans", 3);
        List<LiveRankUser> fans = server.await(LiveRankAllHandler.Result.class).getLiveRankUsers();
        assertEquals(10L, fans.get(0).getUid());
        assertEquals(1000L, fans.get(0).getScore());
        assertEquals(11L, fans.get(1).getUid());
    }
}
