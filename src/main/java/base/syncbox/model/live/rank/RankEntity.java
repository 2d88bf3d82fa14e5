package base.syncbox.model.live.rank;

/**
 * One viewer in the room's top panel list: the user, the avatar shown and what the viewer gave
 * the room (score).
 */
public class RankEntity {
    public long uid;
    public String avatar;
    public long score;

    public RankEntity(long uid, String avatar, long score) {
        this.uid = uid;
        this.avatar = avatar;
        this.score = score;
    }
}
