package lib.socket.api.handshake;

import ixdevik.service.api.MiniSockService;
import base.syncbox.packet.sync.ChatSyncManager;
import core.common.log.Logger;
import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;

/**
 * Reports the app's online status to the socket: in the background the server sends its messages
 * as pushes instead.
 */
public class HandShakeSender {

    public static void send(PbHandShakeIxdevik.OnlineStatus status, String reason) {
        Logger.d("HandShakeSender", "online status " + status + ": " + reason);
        PbHandShakeIxdevik.C2SOnlineStatusReport report = PbHandShakeIxdevik.C2SOnlineStatusReport.newBuilder()
                .setStatus(status)
                .build();
        MiniSockService.requestSock(ChatSyncManager.CMD_ONLINE_STATUS, report.toByteArray(), null);
    }
}
