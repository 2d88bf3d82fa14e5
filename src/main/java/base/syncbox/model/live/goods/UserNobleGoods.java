package base.syncbox.model.live.goods;

/**
 * A noble the user holds: its goods code (the noble level), until when (seconds) and its status
 * (1 in use, 2 kept).
 */
public class UserNobleGoods {
    public int goodsCode;
    public int expireTime;
    public int status;
}
