/*
 * Sends call and matching requests through SocketTestSupport.request, giving it a SocketState
 * command, a protobuf body, a tag and a handler built with the same tag, and checks the handler's
 * Result. Results are compared against the codes and prices that SocketState holds. The third test
 * connects a second device as the callee and listens on ChatSyncManager for the success push,
 * unregistering the listener in finally.
 */
package base.net.minisock.handler;

import static ixdevik.micosocket.SocketTestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvalix.av.util.AvSearchingStateUtil;
import com.lanvalix.model.protobuf.PbAvTalkLive;
import com.lanvalix.model.protobuf.PbAvTalkMatch;
import com.lanvalix.model.protobuf.PbImCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.syncbox.model.av.AvActionSuccessNty;
import base.syncbox.packet.sync.ChatSyncManager;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;

import java.util.ArrayList;
import java.util.List;

/** The call handlers through the app's socket and the stand-in server: each posts its result. */
@RunWith(RobolectricTestRunner.class)
public class AvHandlersTest {

    /**
     * Builds the request body shared by ready, hang-up and end, which carry only the session id.
     */
    private static PbAvTalkLive.C2SAvSessionReq session(String id) {
        return PbAvTalkLive.C2SAvSessionReq.newBuilder().setSessionId(id).build();
    }

    @Test
    public void aCallIsAskedForThenHungUpAndEndsNoMore() throws Exception {
        AvCallAuthHandler.Result auth = request(SocketState.CMD_AV_CALL_AUTH, PbAvTalkLive.C2SAvCallAuthReq.newBuilder()
                .setOppositeUid(20002).setCallType(PbImCommon.CallType.Audio).build(), "call", new AvCallAuthHandler("call", "auth"));
        assertTrue(auth.flag);
        // The session id from the auth reply identifies the call in every later request.
        String sessionId = auth.avCallAuthRsp.sessionId;
        assertNotNull(sessionId);

        // Only the callee answers, and a call that nobody answered is not ready.
        AvCallResponseHandler.Result answer = request(SocketState.CMD_AV_CALL_ACTION, PbAvTalkLive.C2SAvCallActionReq.newBuilder()
                .setSessionId(sessionId).setAccept(true).build(), "answer", new AvCallResponseHandler("answer", "action"));
        assertFalse(answer.flag);
        // The caller answering its own call is refused with CODE_NO_SUCH_CALL.
        assertEquals(SocketState.CODE_NO_SUCH_CALL, answer.errorCode);
        AvReadyHandler.Result ready = request(SocketState.CMD_AV_READY, session(sessionId), "ready", new AvReadyHandler("ready", "ready"));
        assertFalse(ready.flag);

        AvCallHungUpHandler.Result hungUp = request(SocketState.CMD_AV_CALL_HUNGUP, session(sessionId), "hungup", new AvCallHungUpHandler("hungup", "hungup"));
        // The hang-up succeeds, and end on the same session afterwards reports failure.
        assertTrue(hungUp.flag);
        AvEndHandler.Result end = request(SocketState.CMD_AV_END, session(sessionId), "end", new AvEndHandler("end", "end"));
        assertFalse(end.flag);
    }

