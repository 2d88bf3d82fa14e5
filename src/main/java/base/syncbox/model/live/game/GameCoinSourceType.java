package base.syncbox.model.live.game;

/**
 * Where a change of the user's silver (game) coins came from; code is what the records request
 * and reply carry, All (0) asking for every source.
 */
public enum GameCoinSourceType {
    All(0),
    GameReward(1),
    GameDecrease(2),
    Exchange(3),
    TaskReward(4),
    ActivityReward(5),
    TransferOut(6),
    TransferIn(7),
    OperatorDecrease(8),
    OperatorAdd(9),
    BuyVehicle(10),
    B2C(11),
    VjAward(12),
    SendVjGift(13);

    public final int code;

    GameCoinSourceType(int code) {
        this.code = code;
    }

    /** The type of a code; All for a code no type has. */
    public static GameCoinSourceType valueOf(int code) {
        for (GameCoinSourceType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return All;
    }
}
