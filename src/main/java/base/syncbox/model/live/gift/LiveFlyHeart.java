/*
 * A plain holder of one int count, with no methods or checks.
 */
package base.syncbox.model.live.gift;

public class LiveFlyHeart {
    public int count;
}
