/*
 * Birthday tip message that has no payload fields of its own. parse reads nothing from the bytes,
 * and toString prints an empty body.
 */
package base.syncbox.msg.model.payload;

import base.sys.dao.po.MessagePO;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public class MsgBirthdayTipEntity extends BaseMsgEntity {

    public MsgBirthdayTipEntity(MessagePO msg) {
        super(msg);
    }

    public MsgBirthdayTipEntity(ByteString payload) {
        super(payload);
    }

    /**
     * Builds an instance without handing a MessagePO or payload to the base class.
     */
    public MsgBirthdayTipEntity() {
    }

    @Override
    public ByteString serialize() {
        return null;
    }

    @Override
    protected void parse(ByteString payload) throws InvalidProtocolBufferException {

    }

    @Override
    public String toString() {
        return "MsgBirthdayTipEntity{}";
    }
}
