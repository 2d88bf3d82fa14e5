package core.base.api.rsp;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbCommon;

import core.common.log.AppLog;
import lib.socket.core.entity.RspHeadEntity;

/** A reply's head read from its bytes. */
public final class RspHeadHelper {

    private RspHeadHelper() {
    }

    /** The head, or null when the bytes are no head. */
    public static RspHeadEntity parse(byte[] data) {
        try {
            return RspHeadEntity.from(PbCommon.RspHead.parseFrom(data));
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
            return null;
        }
    }
}
