/*
 * LiveRank entries paired with the LiveRoomSession they concern.
 */
package base.syncbox.model.live.rank;

import base.syncbox.model.live.LiveRoomSession;
import java.util.List;

public class RankChangeNty {
    public List<LiveRank> ranks;
    public LiveRoomSession roomSession;
}
