package base.syncbox.model.live.rank;

/**
 * One row of a live ranking: the user, the score counted, how far behind the row above it
 * (0 for the first), and whether the user is live now; rank is the place (0: not ranked), told
 * only for the asker's own row.
 */
public class LiveRankUser {
    private final long uid;
    private final String nickname;
    private final String avatar;
    private final long score;
    private final long gap;
    private final boolean showLive;
    private long rank;

    public LiveRankUser(long uid, String nickname, String avatar, long score, long gap, boolean showLive) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.score = score;
        this.gap = gap;
        this.showLive = showLive;
    }

    public LiveRankUser(long uid, String nickname, String avatar, long score, long gap, boolean showLive, long rank) {
        this(uid, nickname, avatar, score, gap, showLive);
        this.rank = rank;
    }

    public long getRank() {
        return rank;
    }

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getScore() {
        return score;
    }

    public long getGap() {
        return gap;
    }

    public boolean isShowLive() {
        return showLive;
    }
}
