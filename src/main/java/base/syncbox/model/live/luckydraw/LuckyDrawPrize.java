package base.syncbox.model.live.luckydraw;

import base.syncbox.model.live.goods.GoodsItem;

/**
 * A turnplate prize: its kind (1 a noble title, 2 goods with their picture, 4 a gift, 5 barrages,
 * 9 coins), how many, the goods it is (none for coins), and its luck (LuckyType's code).
 */
public class LuckyDrawPrize {

    public int prizeType;
    public int amount;
    public GoodsItem goods;
    public int luckyType;

    @Override
    public String toString() {
        return "LuckyDrawPrize{prizeType=" + prizeType + ", amount=" + amount + ", goods=" + goods + '}';
    }
}
