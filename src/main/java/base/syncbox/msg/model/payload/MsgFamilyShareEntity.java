/*
 * Family share payload mapped to PbMessage.MsgFamilyShare. It can be built from a stored record,
 * from raw payload bytes, or directly from its four field values. serialize and parse cover the
 * same four fields.
 */
package base.syncbox.msg.model.payload;

import base.sys.dao.po.MessagePO;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbMessage;

/**
 * <b>功能描述：</b>家族分享消息<br>
 */
public class MsgFamilyShareEntity extends BaseMsgEntity {
    private int familyId;
    private String familyAvatarFid;
    private String familyName;
    private String familyOwnerName;

    public MsgFamilyShareEntity(MessagePO msg) {
        super(msg);
    }

    public MsgFamilyShareEntity(ByteString payload) {
        super(payload);
    }

    /**
     * Argument order is id, name, avatar fid, then owner name, which differs from the field
     * declaration order. Because name and avatar fid are both Strings, swapping them still
     * compiles and produces wrong data without any error.
     */
    public MsgFamilyShareEntity(int familyId, String familyName, String familyAvatarFid, String familyOwnerName) {
        this.familyId = familyId;
        this.familyAvatarFid = familyAvatarFid;
        this.familyName = familyName;
        this.familyOwnerName = familyOwnerName;
    }

    @Override
    public ByteString serialize() {
        PbMessage.MsgFamilyShare msg = PbMessage.MsgFamilyShare.newBuilder().setFamilyId(familyId).setFamilyAvatarFid(safeString(familyAvatarFid)).setFamilyName(safeString(familyName)).setFamilyOwnerName(safeString(familyOwnerName)).build();
        return msg.toByteString();
    }

    @Override
    protected void parse(ByteString payload) throws InvalidProtocolBufferException {
        // A decode failure throws before any field is assigned, so the previous values stay
        // intact.
        PbMessage.MsgFamilyShare share = PbMessage.MsgFamilyShare.parseFrom(payload);
        this.familyId = share.getFamilyId();
        this.familyAvatarFid = share.getFamilyAvatarFid();
        this.familyName = share.getFamilyName();
        this.familyOwnerName = share.getFamilyOwnerName();
    }

}
