package base.syncbox.model.live.linkmic;

import java.util.List;

import base.syncbox.model.live.user.LinkMicUserInfo;

/**
 * Someone on the room's mics (the anchor or a linked user) a gift can be sent to; as a seat of the
 * multi-link room ({@link MultiLinkInfo}), also its seat, stream, link state, mic and camera, and
 * its diamonds ({@link #extraLong}) and contributors. A seat with no uid is empty.
 */
public class LinkMicMember {
    private final long uid;
    private final String name;
    private final String avatar;
    public int index;
    public String streamId;
    public LiveLinkMicStatus state = LiveLinkMicStatus.LINK_MIC_STATUS_WAITING;
    public boolean micMuted;
    public boolean cameraMuted;
    public long extraLong;
    public List<LinkMicUserInfo> contributors;

    public LinkMicMember(long uid, String name, String avatar) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public long uin() {
        return uid;
    }

    public String nickname() {
        return name;
    }

    public String avatar() {
        return avatar;
    }

    public int index() {
        return index;
    }

    public String streamId() {
        return streamId;
    }

    public LiveLinkMicStatus state() {
        return state;
    }

    public boolean micMuted() {
        return micMuted;
    }

    public boolean cameraMuted() {
        return cameraMuted;
    }

    public long extraLong() {
        return extraLong;
    }

    public List<LinkMicUserInfo> contributors() {
        return contributors;
    }

    public boolean isEmpty() {
        return uid == 0;
    }
}
