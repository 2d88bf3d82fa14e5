package base.syncbox.model.live.room;

/**
 * A room's switches as entering it tells them: whether its hour board is closed.
 */
public class LiveSwitchEntity {
    public boolean enableWishRedEnv;
    public boolean limitMicOpen;
    public boolean enableExchange;
    public boolean enableSuperRedEnv;
    public boolean enableHide;
    public boolean enableWorldMsg;
    public boolean enableRedEnvelope;

    public boolean closeHourBoard;

    @Override
    public String toString() {
        return "LiveSwitchEntity{closeHourBoard=" + closeHourBoard + '}';
    }
}
