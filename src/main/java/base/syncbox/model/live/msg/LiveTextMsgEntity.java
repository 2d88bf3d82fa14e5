package base.syncbox.model.live.msg;

/**
 * A room text message's content: its text, whether the message list shows it and whether it is
 * passed on to the room's other views (history replayed on entering shows neither).
 */
public class LiveTextMsgEntity {

    public String text;
    public boolean visible = true;
    public boolean needBroadcast = true;
    /** A barrage (shown flying over the room too), a common notice, a gift notice. */
    public boolean isBarrage;
    /** A world message (sent to every room). */
    public boolean isWorldMsg;
    public boolean isCommonNotice;
    public boolean isGiftNotice;

    public LiveTextMsgEntity(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "LiveTextMsgEntity{text='" + text + "', visible=" + visible + '}';
    }
}
