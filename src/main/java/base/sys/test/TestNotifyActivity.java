/*
 * Debug page whose items exercise notification paths: reporting a background or foreground online
 * status over the socket handshake, opening the system notification and per-channel settings
 * screens, injecting JSON push payloads through PacketSender, and showing a local notification
 * with a bitmap. setupItems registers every item through addItem with an ItemAction whose
 * onItemClick runs on tap, and the items share no state. The two settings helpers check
 * resolveActivity before startActivity, so a device without a matching settings screen ignores the
 * tap.
 */
package base.sys.test;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.res.R;

import base.syncbox.msg.model.ChatType;
import base.syncbox.msg.model.MsgEntity;
import base.syncbox.msg.model.json.LikeExtension;
import base.syncbox.packet.Packet;
import base.syncbox.packet.PacketSender;
import base.sys.app.AppInfoUtils;
import base.sys.link.LinkOpener;
import base.sys.link.main.MainLinkType;
import base.sys.media.MediaDecodeUtils;
import base.sys.notify.NotifyBuilder;
import base.sys.notify.NotifyChannelManager.NotifyChannelType;
import base.sys.notify.NotifyHelper;
import base.sys.notify.NotifySender;
import base.sys.stat.utils.live.StatPushExt;
import base.widget.activity.BaseActivity;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;
import lib.socket.api.handshake.HandShakeSender;
import core.app.config.AppConfig;

import libx.android.common.JsonBuilder;

public class TestNotifyActivity extends BaseTestActivity {

    @Override
    protected String getPageTitle() {
        return AppConfig.getAppName() + "测试页面";
    }

