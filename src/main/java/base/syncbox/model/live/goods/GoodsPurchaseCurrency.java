package base.syncbox.model.live.goods;

/**
 * What goods are paid with.
 */
public enum GoodsPurchaseCurrency {
    Coin(0),
    SilverCoin(1);

    public final int code;

    GoodsPurchaseCurrency(int code) {
        this.code = code;
    }

    /** An unknown code is coins. */
    public static GoodsPurchaseCurrency valueOf(int code) {
        return code == SilverCoin.code ? SilverCoin : Coin;
    }
}
