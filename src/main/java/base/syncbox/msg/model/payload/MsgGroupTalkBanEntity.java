/*
 * Group talk-config change notice mapped to PbGroup.S2CGroupTalkConfigChangeNotify, plus the rule
 * for turning it into display text. parse and serialize copy the group id, the talk flag, and the
 * operator and target ids and names, mapping the protobuf Uin fields to the Uid fields here.
 * buildNoticeText picks one of four NobleResIds strings from two inputs: whether targetUid is 0
 * and whether talkFlag equals 1.
 */
package base.syncbox.msg.model.payload;

import base.sys.dao.po.MessagePO;
import base.sys.utils.TextUtils2;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbGroup;

import app.resources.NobleResIds;

public class MsgGroupTalkBanEntity extends BaseMsgEntity {

    private long groupId;
    /**
     * Only the exact value 1 selects the ban texts in buildNoticeText; 0 or any other value
     * selects the other pair.
     */
    private int talkFlag;

    private long operatorUid;
    private String operatorUserName;

    private long targetUid;
    private String targetUserName;

    public MsgGroupTalkBanEntity(MessagePO msg) {
        super(msg);
    }

    public MsgGroupTalkBanEntity(ByteString payload) {
        super(payload);
    }

    @Override
    public ByteString serialize() {
        PbGroup.S2CGroupTalkConfigChangeNotify msg = PbGroup.S2CGroupTalkConfigChangeNotify.newBuilder()
                .setGroupId(groupId)
                .setTalkFlag(talkFlag)
                .setOperatorUin(operatorUid)
                .setOperatorName(safeString(operatorUserName))
                .setTargetUin(targetUid)
                .setTargetName(safeString(targetUserName))
                .build();

        return msg.toByteString();
    }

    @Override
    protected void parse(ByteString payload) throws InvalidProtocolBufferException {
        PbGroup.S2CGroupTalkConfigChangeNotify msg = PbGroup.S2CGroupTalkConfigChangeNotify.parseFrom(payload);
        this.groupId = msg.getGroupId();
        this.talkFlag = msg.getTalkFlag();

        this.operatorUid = msg.getOperatorUin();
        this.operatorUserName = msg.getOperatorName();

        this.targetUid = msg.getTargetUin();
        this.targetUserName = msg.getTargetName();
    }

    // targetUid为0时表示针对全体成员
    public String buildNoticeText() {
        String operatorName = safeString(this.operatorUserName);
        String result = null;
        // For example, targetUid 0 with talkFlag 1 looks up ban_all_msg_ban with no arguments.
        // targetUid 42 with talkFlag 0 formats ban_msg_all with the target name, which is first
        // passed through safeString.
        if (this.targetUid == 0) {
            result = TextUtils2.getString(this.talkFlag == 1 ? NobleResIds.ban_all_msg_ban : NobleResIds.ban_all_msg_all);
        } else {
            String targetName = safeString(this.targetUserName);
            result = TextUtils2.formatString(this.talkFlag == 1 ? NobleResIds.ban_msg_ban : NobleResIds.ban_msg_all, targetName);
        }
        return result;
    }

    @Override
    public String toString() {
        return "MsgGroupTalkBanEntity{" +
                "groupId=" + groupId +
                ", talkFlag=" + talkFlag +
                ", operatorUid=" + operatorUid +
                ", operatorUserName='" + operatorUserName + '\'' +
                ", targetUid=" + targetUid +
                ", targetUserName='" + targetUserName + '\'' +
                '}';
    }
}
