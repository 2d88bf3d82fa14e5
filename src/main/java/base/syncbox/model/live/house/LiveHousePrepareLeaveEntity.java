/*
 * Plain fields: a countdown in seconds, and whether this is the last show.
 */
package base.syncbox.model.live.house;

public class LiveHousePrepareLeaveEntity {
    public int secs;
    public boolean isLast;
}
