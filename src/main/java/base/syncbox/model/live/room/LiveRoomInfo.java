package base.syncbox.model.live.room;

/**
 * The running figures of the host's live as the gift record shows them: how long it has lasted
 * (seconds), likes, viewers, new fans and diamonds earned.
 */
public class LiveRoomInfo {
    public long liveTime;
    public long likeNum;
    public int viewerNum;
    public int newFansNum;
    public long diamondNum;
}
