package com.live.msg;

import java.util.HashMap;
import java.util.Map;

import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.msg.LiveTextMsgEntity;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.dao.cache.user.UserCache;
import com.lanvalix.data.user.model.UserInfo;

/**
 * Makes the messages the user sends into a live room, from the signed-in user (his name, avatar and
 * grade), and keeps the last one made for each room so that it can be sent again.
 */
public class LiveMsgFactory {

    private static final LiveMsgFactory INSTANCE = new LiveMsgFactory();

    private final Map<Long, LiveMsgEntity> lastMsgs = new HashMap<>();

    public static LiveMsgFactory get() {
        return INSTANCE;
    }

    private synchronized LiveMsgEntity create(long roomId, LiveMsgType type, Object content, boolean isAdmin) {
        LiveMsgEntity msg = new LiveMsgEntity();
        msg.roomId = roomId;
        msg.msgType = type;
        msg.senderUid = ProfileSourceHelper.currentUid();
        setSender(msg, UserCache.getMe());
        msg.content = content;
        msg.isAdmin = isAdmin;
        lastMsgs.put(roomId, msg);
        return msg;
    }

    public LiveMsgEntity createTextMsg(long roomId, String content, boolean isAdmin) {
        return create(roomId, LiveMsgType.LIVE_PLAIN_TEXT, content, isAdmin);
    }

    /** A comment typed in the room's input panel. */
    public LiveMsgEntity createCommentMsg(long roomId, String content, boolean isAdmin, boolean isManager,
                                          boolean fromPk, boolean notBlocked) {
        return create(roomId, LiveMsgType.LIVE_PLAIN_TEXT, content, isAdmin);
    }

    /** A message of the given content type. */
    public LiveMsgEntity createCustomMsg(long roomId, int type, String content, boolean isAdmin) {
        return create(roomId, LiveMsgType.valueOf(type), content, isAdmin);
    }

    /** The presenter clears the room's messages. */
    public LiveMsgEntity createClearMsg(long roomId, boolean isAdmin) {
        return create(roomId, LiveMsgType.LIVE_CLEAR_SCREEN_NTY, null, isAdmin);
    }

    /**
     * A barrage (normal or in colours) or a world message, from the input panel or a backpack item,
     * shown with its sender's name, avatar and grade; a barrage flies over the room.
     */
    public LiveMsgEntity buildBarrageMsg(long roomId, String content, boolean normal, boolean world, boolean colorful,
                                         UserInfo sender) {
        LiveTextMsgEntity text = new LiveTextMsgEntity(content);
        text.isBarrage = !world;
        text.isWorldMsg = world;
        LiveMsgEntity msg = create(roomId, LiveMsgType.LIVE_PLAIN_TEXT, text, false);
        setSender(msg, sender);
        return msg;
    }

    /** The sender's name, avatar and grade, as the message list shows them. */
    private static void setSender(LiveMsgEntity msg, UserInfo sender) {
        if (sender != null) {
            msg.fromName = sender.getDisplayName();
            msg.avatar = sender.getAvatar();
            msg.level = sender.getUserGrade();
        }
    }

    /** A text whispered to one user of the room. */
    public LiveMsgEntity createUserMsg(long roomId, String content, String toName, long toUid, boolean notBlocked) {
        LiveMsgEntity msg = create(roomId, LiveMsgType.LIVE_PLAIN_TEXT, content, false);
        msg.whisperToUin = toUid;
        msg.toNick = toName;
        return msg;
    }

    /** A sticker; its caller sets what it shows as the content. */
    public LiveMsgEntity createStickerMsg(long roomId, LiveMsgType type) {
        return create(roomId, type, null, false);
    }

    /** A notice of the room (LIVE_ADMIN_NTY) with the given text, or none. */
    public LiveMsgEntity createSystemMsg(long roomId, String content) {
        return create(roomId, LiveMsgType.LIVE_ADMIN_NTY, content, false);
    }

    /** The message list's line that a user sent the PK's first gift (at the time, in ms). */
    public LiveMsgEntity createLiveMsg(long roomId, long senderUid, long time) {
        LiveMsgEntity msg = new LiveMsgEntity();
        msg.roomId = roomId;
        msg.msgType = LiveMsgType.LIVE_PK_FIRST_GIFT;
        msg.senderUid = senderUid;
        msg.status.time = time;
        return msg;
    }

    /** The message list's line that the user is in the room, after the room's history up to msgId. */
    public LiveMsgEntity createMsg(long roomId, long msgId) {
        LiveMsgEntity msg = new LiveMsgEntity();
        msg.roomId = roomId;
        msg.msgType = LiveMsgType.LIVE_IN_ROOM;
        msg.senderUid = ProfileSourceHelper.currentUid();
        setSender(msg, UserCache.getMe());
        msg.status.seq = (int) msgId;
        msg.status.time = System.currentTimeMillis();
        return msg;
    }

    /** The last message made for the room, or null. */
    public synchronized LiveMsgEntity getLastMsg(long roomId) {
        return lastMsgs.get(roomId);
    }
}
