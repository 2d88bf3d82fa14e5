package base.syncbox.model.live.goods;

import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;
import com.lanvalix.model.vo.goods.BackPackBarrageConfig;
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
    /** The barrage it sends, for goods that are barrages. */
    public BackPackBarrageConfig barrageConfig;
    /** When goods worn for a time run out (seconds). */
    public long expireTime;
    /** How many remain and how long, for goods that are used up. */
    public GoodsExpiryInfo expiryInfo;
    /** The effect of a privilege or a join avatar. */
    public GoodsPrivilegeInfo privilegeInfo;
    /** The entrance that a vehicle or a noble shows. */
    public PrivilegeJoinInfo carJoinInfo;
    /** What equipping a badge sends along. */
    public String equipExtra;
    /** What the backpack tells of the goods beyond its name. */
    public String desc;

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

    public int getCount() {
        return count;
    }

    public BackPackBarrageConfig getBarrageConfig() {
        return barrageConfig;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public GoodsExpiryInfo getExpiryInfo() {
        return expiryInfo;
    }

    public void setExpiryInfo(GoodsExpiryInfo expiryInfo) {
        this.expiryInfo = expiryInfo;
    }

    public GoodsPrivilegeInfo getPrivilegeInfo() {
        return privilegeInfo;
    }

    public PrivilegeJoinInfo getCarJoinInfo() {
        return carJoinInfo;
    }

    public String getDesc() {
        return desc;
    }

    public String getEquipExtra() {
        return equipExtra;
    }

    @Override
    public String toString() {
        return "GoodsItem{goodsId=" + goodsId + ", status=" + status + ", count=" + count + ", name='" + name + "'}";
    }
}
