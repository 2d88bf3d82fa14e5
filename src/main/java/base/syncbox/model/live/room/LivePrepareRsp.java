/*
 * A response head plus settings: a tip text, a URL, minLevel, two integer game lists and an
 * availability flag.
 */
package base.syncbox.model.live.room;

import lib.socket.core.entity.RspHeadEntity;
import java.util.List;

public class LivePrepareRsp {
    public String furenderLowfpsTipText;
    public String salaryUrl;
    public int minLevel;
    public List<Integer> rankedGames;
    public List<Integer> ignoredGames;
    public boolean isGameAvailable;
    public RspHeadEntity rspHead;
}
