/*
 * Holds one int duration, zero until assigned.
 */
package base.syncbox.model.live.room;

public class LiveEndInfo {
    public int duration;
}
