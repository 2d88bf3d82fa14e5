package base.syncbox.model.live.barrage;

/** A barrage's look: plain, or in colours. */
public enum BarrageType {
    kNormal(1),
    kColorful(2);

    public final int code;

    BarrageType(int code) {
        this.code = code;
    }
}
