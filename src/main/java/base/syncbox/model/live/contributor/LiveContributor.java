package base.syncbox.model.live.contributor;

import java.io.Serializable;

/**
 * A user on a room's contribution list: their place, avatar and uin.
 */
public class LiveContributor implements Serializable {

    public final int rank;
    public final String avatar;
    public final long uin;

    public LiveContributor(int rank, String avatar, long uin) {
        this.rank = rank;
        this.avatar = avatar;
        this.uin = uin;
    }
}
