package base.syncbox.model.live.rank;

/**
 * The signed-in user's place on a room's ranking.
 */
public class LiveRankRecord extends MyRankInfo {
}
