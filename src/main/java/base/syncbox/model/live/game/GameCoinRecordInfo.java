package base.syncbox.model.live.game;

/**
 * One change of the user's silver coins: its source, the coins added (negative when spent), when
 * (ms).
 */
public class GameCoinRecordInfo {
    public GameCoinSourceType sourceType;
    public long coin;
    public long time;
}
