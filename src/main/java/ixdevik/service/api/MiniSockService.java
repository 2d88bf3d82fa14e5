package ixdevik.service.api;

import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;

/**
 * Sends one socket request: a command id and its protobuf body; the listener gets the reply.
 */
public class MiniSockService {

    public static void requestSock(int cmd, byte[] body, OnSendMessageListener listener) {
        ConnectionsManager.getInstance().sendMessage(cmd, body, listener);
    }
}
