package base.syncbox.model.live.luckydraw;

import base.syncbox.model.live.goods.GoodsItem;

/**
 * A turnplate prize: its kind (1 a noble title, 2 goods with their picture, 4 a gift, 5 barrages,
 * 9 coins), how many, and the goods it is (none for coins).
 */
public class LuckyDrawPrize {

    public int prizeType;
    public int amount;
    public GoodsItem goods;

    @Override
    public String toString() {
        return "LuckyDrawPrize{prizeType=" + prizeType + ", amount=" + amount + ", goods=" + goods + '}';
    }
}
