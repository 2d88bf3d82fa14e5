package base.syncbox.model.live.goods;

/** What is done with goods of the backpack (GoodsApi's goods actions). */
public enum GoodsAction {
    ActEquip(1),
    ActStop(2),
    ActUse(3);

    private final int code;

    GoodsAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
