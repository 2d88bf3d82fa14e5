package base.syncbox.packet;

import android.content.Intent;

import base.sys.notify.NotifyBuilder;
import base.sys.notify.NotifyChannelManager.NotifyChannelType;

/** A push from the server as the tray shows it: its link, id, texts, avatar, extension and image. */
public class Packet {

    public final String link;
    public final long id;
    public final String title;
    public final String ticker;
    public final String content;
    public final String avatar;
    public final String extend;
    public final String image;

    public Packet(String link, long id, String title, String ticker, String content, String avatar, String extend, String image) {
        this.link = link;
        this.id = id;
        this.title = title;
        this.ticker = ticker;
        this.content = content;
        this.avatar = avatar;
        this.extend = extend;
        this.image = image;
    }

    /** The push's notification (tagged by its push type) whose tap starts the intent. */
    public NotifyBuilder build(int pushType, long id, boolean alert, Intent intent) {
        return new NotifyBuilder(intent).setContent((int) id, "push_" + pushType, ticker, title, content, alert,
                NotifyChannelType.CUSTOM);
    }
}
