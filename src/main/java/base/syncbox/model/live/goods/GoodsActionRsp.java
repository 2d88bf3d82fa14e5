package base.syncbox.model.live.goods;

/** The server's answer to a goods action: the goods' expiry afterwards (for goods that are used up). */
public class GoodsActionRsp {

    public GoodsExpiryInfo expiryInfo;

    public GoodsExpiryInfo getExpiryInfo() {
        return expiryInfo;
    }
}
