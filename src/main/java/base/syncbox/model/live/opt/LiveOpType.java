package base.syncbox.model.live.opt;

/**
 * Which room list an operation bar belongs to.
 */
public enum LiveOpType {
    HOT(1),
    GAME(2);

    public final int value;

    LiveOpType(int value) {
        this.value = value;
    }
}
