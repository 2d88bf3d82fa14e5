package base.syncbox.model.live.superwinner;

/**
 * A super winner (turntable) player: who, the coins won, whether the wheel knocked them out; as a
 * room message, the winner's name and winnings.
 */
public class SuperWinnerInfo {
    public long uid;
    public String avatar;
    public String nickname;
    public int coins;
    public boolean kickedOut;
    public String winnerName;
    public int winCoins;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWinnerName() {
        return winnerName;
    }
}