    @Test
    public void matchingShowsThePricesAndStartsTheSearch() throws Exception {
        AvMatchInfoHandler.Result info = request(SocketState.CMD_AV_MATCH_INFO, PbAvTalkMatch.C2SAvMatchInfoReq.getDefaultInstance(),
                "info", new AvMatchInfoHandler("info", "matchInfo"));
        // Both prices in the match info reply equal the constants held by SocketState.
        assertEquals(SocketState.AUDIO_PRICE, info.avMatchInfoRsp.audioPrice);
        assertEquals(SocketState.VIDEO_PRICE, info.avMatchInfoRsp.videoPrice);

        AvMatchHandler.Result match = request(SocketState.CMD_AV_MATCH, PbAvTalkMatch.C2SAvMatchReq.newBuilder()
                .setCallType(PbImCommon.CallType.Video).build(), "match", new AvMatchHandler("match", "match"));
        assertTrue(match.avMatchRsp.isOk());
        // A successful match also switches the process-wide AvSearchingStateUtil singleton to
        // Searching.
        assertEquals(AvSearchingStateUtil.SearchState.Searching, AvSearchingStateUtil.instance.getState());

        AvScheduleHandler.Result schedule = request(SocketState.CMD_AV_SCHEDULE, PbAvTalkMatch.C2SAvScheduledReq.newBuilder()
                .setOppositeUid(424242).build(), "schedule", new AvScheduleHandler("schedule", "schedule"));
        // Scheduling against uid 424242 is refused with CODE_NO_SUCH_CALL.
        assertFalse(schedule.flag);
        assertEquals(SocketState.CODE_NO_SUCH_CALL, schedule.errorCode);
    }

    @Test
    public void anAnsweredCallIsPushedToBothSides() throws Exception {
        // connect returns the backend so that a second device can join it as uid 30001, the
        // callee.
        SocketBackend backend = SocketTestSupport.connect();
        List<Object> pushed = new ArrayList<>();
        // The listener keeps the first argument of each AV_ACTION_SUCCESS event, which the test
        // casts to AvActionSuccessNty.
        ChatSyncManager.Listener listener = (eventType, args) -> pushed.add(args[0]);
        ChatSyncManager.getInstance().register(listener, ChatSyncManager.AV_ACTION_SUCCESS);
        try (SocketTestSupport.OtherDevice callee = new SocketTestSupport.OtherDevice(backend, 30001)) {
            AvCallAuthHandler.Result auth = request(SocketState.CMD_AV_CALL_AUTH, PbAvTalkLive.C2SAvCallAuthReq.newBuilder()
                    .setOppositeUid(30001).setCallType(PbImCommon.CallType.Video).build(), "call2", new AvCallAuthHandler("call2", "auth"));
            String sessionId = auth.avCallAuthRsp.sessionId;

            // The callee accepts over its own connection and reads the response frame, whose code
            // is expected to be 0.
            ConnectionsManager.Frame answer = callee.send(SocketState.CMD_AV_CALL_ACTION, PbAvTalkLive.C2SAvCallActionReq.newBuilder()
                    .setSessionId(sessionId).setAccept(true).build(), ConnectionsManager.TYPE_RESPONSE);
            assertEquals(0, PbAvTalkLive.S2CAvCallActionRsp.parseFrom(answer.body).getCode());
            // Waits through awaitMain until the listener holds a push; that push names the
            // session, the caller's role Send and the callee's uid.
            SocketTestSupport.awaitMain(() -> !pushed.isEmpty());
            AvActionSuccessNty nty = (AvActionSuccessNty) pushed.get(0);
            assertEquals(sessionId, nty.sessionId);
            assertEquals(PbImCommon.AvRoleType.Send, nty.avRoleType);
            assertEquals(30001, nty.oppositeUid);

            AvCallHungUpHandler.Result hungUp = request(SocketState.CMD_AV_CALL_HUNGUP, session(sessionId), "hungup2",
                    new AvCallHungUpHandler("hungup2", "hungup"));
            assertTrue(hungUp.flag);
            // After the caller hangs up, the callee receives a push frame naming the same session.
            ConnectionsManager.Frame hungUpPush = callee.next(ConnectionsManager.TYPE_PUSH);
            assertEquals(sessionId, PbAvTalkLive.S2CAvHungupNty.parseFrom(hungUpPush.body).getSessionId());
        } finally {
            // Unregistering in finally keeps the listener from staying registered when an
            // assertion fails.
            ChatSyncManager.getInstance().unregister(listener, ChatSyncManager.AV_ACTION_SUCCESS);
        }
    }
}
