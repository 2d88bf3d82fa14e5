/*
 * Calls LivePkInfoHandler's onSuccess and onError directly with raw reply bytes and an error code,
 * with no socket involved, and reads the results it posts on the event bus. The test instance is
 * itself the subscriber, collecting results in order: a full reply, then an empty one, then error
 * 2.
 */
package base.net.minisock.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.live.pk.model.PkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.RoomIdentityEntity;
import event.bus.annotation.EventSubscribe;

/**
 * A room's PK info reply becomes the PK seen from our side, echoed with the room it was asked
 * for; an error or a room in no PK gives no PK.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePkInfoHandlerTest {
    /**
     * Results in the order posted, so indexes 0, 1 and 2 match the three handler calls.
     */
    private final List<LivePkInfoHandler.Result> results = new ArrayList<>();

    @EventSubscribe
    public void onResult(LivePkInfoHandler.Result result) {
        results.add(result);
    }

    @Test
    public void theReplyGivesTheRoomsPk() {
        EventBus.register(this);
        RoomIdentityEntity room = new RoomIdentityEntity(5, 50);
        LivePkInfoHandler handler = new LivePkInfoHandler("page", room, "pk", true);
        handler.onSuccess(PbPk.PKInfoRsp.newBuilder().setSeqNo(9).setStatus(1).setDuration(300).setPkType(2)
                .setOppositeIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(7).setUin(70))
                .setOppositeStreamId("s70").setOppositeUser(PbCommon.UserInfo.newBuilder().setUin(70).setNickname("rival"))
                .addMeContributors(PbPk.Contributor.newBuilder().setUser(PbCommon.UserInfo.newBuilder().setUin(3).setAvatar("a3")))
                .setMeDiamonds(40).setOppositeDiamonds(25).build().toByteArray());
        handler.onSuccess(PbPk.PKInfoRsp.newBuilder().build().toByteArray());
        handler.onError(2);
        // Runs anything queued on the main looper so that every posted result reaches onResult;
        // the assertions read the list only after this.
        ShadowLooper.idleMainLooper();
        EventBus.unregister(this);

        LivePkInfoHandler.Result pk = results.get(0);
        assertTrue(pk.flag);
        // The result carries the very RoomIdentityEntity given to the handler, not a copy.
        assertSame(room, pk.roomIdentity);
        assertTrue(pk.isResume);
        assertEquals(9, pk.livePkInfo.getSeqNo());
        assertEquals(7, pk.livePkInfo.getOppositeRoomSession().getRoomId());
        assertEquals("rival", pk.livePkInfo.getOppositeUserInfo().name);
        // setPkType(2) in the reply is expected to come out as PkType.TEAM.
        assertEquals(PkType.TEAM, pk.livePkInfo.getPkType());
        // The single contributor gets rank 1 even though the reply sets no rank, and keeps its uin
        // 3.
        assertEquals(1, pk.livePkInfo.getMeContributors().get(0).rank);
        assertEquals(3, pk.livePkInfo.getMeContributors().get(0).uin);
        assertEquals(25, pk.livePkInfo.getOppositeDiamonds());

        assertTrue(results.get(1).flag);
        // An empty reply still counts as success, but it carries no PK info.
        assertNull(results.get(1).livePkInfo);
        assertFalse(results.get(2).flag);
        assertEquals(2, results.get(2).errorCode);
    }
}
