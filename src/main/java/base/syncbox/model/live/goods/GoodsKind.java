package base.syncbox.model.live.goods;

/**
 * The kinds of goods the shop sells, by their code in GoodsId.kind.
 */
public enum GoodsKind {
    Vehicle(1),
    Nobles(5),
    GameCoin(7);

    public final int code;

    GoodsKind(int code) {
        this.code = code;
    }
}
