// Stand-in for the socket server's state and command logic (see SocketBackend).
package backend.socket;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;

/**
 * What the stand-in server keeps (clients' online status, ...) and how it answers each command.
 */
public class SocketState {

    public static final int CMD_ONLINE_STATUS = 0x0003;

    /** One reply: its code (0: success) and body. */
    public static final class Reply {
        public final int code;
        public final byte[] body;

        Reply(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        static Reply ok(com.google.protobuf.MessageLite body) {
            return new Reply(0, body.toByteArray());
        }

        static Reply error(int code) {
            return new Reply(code, null);
        }
    }

    public final Map<Object, PbHandShakeIxdevik.OnlineStatus> onlineStatus = new ConcurrentHashMap<>();

    /** The reply to one command, or null for a command this server does not know. */
    Reply answer(Object client, int cmd, byte[] body) throws IOException {
        switch (cmd) {
            case CMD_ONLINE_STATUS:
                onlineStatus.put(client, PbHandShakeIxdevik.C2SOnlineStatusReport.parseFrom(body).getStatus());
                return new Reply(0, null);
            default:
                return null;
        }
    }
}
