package base.syncbox.model.live.goods;

import com.lanvalix.model.vo.goods.BackPackGiftConfig;

import java.io.Serializable;

/**
 * Goods in the user's backpack: which, their status (1 unused, 2 in use, 3 expired), how many,
 * their name and image.
 */
public class GoodsItem implements Serializable {

    public GoodsId goodsId;
    public int status;
    public int count;
    public String name;
    public String imageUrl;
    /** The gift it sends, for goods that are gifts. */
    public BackPackGiftConfig backPackGiftConfig;

    public GoodsId getGoodsId() {
        return goodsId;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BackPackGiftConfig getBackPackGiftConfig() {
        return backPackGiftConfig;
    }

    @Override
    public String toString() {
        return "GoodsItem{goodsId=" + goodsId + ", status=" + status + ", count=" + count + ", name='" + name + "'}";
    }
}
