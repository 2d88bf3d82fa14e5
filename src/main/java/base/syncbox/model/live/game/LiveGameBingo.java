package base.syncbox.model.live.game;

import base.syncbox.model.live.LiveRoomSession;

/**
 * A room game's bingo notice: who won how much in which game; ntyType (NtyType's code) says
 * whether the message list shows it, as a barrage too, or as a plugin game's bingo.
 */
public class LiveGameBingo {

    public LiveRoomSession roomSession;
    public long uin;
    public String avatar;
    public String nickname;
    public long count;
    public int ntyType;
    public int gameId;
    public String gameIcon;
    public String gameName;
    public String targetIcon;
    public boolean prohibitFollow;

    @Override
    public String toString() {
        return "LiveGameBingo{uin=" + uin + ", count=" + count + ", ntyType=" + ntyType + ", gameId=" + gameId + '}';
    }
}
