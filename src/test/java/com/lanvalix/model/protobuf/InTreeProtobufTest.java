/*
 * Checks that the generated protobuf classes PbRankList and PbOffline read bytes written field by
 * field with CodedOutputStream. Writing raw fields by number fixes the wire layout without going
 * through the classes' own builders. Each nested entity is encoded first and then embedded as a
 * length-delimited bytes field. A built request is also written and read back.
 */
package com.lanvalix.model.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The in-tree generated messages, mended to the build's protobuf runtime, read the fields the server writes. */
public class InTreeProtobufTest {

    /**
     * A lambda target for raw field writes, declared so encode can take code that throws
     * IOException.
     */
    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] encode(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes; without flush the array could come back short or
        // empty.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void aRankListReadsAsWritten() throws Exception {
        // Field numbers map to the RankEntity getters checked below: 1 user, 2 receive diamond, 5
        // is following, 7 anchor level. isliving is never written, so it reads false.
        byte[] entity = encode(out -> {
            out.writeMessage(1, PbCommon.UserInfo.newBuilder().setUin(5).build());
            out.writeInt32(2, 100);
            out.writeBool(5, true);
            out.writeInt32(7, 3);
        });
        PbRankList.LiveRankListRsp ranks = PbRankList.LiveRankListRsp.parseFrom(encode(out -> {
            out.writeMessage(1, PbCommon.RspHead.newBuilder().setCode(0).build());
            // The same entity bytes are written twice under field 2; repeated fields append,
            // giving an entity count of 2.
            out.writeByteArray(2, entity);
            out.writeByteArray(2, entity);
        }));
        assertTrue(ranks.hasRspHead());
        assertEquals(2, ranks.getEntityCount());
        PbRankList.RankEntity first = ranks.getEntity(0);
        assertEquals(5, first.getUser().getUin());
        assertEquals(100, first.getReceiveDiamond());
        assertTrue(first.getIsFollowing());
        assertFalse(first.getIsliving());
        assertEquals(3, first.getAnchorLevel());

        PbRankList.LiveRankListReq request = PbRankList.LiveRankListReq.newBuilder().setCountry("EG").setRankListType(2).setPage(1).build();
        // Message equals compares field values, so the request parsed from its own bytes must
        // equal the one built.
        assertEquals(request, PbRankList.LiveRankListReq.parseFrom(request.toByteArray()));
    }

    @Test
    public void offlineConversationsReadAsWritten() throws Exception {
        byte[] conversation = encode(out -> {
            // Each write uses the wire type of the field it fills: fixed64 for the chat uin,
            // varints for the rest. A mismatched type would leave the getter at its default
            // instead of the value written.
            out.writeFixed64(1, 7);
            out.writeInt32(2, 1);
            out.writeUInt32(3, 3);
            out.writeUInt32(4, 9);
            out.writeUInt32(5, 4);
        });
        PbOffline.S2COfflineRsp offline = PbOffline.S2COfflineRsp.parseFrom(encode(out -> {
            out.writeMessage(1, PbCommon.RspHead.newBuilder().setCode(0).build());
            out.writeByteArray(2, conversation);
        }));
        PbOffline.Conversation read = offline.getConvList(0);
        assertEquals(7, read.getChatUin());
        assertEquals(1, read.getTalkType());
        assertEquals(3, read.getTotal());
        assertEquals(9, read.getMaxSeq());
        assertEquals(4, read.getMinSeq());
    }
}
