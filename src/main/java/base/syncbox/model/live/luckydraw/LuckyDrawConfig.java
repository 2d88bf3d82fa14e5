package base.syncbox.model.live.luckydraw;

/**
 * The room's lucky draw: whether it is on and what one draw costs.
 */
public class LuckyDrawConfig {

    public boolean on;
    public int price;

    @Override
    public String toString() {
        return "LuckyDrawConfig{on=" + on + ", price=" + price + "}";
    }
}
