package base.syncbox.model.live.goods;

/**
 * The shop's reply codes (RspHead.code) that the pages tell apart.
 */
public enum GoodsRetCode {
    kNotEnoughCoins(3101),
    kGoodsNotExists(3102),
    kLevelLimit(3103),
    kInvalidCode(3104),
    kAlreadyUsedCode(3105),
    kAlreadyBound(3106),
    kCantBing4GS(3107);

    public final int code;

    GoodsRetCode(int code) {
        this.code = code;
    }
}
