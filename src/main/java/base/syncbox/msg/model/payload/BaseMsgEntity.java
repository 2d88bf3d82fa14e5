package base.syncbox.msg.model.payload;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import base.sys.dao.po.MessagePO;

/**
 * The payload of a chat message: read from the stored message or from the bytes received, and
 * written back as bytes. A payload that does not parse leaves its fields empty.
 */
public abstract class BaseMsgEntity {

    protected BaseMsgEntity() {
    }

    protected BaseMsgEntity(MessagePO msg) {
        this(msg == null || msg.getExtensionData() == null ? ByteString.EMPTY : ByteString.copyFrom(msg.getExtensionData()));
    }

    protected BaseMsgEntity(ByteString payload) {
        try {
            parse(payload == null ? ByteString.EMPTY : payload);
        } catch (InvalidProtocolBufferException e) {
            Log.e("BaseMsgEntity", getClass().getSimpleName() + " does not parse", e);
        }
    }

    public abstract ByteString serialize();

    protected abstract void parse(ByteString payload) throws InvalidProtocolBufferException;

    protected static String safeString(String text) {
        return text == null ? "" : text;
    }
}
