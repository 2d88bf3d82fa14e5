/*
 * Copies single protobuf messages into the app's model objects: a reply head, a room message's
 * sender levels and flags, and a presenter's privilege avatar frame. Each method returns null for
 * a null message and otherwise reads only the fields it copies.
 */
package base.net.minisock.convert;

import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbMessage;

import base.syncbox.model.live.msg.LiveMsgSenderInfo;
import lib.socket.core.entity.RspHeadEntity;

/** Protobuf to model for a reply's head, a room message's sender and a presenter's avatar frame. */
public final class ProtoConverterUtil {

    private ProtoConverterUtil() {
    }

    public static RspHeadEntity toRspHeadEntity(PbCommon.RspHead rspHead) {
        // Building the entity from the head is left to RspHeadEntity.from.
        return rspHead == null ? null : RspHeadEntity.from(rspHead);
    }

    public static LiveMsgSenderInfo toSenderInfo(PbMessage.SenderInfo senderInfo) {
        if (senderInfo == null) {
            return null;
        }
        LiveMsgSenderInfo info = new LiveMsgSenderInfo();
        // Only levels and flags are copied; the sender's identity is not read here.
        info.userLevel = senderInfo.getUserLevel();
        info.wealthLevel = senderInfo.getWealthLevel();
        info.isGuard = senderInfo.getIsGuard();
        info.isTop1 = senderInfo.getIsTop1();
        info.isForeigner = senderInfo.getIsForeigner();
        return info;
    }

    public static PrivilegeAvatarInfo toVjPrivilegeAvatar(PbLive.VjPrivilegeAvatar avatar) {
        if (avatar == null) {
            return null;
        }
        PrivilegeAvatarInfo info = new PrivilegeAvatarInfo();
        info.setPid(avatar.getPrivilegeId());
        info.setIcon(avatar.getIcon());
        // The protobuf's effect field is stored as the Android image.
        info.setAndroidImage(avatar.getEffect());
        info.setMinLevel(avatar.getMinLevel());
        return info;
    }
}
