/*
 * An entry of contribution, avatar and uin, listed by RankChangeNty and RankListRsp.
 */
package base.syncbox.model.live.rank;

public class LiveRank {
    public int contribution;
    public String avatar;
    public long uin;
}
