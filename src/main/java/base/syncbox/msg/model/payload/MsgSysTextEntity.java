/*
 * System text payload: a single content string mapped to PbMessage.MsgSysText. It is set by the
 * String constructor or by parse, and read back through getContent.
 */
package base.syncbox.msg.model.payload;

import base.sys.dao.po.MessagePO;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbMessage;

/**
 * <b>功能描述：</b>系统消息<br>
 */
public class MsgSysTextEntity extends BaseMsgEntity {

    /**
     * The only payload field. An instance built with the String constructor holds exactly that
     * value until parse overwrites it.
     */
    private String content;

    public MsgSysTextEntity(MessagePO msg) {
        super(msg);
    }

    public MsgSysTextEntity(ByteString payload) {
        super(payload);
    }

    /** An outgoing system text. */
    public MsgSysTextEntity(String content) {
        this.content = content;
    }

    @Override
    public ByteString serialize() {
        PbMessage.MsgSysText msg = PbMessage.MsgSysText.newBuilder().setContent(this.content).build();
        return msg.toByteString();
    }

    @Override
    protected void parse(ByteString payload) throws InvalidProtocolBufferException {
        PbMessage.MsgSysText msg = PbMessage.MsgSysText.parseFrom(payload);
        // A decoding error throws before content is replaced, so the previous value stays.
        this.content = msg.getContent();
    }

    public String getContent() {
        return this.content;
    }

    @Override
    public String toString() {
        return "MsgSysTextEntity{" +
                "content=" + this.content  +
                '}';
    }
}
