package base.syncbox.model.live.house;

/** Whether the room takes part in the hour rank (a rank notice's rankOnOff). */
public enum LiveHourSwitchType {
    HourRankSwitchOff(0),
    HourRankSwitchOn(1);

    public final int code;

    LiveHourSwitchType(int code) {
        this.code = code;
    }
}
