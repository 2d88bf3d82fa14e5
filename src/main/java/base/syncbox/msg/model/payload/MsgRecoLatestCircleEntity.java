/*
 * Latest-circle recommendation payload mapped to PbMessage.RecoLatestCircle, with six fields
 * copied one to one by serialize and parse. On the way out, strings go through safeString while
 * the two long fields are written unchanged. Only the title can be read from outside, through
 * getTitle.
 */
package base.syncbox.msg.model.payload;

import base.sys.dao.po.MessagePO;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbMessage;

/**
 * <b>功能描述：</b>最新圈子推荐消息<br>
 */
public class MsgRecoLatestCircleEntity extends BaseMsgEntity {
    private long ownerId;//拥有者ID
    private String cid;//圈子编号
    private String imageFid;//图片ID
    private String title;//标题
    private String text;//文字
    private long createTime;//创建时间

    public MsgRecoLatestCircleEntity(MessagePO msg) {
        super(msg);
    }

    public MsgRecoLatestCircleEntity(ByteString payload) {
        super(payload);
    }

    @Override
    public ByteString serialize() {
        PbMessage.RecoLatestCircle msg = PbMessage.RecoLatestCircle.newBuilder()
                .setOwnerId(this.ownerId)
                .setCid(safeString(this.cid))
                .setImageFid(safeString(this.imageFid))
                .setTitlt(safeString(this.title))
                .setText(safeString(this.text))
                .setCreateTime(this.createTime)
                .build();
        return msg.toByteString();
    }

    @Override
    protected void parse(ByteString payload) throws InvalidProtocolBufferException {
        PbMessage.RecoLatestCircle msg = PbMessage.RecoLatestCircle.parseFrom(payload);
        this.ownerId = msg.getOwnerId();
        this.cid = msg.getCid();
        this.imageFid = msg.getImageFid();
        this.title = msg.getTitlt();
        this.text = msg.getText();
        this.createTime = msg.getCreateTime();
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Prints the fully qualified class name and leaves string values unquoted.
        return MsgRecoLatestCircleEntity.class.getName() + "{" +
                "ownerId=" + ownerId +
                ", cid=" + cid +
                ", imageFid=" + imageFid +
                ", title=" + title +
                ", text=" + text +
                ", createTime=" + createTime +
                "}";
    }
}
