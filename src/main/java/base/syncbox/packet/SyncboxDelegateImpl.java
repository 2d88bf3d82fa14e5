package base.syncbox.packet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import base.syncbox.packet.sync.ChatSyncManager;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;
import ixdevik.micosocket.sdk.push.PushManager;

/**
 * The app's side of the socket connection: the handshake it sends (device, app version,
 * language, time zone) and where connection changes and the server's
 * pushes go (ChatSyncManager's listeners).
 */
public class SyncboxDelegateImpl implements ConnectionsManager.Delegate {

    public static final SyncboxDelegateImpl INSTANCE = new SyncboxDelegateImpl();

    /** Push: this account signed in on another device (body: S2CHeartbeatRsp with its time). */
    public static final int CMD_KICK_OUT = 0x0004;

    private final Random random = new Random();

    @Override
    public PbHandShakeIxdevik.C2SHandshakeReq buildHandshake() {
        Context context = PushManager.getInstance().getContext();
        PbHandShakeIxdevik.C2SHandshakeReq.Builder builder = PbHandShakeIxdevik.C2SHandshakeReq.newBuilder()
                .setRandom(random.nextInt())
                .setTimestamp(System.currentTimeMillis())
                .setOs("android")
                .setLang(Locale.getDefault().getLanguage())
                .setLocale(Locale.getDefault().toString())
                .setTz(TimeZone.getDefault().getRawOffset() / 3_600_000);
        if (context != null) {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            builder.setDeviceId(deviceId == null ? "" : deviceId);
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                builder.setAppVersion(info.versionName == null ? "" : info.versionName)
                        .setVersionCode(info.getLongVersionCode());
            } catch (Exception ignored) {
            }
        }
        return builder.build();
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        ChatSyncManager.getInstance().dispatch(ChatSyncManager.CONNECTION_EVENT, connected);
    }

    @Override
    public void onPush(int cmd, byte[] body) {
        if (cmd == CMD_KICK_OUT) {
            long time = 0;
            try {
                time = PbHandShakeIxdevik.S2CHeartbeatRsp.parseFrom(body).getTimestamp();
            } catch (Exception ignored) {
            }
            ChatSyncManager.getInstance().dispatch(ChatSyncManager.KICK_OUT, time);
        }
    }
}
