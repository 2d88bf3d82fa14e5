package base.syncbox.model.live.room;

/**
 * A room's switches as entering it tells them: whether its hour board is closed.
 */
public class LiveSwitchEntity {

    public boolean closeHourBoard;

    @Override
    public String toString() {
        return "LiveSwitchEntity{closeHourBoard=" + closeHourBoard + '}';
    }
}
