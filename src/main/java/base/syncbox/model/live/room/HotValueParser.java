package base.syncbox.model.live.room;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbLiveBroadcast;

import core.common.log.AppLog;

/** The room's hot value, from its notice. */
public final class HotValueParser {

    private HotValueParser() {
    }

    /** The hot value, or null when the notice is unreadable. */
    public static Integer parse(ByteString content) {
        try {
            return PbLiveBroadcast.HotValueNty.parseFrom(content).getHotValue();
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
            return null;
        }
    }
}
