/*
 * Only a list of LiveRank entries, null until something assigns it.
 */
package base.syncbox.model.live.rank;

import java.util.List;

public class RankListRsp {
    public List<LiveRank> ranks;
}
