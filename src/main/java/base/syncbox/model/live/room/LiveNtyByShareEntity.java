package base.syncbox.model.live.room;

/**
 * A viewer shared the room (LIVE_MSG_LIVEROOM_SHARE): who, what it earned (exp, coins), and how
 * it was shared (shareType 3: an invitation for the others to share too).
 */
public class LiveNtyByShareEntity {

    public final long uid;
    public int exp;
    public int coin;
    public int shareType;

    public LiveNtyByShareEntity(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "LiveNtyByShareEntity{uid=" + uid + ", exp=" + exp + ", coin=" + coin + ", shareType=" + shareType + '}';
    }
}
