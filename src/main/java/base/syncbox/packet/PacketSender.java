package base.syncbox.packet;

import base.common.json.JsonWrapper;
import base.sys.app.AppInfoUtils;
import base.sys.link.main.MainLinkType;
import base.sys.notify.NotifySender;
import base.sys.stat.utils.live.StatPushExt;
import libx.android.common.JsonBuilder;

/**
 * Hands a push of the server ({"body": {title, content, link, image, extend, stat}}) of a push type
 * to the tray: its notification opens its link on the main screen.
 */
public class PacketSender {

    private static long nextId = 1000;

    public static void send(String json, int pushType) {
        JsonWrapper body = new JsonWrapper(json).getJsonNode("body");
        String link = body.getString("link", "");
        Packet packet = new Packet(link, nextId++, body.getString("title", ""), body.getString("title", ""),
                body.getString("content", ""), null, body.getString("extend", ""), body.getString("image", ""));
        JsonBuilder param = new JsonBuilder();
        param.append("link", link);
        param.append("linkId", "");
        NotifySender.send("", packet.build(pushType, packet.id, true, MainLinkType.getNotifyIntent(AppInfoUtils.getAppContext(),
                MainLinkType.PUSH_LINK, param.toString(), new StatPushExt.Builder(pushType).build())));
    }
}
