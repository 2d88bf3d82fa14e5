package com.live.linkmic.model;

import base.syncbox.model.live.linkmic.LiveLinkMicStatus;

/**
 * A user of the room's link-mic (a seat's video, a game link's player, a gift's send-to target):
 * who it is, the link's id (the stream it publishes), where it stands ({@link LiveLinkMicStatus}),
 * and its mic and camera: closed by the user (muted, closed) or by the anchor (locked).
 */
public class LinkMicUser {

    public long uid;
    private String nickname;
    private String avatar;
    private String streamId;
    private String coverUrl;
    private LiveLinkMicStatus status = LiveLinkMicStatus.LINK_MIC_STATUS_WAITING;
    private boolean self;
    private boolean gameLink;
    private int titleCode;
    private boolean micLocked;
    private boolean micMuted;
    private boolean cameraClosed;
    private boolean cameraLocked;

    public LinkMicUser(long uid, String nickname, String avatar, String streamId) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.streamId = streamId;
    }

    public LinkMicUser(long uid, String nickname, String streamId) {
        this(uid, nickname, null, streamId);
    }

    public long uin() {
        return uid;
    }

    public long getUid() {
        return uid;
    }

    public String userName() {
        return nickname;
    }

    public String getName() {
        return nickname;
    }

    public String getDisplayName() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String streamId() {
        return streamId;
    }

    /** The link's id is the stream the user publishes. */
    public String getLinkId() {
        return streamId;
    }

    public String coverUrl() {
        return coverUrl;
    }

    public LiveLinkMicStatus getStatus() {
        return status;
    }

    /** Asked but not linked yet: nothing of it plays. */
    public boolean isPending() {
        return status != LiveLinkMicStatus.LINK_MIC_STATUS_LINKING;
    }

    public void setState(LiveLinkMicStatus status) {
        this.status = status;
    }

    public void updateStatus(LiveLinkMicStatus status) {
        this.status = status;
    }

    public void setLinkStatus(LiveLinkMicStatus status) {
        this.status = status;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setGameLink(boolean gameLink) {
        this.gameLink = gameLink;
    }

    public void setTitleCode(int titleCode) {
        this.titleCode = titleCode;
    }

    public boolean isMicLocked() {
        return micLocked;
    }

    public void setMicLocked(boolean micLocked) {
        this.micLocked = micLocked;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public void setMicMuted(boolean micMuted) {
        this.micMuted = micMuted;
    }

    /** The mic is closed, by the user or by the anchor. */
    public boolean isMicClosed() {
        return micMuted || micLocked;
    }

    public boolean isCameraClosed() {
        return cameraClosed;
    }

    public void setCameraClosed(boolean cameraClosed) {
        this.cameraClosed = cameraClosed;
    }

    public void setCameraLocked(boolean cameraLocked) {
        this.cameraLocked = cameraLocked;
    }

    /** Takes the newer data of the same user (a repeated add): what it knows replaces what this holds. */
    public void mergeFrom(LinkMicUser other) {
        if (other == null || other == this) {
            return;
        }
        if (other.nickname != null) nickname = other.nickname;
        if (other.avatar != null) avatar = other.avatar;
        if (other.streamId != null) streamId = other.streamId;
        if (other.coverUrl != null) coverUrl = other.coverUrl;
        status = other.status;
        gameLink = other.gameLink;
        if (other.titleCode != 0) titleCode = other.titleCode;
    }

    @Override
    public String toString() {
        return "LinkMicUser{uid=" + uid + ", streamId=" + streamId + ", status=" + status
                + ", micLocked=" + micLocked + ", micMuted=" + micMuted + ", cameraClosed=" + cameraClosed + '}';
    }
}
