package base.syncbox.model.live.pk;

/** A PK side's assistant (a team PK's second member): who it is, its name and avatar, and the stream it plays. */
public class PkUserInfo {
    private final long uid;
    private final String streamId;
    private String nickname;
    private String avatar;
    /** Which side's assistant the view tapped shows (the opposite room's: the right). */
    private boolean rightSide;

    public PkUserInfo(long uid, String streamId) {
        this.uid = uid;
        this.streamId = streamId;
    }

    public long getUid() {
        return uid;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isRightSide() {
        return rightSide;
    }

    public void setRightSide(boolean rightSide) {
        this.rightSide = rightSide;
    }
}
