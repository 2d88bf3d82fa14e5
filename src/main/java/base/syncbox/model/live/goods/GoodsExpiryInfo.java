package base.syncbox.model.live.goods;

import java.io.Serializable;

/** How long backpack goods that are used up (gifts, barrages, hearts) last: how many remain, and the time left (number and unit). */
public class GoodsExpiryInfo implements Serializable {

    public int remainCount;
    public int expireNum;
    public String expireUnit;

    public int getRemainCount() {
        return remainCount;
    }

    public int getExpireNum() {
        return expireNum;
    }

    public String getExpireUnit() {
        return expireUnit;
    }
}
