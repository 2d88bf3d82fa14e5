/*
 * Tests two ApiSettingService calls on a local TestBackend. The lucky-bar test first fetches the
 * record the server has, then feeds a hand-written JSON answer straight into a new handler's
 * onSuccess; that handler posts its result just as a real answer would, so server.await picks it
 * up. The location test seeds one user's location in the backend and asks for that user and for
 * one with nothing on record.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.common.json.JsonWrapper;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveLuckyGiftRecordGetHandler;
import base.okhttp.api.secure.biz.handler.LocationLocateGetHandler;

/** The gift panel's lucky bar and the location the server last had for a user. */
@RunWith(RobolectricTestRunner.class)
public class ApiSettingServiceTest {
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
    public void theLuckyBarKeepsOnlyWinsAndJackpots() throws Exception {
        ApiSettingService.getLuckyGiftRecord("panel");
        // With nothing on record the call still succeeds, but the message list is null rather than
        // empty.
        LiveLuckyGiftRecordGetHandler.Result none = server.await(LiveLuckyGiftRecordGetHandler.Result.class);
        assertTrue(none.isSenderEqualTo("panel") && none.getFlag());
        assertNull(none.getMsgList());

        // Three entries of types 1, 3 and 0. The result keeps two: the type 1 entry, and the type
        // 0 entry, which comes back with type 2; the type 3 entry is dropped.
        new LiveLuckyGiftRecordGetHandler("panel").onSuccess(new JsonWrapper("{\"totalJackpot\":900,\"winnerList\":["
                + "{\"type\":1,\"name\":\"Lina\",\"number\":500},{\"type\":3,\"name\":\"x\"},{\"type\":0,\"name\":\"Omar\",\"number\":2}]}"));
        LiveLuckyGiftRecordGetHandler.Result wins = server.await(LiveLuckyGiftRecordGetHandler.Result.class);
        assertEquals(900, wins.getTotalJackpot());
        assertEquals(2, wins.getMsgList().size());
        assertEquals(1, wins.getMsgList().get(0).type);
        assertEquals("Omar", wins.getMsgList().get(1).name);
        assertEquals(2, wins.getMsgList().get(1).type);
    }

    @Test
    public void aUserWithNoLocationOnRecordIsNoError() throws Exception {
        // The second value, 121.5, is what comes back as the longitude in the assertion below.
        server.backend.state.user(5).location = new double[]{31.25, 121.5, System.currentTimeMillis()};
        ApiSettingService.getLocateHistory("chat", 5);
        LocationLocateGetHandler.Result known = server.await(LocationLocateGetHandler.Result.class);
        assertEquals(5, known.getTargetUid());
        assertEquals(121.5, known.getLoc().getLongitude(), 0);

        ApiSettingService.getLocateHistory("chat", 6);
        LocationLocateGetHandler.Result unknown = server.await(LocationLocateGetHandler.Result.class);
        assertTrue(unknown.getFlag());
        assertNull(unknown.getLoc());
    }
}
