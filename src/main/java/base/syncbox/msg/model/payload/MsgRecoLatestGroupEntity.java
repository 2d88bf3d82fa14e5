/*
 * Latest-group recommendation payload mapped to PbMessage.RecoLatestGroup, copying seven group
 * fields one to one in serialize and parse. Strings go through safeString when written. Only the
 * recommendation title is exposed, through getGroupRecoTitle.
 */
package base.syncbox.msg.model.payload;

import base.sys.dao.po.MessagePO;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbMessage;

/**
 * <b>功能描述：</b>最新群组推荐消息<br>
 */
public class MsgRecoLatestGroupEntity extends BaseMsgEntity {

    private long groupId;

    private String groupName;

    private long groupMemberNum;

    private int groupCategoryTag;

    private String groupDesc;

    /**
     * Stored in the protobuf field named groupAvatar, not groupAvatarFid.
     */
    private String groupAvatarFid;

    private String groupRecoTitle;


    public MsgRecoLatestGroupEntity(MessagePO msg) {
        super(msg);
    }

    public MsgRecoLatestGroupEntity(ByteString payload) {
        super(payload);
    }

    @Override
    public ByteString serialize() {
        PbMessage.RecoLatestGroup msg = PbMessage.RecoLatestGroup.newBuilder()
                .setGroupId(this.groupId)
                .setGroupName(safeString(this.groupName))
                .setGroupMemberNum(this.groupMemberNum)
                .setGroupCategoryTag(this.groupCategoryTag)
                .setGroupDesc(safeString(this.groupDesc))
                .setGroupAvatar(safeString(this.groupAvatarFid))
                .setGroupRecoTitle(safeString(this.groupRecoTitle))
                .build();
        return msg.toByteString();
    }

    @Override
    protected void parse(ByteString payload) throws InvalidProtocolBufferException {
        PbMessage.RecoLatestGroup msg = PbMessage.RecoLatestGroup.parseFrom(payload);
        this.groupId = msg.getGroupId();
        this.groupName = msg.getGroupName();
        this.groupMemberNum = msg.getGroupMemberNum();
        // The (int) cast narrows the decoded value into the int field. If the getter returns a
        // type wider than int, values beyond int range wrap, so 2^32 + 5 would become 5.
        this.groupCategoryTag = (int) msg.getGroupCategoryTag();
        this.groupDesc = msg.getGroupDesc();
        this.groupAvatarFid = msg.getGroupAvatar();
        this.groupRecoTitle = msg.getGroupRecoTitle();
    }

    public String getGroupRecoTitle() {
        return groupRecoTitle;
    }

    @Override
    public String toString() {
        // The title is labelled recoGroupTitle here, so a log search for groupRecoTitle will not
        // find it.
        return "MsgRecoLatestGroupEntity{" +
                "groupId=" + groupId +
                ", groupName=" + groupName +
                ", groupMemberNum=" + groupMemberNum +
                ", groupCategoryTag=" + groupCategoryTag +
                ", groupDesc=" + groupDesc +
                ", groupAvatarFid=" + groupAvatarFid +
                ", recoGroupTitle=" + groupRecoTitle +
                '}';
    }
}