    /**
     * Targets the app-level notification settings of this package. A null resolveActivity result
     * means no activity handles the intent, and the tap does nothing, so startActivity never gets
     * an intent it cannot resolve.
     */
    private void openAppNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent);
        }
    }

    /**
     * The channel id is the decimal string of channelType.value(), so it has to equal the id the
     * channel was created with for the settings screen to show that channel. Same resolveActivity
     * guard as the app-level variant.
     */
    private void openChannelSettings(NotifyChannelType channelType) {
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, String.valueOf(channelType.value()));

        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {

        // Reports the background status with the label "test"; the item title ties this state to
        // push delivery through FCM.
        addItem("设置app离线，走FCM", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                HandShakeSender.send(PbHandShakeIxdevik.OnlineStatus.kOnlineStatusBackground, "test");
            }
        });

        // Counterpart that reports the foreground status; the title ties this state to delivery
        // without FCM.
        addItem("设置app在线，不走FCM", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                HandShakeSender.send(PbHandShakeIxdevik.OnlineStatus.kOnlineStatusForeground, " test");
            }
        });


        addItem("打开通知设置", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                openAppNotificationSettings();
            }
        });

        // One item per NotifyChannelType constant, labelled with its toString. The loop variable
        // is final, so each anonymous ItemAction captures its own channel rather than the last
        // one.
        for (final NotifyChannelType channelType : NotifyChannelType.values()) {
            addItem("打开Channel设置:" + channelType, new ItemAction() {
                @Override
                public void onItemClick(BaseActivity activity, View itemView) {
                    openChannelSettings(channelType);
                }
            });
        }

        addItem("发送pushlink通知", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                {
                    // param is a JSON object with "link" and an empty "linkId"; it becomes the
                    // PUSH_LINK payload of the intent fired when the notification is tapped.
                    JsonBuilder jsonBuilder = new JsonBuilder();
                    jsonBuilder.append("link", "micoweb://com.lanvalix/live/pub?uid=555207206188236801");
                    jsonBuilder.append("linkId", "");

                    String param = jsonBuilder.toString();

                    // The packet carries the same link and the displayed content text; its own id
                    // is handed back to build together with the tap intent, and NotifySender posts
                    // the result.
                    Packet packet = new Packet("micoweb://com.lanvalix/live/pub?uid=555207206188236801", 0L, "", "", "测试内容", null, null, "");

                    NotifySender.send("", packet.build(3, packet.id, true, MainLinkType.getNotifyIntent(AppInfoUtils.getAppContext(), MainLinkType.PUSH_LINK, param, new StatPushExt.Builder(3).build())));
                }
            }
        });

        // Simulates a server push by passing PacketSender a JSON string shaped
        // {"body":{title,content,link,image,extend}}. The extend object, typed "replyAnchor",
        // carries vjUid and the two reply texts for the anchor auto-reply case named in the title.
        addItem("测试主播自动回复", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                JsonBuilder pbPushOtherNotify = new JsonBuilder();
                JsonBuilder body = new JsonBuilder();
                body.append("title", "测试");

                body.append("content", "打招呼文案1用来产生消息，假冒主播给用户打招呼");
                body.append("link", LinkOpener.buildLink("/home/hot"));
                body.append("image", "7000000");

                JsonBuilder extend = new JsonBuilder();
                extend.append("type", "replyAnchor");
                extend.append("vjUid", 568963221689835521L);
                extend.append("replyNoLive", "若不在直播，则招呼内容来自文案库2");
                extend.append("replyLive", "若在直播，则招呼内容来自文案库3");
                body.append("extend", extend);
                pbPushOtherNotify.append("body", body);

                PacketSender.send(pbPushOtherNotify.toString(), 3);
            }
        });

        // Same payload shape without extend; the link, built by LinkOpener.buildLink, points into
        // a live room, for checking stat reporting on receive and open.
        addItem("测试统计埋点", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                JsonBuilder pbPushOtherNotify = new JsonBuilder();

                JsonBuilder body = new JsonBuilder();
                body.append("title", "测试");

                body.append("content", "测试统计埋点文案");
                body.append("link", LinkOpener.buildLink("/live/pub?uid=712157751"));
                body.append("image", "7000000");
                pbPushOtherNotify.append("body", body);

                PacketSender.send(pbPushOtherNotify.toString(), 3);
            }
        });

        addItem("测试统计埋点，带子参数", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                JsonBuilder pbPushOtherNotify = new JsonBuilder();

                JsonBuilder body = new JsonBuilder();
                body.append("title", "测试");

                body.append("content", "测试统计埋点文案");
                body.append("link", LinkOpener.buildLink("/home/hot"));
                body.append("image", "7000000");

                // stat holds the recv and open event names plus a nested ext object whose "latest"
                // is the current profile source.
                JsonBuilder stat = new JsonBuilder();
                stat.append("recv", "k_shortphrase_more");
                stat.append("open", "open_live_start");

                JsonBuilder ext = new JsonBuilder();
                ext.append("latest", ProfileSourceHelper.getSource());
                stat.append("ext", ext);


                // stat is appended as its serialized string rather than as a builder, so body.stat
                // arrives as a string that contains JSON instead of a nested object.
                body.append("stat", stat.toString());
                pbPushOtherNotify.append("body", body);

                PacketSender.send(pbPushOtherNotify.toString(), 3);
            }
        });

        addItem("PushLink通知测试", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                JsonBuilder pbPushOtherNotify = new JsonBuilder();

                JsonBuilder body = new JsonBuilder();
                // Title and content embed System.currentTimeMillis(), so repeated taps produce
                // notifications that can be told apart.
                body.append("title", "t-" + System.currentTimeMillis());
                body.append("content", "content:" + System.currentTimeMillis());
                body.append("link", "www.baidu.com");
                body.append("image", "502590378074808328");
                pbPushOtherNotify.append("body", body);

                PacketSender.send(pbPushOtherNotify.toString(), 3);
            }
        });

        addItem("互赞通知测试", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                MsgEntity likeEach = new MsgEntity();
                likeEach.msgType = ChatType.LIKE_EACH;
                likeEach.convId = 514030487030046721L;
                likeEach.fromId = likeEach.convId;
                String avatar = "Tik";
                likeEach.extensionData = new LikeExtension(String.valueOf(likeEach.convId), avatar);
            }
        });

        addItem("media sytle样式通知", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                // Builds a notification locally with no packet: the tap intent reuses PUSH_LINK
                // with the literal payload "content", setContent gives id 1111 plus tag, ticker,
                // title and text on the MSG channel, and the decoded drawable is passed to
                // NotifyHelper.showNotify together with the builder.
                Intent intent = MainLinkType.getNotifyIntent(AppInfoUtils.getAppContext(), MainLinkType.PUSH_LINK, "content", new StatPushExt.Builder(3).build());
                NotifyBuilder notifyBuilder = new NotifyBuilder(intent);
                notifyBuilder.setContent(1111, "tag", "ticker", "title", "content", false, NotifyChannelType.MSG);
                notifyBuilder.setExtra(NotifyHelper.createExtra(activity));

                Bitmap bitmap = MediaDecodeUtils.decodeResource(R.drawable.ic_pk_2v2);
                NotifyHelper.showNotify(notifyBuilder, bitmap);
            }
        });

    }
}
