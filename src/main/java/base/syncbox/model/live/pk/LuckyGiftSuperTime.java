/*
 * Holds a flag and a count, both set together by its constructor.
 */
package base.syncbox.model.live.pk;

public class LuckyGiftSuperTime {
    public boolean enable;
    public long times;

    public LuckyGiftSuperTime(boolean enable, long times) {
        this.enable = enable;
        this.times = times;
    }
}
