package base.syncbox.model.live.room;

import com.lanvalix.model.protobuf.PbCommon;

/** The car a user drives into the room with, from a join notice. */
public final class CarJoinParser {

    private CarJoinParser() {
    }

    /** The car and its ride effect; null when the notice carries no car. */
    public static LiveCarJoin parse(PbCommon.CarJoin carJoin) {
        if (carJoin == null || carJoin.getCarId() == 0) {
            return null;
        }
        return new LiveCarJoin(carJoin.getCarId(), carJoin.getCarType(), carJoin.getEffectFid(), carJoin.getEffectInfo());
    }
}
