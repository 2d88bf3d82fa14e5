package base.net.minisock.convert;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLiveBroadcast;

import core.common.log.AppLog;

/** Protobuf to model for what many socket notices share: a user, a room's plain notice. */
public final class CommonConverter {

    private CommonConverter() {
    }

    /** The user of a message; its uid, else its uin. Null for a null message. */
    public static UserInfo toUserInfo(PbCommon.UserInfo user) {
        if (user == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(user.getUid() != 0 ? user.getUid() : user.getUin());
        userInfo.setDisplayName(user.getNickname());
        userInfo.setAvatar(user.getAvatar());
        return userInfo;
    }

    /** A PK side's presenter as the PK notices keep it (uid, name, avatar); null for a null message. */
    public static LiveUserInfo toLiveUserInfo(PbCommon.UserInfo user) {
        if (user == null) {
            return null;
        }
        return new LiveUserInfo(user.getUid() != 0 ? user.getUid() : user.getUin(), user.getNickname(), user.getAvatar(), 0);
    }

    /** A room's plain notice (a first place in the rank, a hero time): its text, or null when unreadable. */
    public static String parseCommonNty(ByteString content) {
        try {
            return PbLiveBroadcast.CommonNty.parseFrom(content).getText();
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
            return null;
        }
    }
}
