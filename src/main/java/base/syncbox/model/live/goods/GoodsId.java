package base.syncbox.model.live.goods;

import java.io.Serializable;

/**
 * Which goods: their kind (vehicle, gift, ...) and their code within the kind.
 */
public class GoodsId implements Serializable {

    public int kind;
    public int code;
    /** days the goods last */
    public int duration;

    public GoodsId(int kind, int code) {
        this.kind = kind;
        this.code = code;
    }

    public boolean isSameTo(GoodsId other) {
        return other != null && other.kind == kind && other.code == code;
    }

    @Override
    public String toString() {
        return "GoodsId{kind=" + kind + ", code=" + code + "}";
    }
}
