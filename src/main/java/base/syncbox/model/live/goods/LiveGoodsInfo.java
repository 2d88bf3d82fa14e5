package base.syncbox.model.live.goods;

import java.io.Serializable;

/**
 * Goods of the mall that an action is about: its id and its price's days.
 */
public class LiveGoodsInfo implements Serializable {
    public int goodsId;
    public int goodsValue;
}
