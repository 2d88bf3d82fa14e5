/*
 * Builds protobuf messages with their generated builders, serialises them and passes the bytes to
 * LiveProtoConverter's static parsers, then checks the model fields. Each payload kind is also
 * tried malformed: a parser returns null when its bytes fail to parse, while parseLiveMsg keeps a
 * message whose inner content fails and leaves only that content null. AppInfoUtils is initialised
 * before each test.
 */
package base.net.minisock.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbPk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.live.GuardType;
import base.syncbox.model.live.linkmic.LinkMicStreams;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.pk.PkEncoreRsp;
import base.syncbox.model.live.room.NewComingNty;
import base.syncbox.model.live.room.TyfonNty;

/** The live room's protobuf payloads through LiveProtoConverter's parsers into the room's models. */
@RunWith(RobolectricTestRunner.class)
public class LiveProtoConverterTest {

    @Before
    public void setUp() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aMegaphoneNoticeBecomesItsModel() {
        ByteString payload = PbLiveBroadcast.S2CTyfonNty.newBuilder().setPosition(2).setContent("hello")
                .setLink("https://example.org/room").setBgImage("bg").setBgImageAr("bg-ar").build().toByteString();

        // Every field set on the builder is checked, so a field that the parser drops shows up as
        // a mismatch.
        TyfonNty nty = LiveProtoConverter.parseTyfonNty(payload);

        assertEquals(2, nty.position);
        assertEquals("hello", nty.content);
        assertEquals("https://example.org/room", nty.link);
        assertEquals("bg", nty.bgImage);
        assertEquals("bg-ar", nty.bgImageAr);
    }

    @Test
    public void aReplyKeepsItsHeadAndAnUnreadablePayloadGivesNull() {
        byte[] payload = PbPk.PKEncoreRsp.newBuilder()
                .setRspHead(PbCommon.RspHead.newBuilder().setCode(2101).setDesc("busy")).build().toByteArray();

        PkEncoreRsp rsp = LiveProtoConverter.parsePkEncoreRsp(payload);
        // With code 2101 the response parses, yet isSuccess reports false.
        assertEquals(2101, rsp.rspHead.code);
        assertEquals("busy", rsp.rspHead.desc);
        assertFalse(rsp.isSuccess());

        // In protobuf wire format, 0xff 0x01 is a tag with wire type 7, which is not a valid type,
        // and 0x0a 0x7f opens field 1 with a length of 127 bytes that never follow; both fail to
        // parse and give null.
        assertNull(LiveProtoConverter.parsePkEncoreRsp(new byte[]{(byte) 0xff, 0x01}));
        assertNull(LiveProtoConverter.parseTyfonNty(ByteString.copyFrom(new byte[]{0x0a, 0x7f})));
    }

    @Test
    public void streamsAreSeatedByUserAndAStreamlessNoticeGivesNull() {
        PbLiveCommon.CallVJStreamInfo first = PbLiveCommon.CallVJStreamInfo.newBuilder().setIndex(1).setUin(501)
                .setStreamId("s-501").setNickname("first").setIncome(30)
                .setCallUserStatus(PbLiveCommon.CallUserStatus.newBuilder().setMicOff(true)).build();
        PbLiveCommon.CallVJStreamInfo second = PbLiveCommon.CallVJStreamInfo.newBuilder().setIndex(2).setUin(502)
                .setStreamId("s-502").build();

        // Each stream is seated at its index and found by its uin; mic off in the call status
        // becomes micMuted, the unset camera flag stays false, and income lands in extraLong.
        LinkMicStreams streams = LiveProtoConverter.toSytaToStreams(Arrays.asList(first, second));
        assertEquals(1, streams.getIndexByUin(501));
        assertEquals(2, streams.getIndexByUin(502));
        assertEquals("s-501", streams.getMember(1).streamId);
        assertTrue(streams.getMember(1).micMuted);
        assertFalse(streams.getMember(1).cameraMuted);
        assertEquals(30, streams.getMember(1).extraLong);
        // A null list still gives the (empty) seats.
        assertEquals(-1, LiveProtoConverter.toSytaToStreams(null).getIndexByUin(501));

        // A stream-changed notice with no streams gives null rather than an empty set of seats.
        ByteString none = com.lanvalix.model.protobuf.PbLiveCall.S2CCallVJStreamChangedNty.newBuilder().build().toByteString();
        assertNull(LiveProtoConverter.parseLinkStreamChanged(none));
    }

    @Test
    public void aRoomMessageIsTypedByItsWireNumberAndCarriesItsContent() {
        ByteString arrival = PbLiveBroadcast.NewComingNty.newBuilder()
                .setGuardLevel(PbLiveBroadcast.GuardLevel.kGuardSilver).setIsTop1(true).build().toByteString();
        // The arrival notice travels as the message's content bytes and is chosen by the content
        // type code of LIVE_IN_ROOM.
        byte[] payload = PbMessage.Msg.newBuilder().setFromUin(7001).setFromNick("guest").setSeq(9)
                .setContentType(LiveMsgType.LIVE_IN_ROOM.code).setContent(arrival).build().toByteArray();

        LiveMsgEntity entity = LiveProtoConverter.parseLiveMsg(payload);

        assertEquals(LiveMsgType.LIVE_IN_ROOM, entity.msgType);
        assertEquals(7001, entity.fromUin);
        assertEquals(9, entity.seq);
        NewComingNty coming = (NewComingNty) entity.content;
        // kGuardSilver maps to GuardType.SILVER, and the inner notice's guard level and top-1 flag
        // also fill in the sender's info.
        assertEquals(GuardType.SILVER, coming.guardType);
        assertTrue(entity.senderInfo.isGuard);
        assertTrue(entity.senderInfo.isTop1);

        // An unknown content number reads as LIVE_UNKNOW.
        byte[] unknown = PbMessage.Msg.newBuilder().setContentType(9999).build().toByteArray();
        assertEquals(LiveMsgType.LIVE_UNKNOW, LiveProtoConverter.parseLiveMsg(unknown).msgType);
    }

    @Test
    public void anArrivalWhoseNoticeCannotBeReadStaysAnArrivalWithoutContent() {
        // The content carries the same truncated bytes as above, so only the inner notice fails to
        // parse.
        byte[] payload = PbMessage.Msg.newBuilder().setFromUin(7001).setContentType(LiveMsgType.LIVE_IN_ROOM.code)
                .setContent(ByteString.copyFrom(new byte[]{0x0a, 0x7f})).build().toByteArray();

        LiveMsgEntity entity = LiveProtoConverter.parseLiveMsg(payload);

        assertEquals(LiveMsgType.LIVE_IN_ROOM, entity.msgType);
        // The outer message keeps its type; only content is null.
        assertNull(entity.content);
    }
}
