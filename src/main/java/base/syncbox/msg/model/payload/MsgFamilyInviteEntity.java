/*
 * Family invite payload that converts between its five fields and the PbMessage.FamilyInvite
 * protobuf. parse copies each field from the decoded message, and serialize builds a new message
 * from the current fields, passing the three strings through safeString. Only inviteResult has a
 * setter, so it is the one field a caller can change between decoding and serializing again.
 */
package base.syncbox.msg.model.payload;

import base.sys.dao.po.MessagePO;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbMessage;

public class MsgFamilyInviteEntity extends BaseMsgEntity {
    private int familyId;
    private long inviteUid;
    private String familyName;
    private String inviteReason;
    private String inviteResult;

    public MsgFamilyInviteEntity(MessagePO msg) {
        super(msg);
    }

    public MsgFamilyInviteEntity(ByteString payload) {
        super(payload);
    }

    /**
     * The output is built from the current field values only, so a setInviteResult call made
     * earlier is reflected in the bytes.
     */
    @Override
    public ByteString serialize() {
        PbMessage.FamilyInvite msg = PbMessage.FamilyInvite.newBuilder().setFamilyId(familyId).setInviteUid(inviteUid)
                .setFamilyName(safeString(familyName))
                .setInviteReason(safeString(inviteReason))
                .setInviteResult(safeString(inviteResult))
                .build();
        return msg.toByteString();
    }

    @Override
    protected void parse(ByteString payload) throws InvalidProtocolBufferException {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes before any assignment
        // runs, so on failure every field keeps its previous value.
        PbMessage.FamilyInvite msg = PbMessage.FamilyInvite.parseFrom(payload);
        this.familyId = msg.getFamilyId();
        this.inviteUid = msg.getInviteUid();
        this.familyName = msg.getFamilyName();
        this.inviteReason = msg.getInviteReason();
        this.inviteResult = msg.getInviteResult();
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getInviteReason() {
        return inviteReason;
    }

    public String getInviteResult() {
        return inviteResult;
    }

    public long getInviteUid() {
        return inviteUid;
    }

    public void setInviteResult(String inviteResult) {
        this.inviteResult = inviteResult;
    }

    @Override
    public String toString() {
        return "MsgFamilyInviteEntity{" +
                "familyId=" + familyId +
                ", inviteUid=" + inviteUid +
                ", familyName='" + familyName + '\'' +
                ", inviteReason='" + inviteReason + '\'' +
                ", inviteResult='" + inviteResult + '\'' +
                '}';
    }
}
