package core.net.minisock.result;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbCommon;

import lib.socket.core.entity.RspHeadEntity;

/**
 * A socket reply that carries a result code (0: success).
 */
public abstract class AvResult {

    protected final int resultCode;

    protected AvResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isSuccess() {
        return RspHeadEntity.isSuccessCode(resultCode);
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getErrorCode() {
        return resultCode;
    }

    public int errorCode() {
        return resultCode;
    }

    /** The reply head serialized on its own, or null when it does not parse. */
    public static RspHeadEntity parseRspHead(byte[] head) {
        try {
            return RspHeadEntity.from(PbCommon.RspHead.parseFrom(head));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{resultCode=" + resultCode + "}";
    }
}
