package base.syncbox.model.live.room;

/** A turnplate prize's luck, as LuckyDrawPrize.luckyType holds its code: Unlucky is the slot that wins nothing. */
public enum LuckyType {
    Unlucky(1);

    private final int code;

    LuckyType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
