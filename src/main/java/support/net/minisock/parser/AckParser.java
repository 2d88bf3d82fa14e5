package support.net.minisock.parser;

import android.util.Log;

import com.lanvalix.model.protobuf.PbLiveMsg;

import base.syncbox.model.live.msg.LiveMsgAck;
import lib.socket.core.entity.RspHeadEntity;

/**
 * Reads the server's acknowledgement of a room message; a reply that does not parse gives null, one
 * without a head gives an ack without header.
 */
public class AckParser {

    private static final String TAG = "AckParser";

    public static LiveMsgAck parseAck(byte[] data) {
        try {
            PbLiveMsg.LiveRoomMsgAck rsp = PbLiveMsg.LiveRoomMsgAck.parseFrom(data);
            LiveMsgAck ack = new LiveMsgAck();
            if (rsp.hasRspHead()) {
                ack.header = RspHeadEntity.from(rsp.getRspHead());
            }
            ack.seq = rsp.getSeq();
            ack.time = rsp.getTimestamp();
            return ack;
        } catch (Throwable e) {
            Log.e(TAG, "parseAck", e);
            return null;
        }
    }
}
