package base.syncbox.model.live.superwinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the room's super winner (turntable) game stands, as the room hears it: its status, the
 * players on the wheel, the one just knocked out, the fee and player counts, and the coins at
 * stake; seq tells one game from the next.
 */
public class SuperWinnerStatusReport {
    public long seq;
    public boolean showRightNow;
    public boolean needReset;
    public SuperWinnerStatus superWinnerStatus = SuperWinnerStatus.DEFAULT;
    public List<SuperWinnerInfo> memberList = new ArrayList<>();
    public int kickOutIndex = -1;
    public int maxPlayerNum;
    public int joinedPlayerNum;
    public int entranceFee;
    public long diamond;
    public int totalCoin;
}
