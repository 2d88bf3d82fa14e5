package base.syncbox.model.live.room;

import java.io.Serializable;

/**
 * The room's place on the hour rank (idx; 0: not ranked) and how far it is from the next
 * (differ), whether the rank is switched on (rankOnOff), the diamonds received this hour and
 * the presenter's level; tyfonty: announced in the megaphone.
 */
public class LiveHourRankNty implements Serializable {
    public int idx;
    public long differ;
    public boolean tyfonty;
    public int rankOnOff;
    public long receivedDiamonds;
    public int userLevel;
}
