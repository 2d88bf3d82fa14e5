package base.syncbox.model.live.goods;

import java.io.Serializable;

/**
 * Whether game coins can be transferred, and from how many.
 */
public class GameCoinConfig implements Serializable {
    public boolean transferEnabled;
    public long minTransferCoin;
}
