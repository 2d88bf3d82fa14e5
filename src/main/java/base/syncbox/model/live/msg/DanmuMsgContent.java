package base.syncbox.model.live.msg;

/** What a barrage (danmu) message carries. */
public class DanmuMsgContent {
    /** the barrage's words */
    public String text;
}
