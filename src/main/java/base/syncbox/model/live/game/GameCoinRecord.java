/*
 * One coin change: its game, the other user, balances, time in ms and type.
 */
package base.syncbox.model.live.game;

public class GameCoinRecord {
    public long gameId;
    public long otherUid;
    public long balance;
    public long deltaBalance;
    public long timeMs;
    public int type;
}
