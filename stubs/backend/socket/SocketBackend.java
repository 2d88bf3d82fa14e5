// Stand-in for the app's socket server (the backend that no registry serves): a small loopback
// server that speaks the app's handshake and framing, answers the commands the app sends with
// logic over its own state (SocketState) and pushes notifications to the connected clients.
package backend.socket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ixdevik.micosocket.sdk.protobuf.PbCommonIxdevik;
import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;

public class SocketBackend {

    public static final int CMD_HANDSHAKE = 0x0001;
    public static final int CMD_HEARTBEAT = 0x0002;
    public static final int TYPE_RESPONSE = 1;
    public static final int TYPE_PUSH = 2;
    /** Reply code of a command the server does not know. */
    public static final int CODE_UNKNOWN_COMMAND = 404;
    /** Reply code of a request body that does not parse. */
    public static final int CODE_BAD_REQUEST = 400;

    private final ServerSocket serverSocket;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    public final SocketState state = new SocketState();

    private SocketBackend(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        state.pusher = (uin, cmd, body) -> {
            for (Client client : clients) {
                if (client.handshake != null && state.uinOf(client) == uin) {
                    client.send(cmd, 0, TYPE_PUSH, 0, body.toByteArray());
                }
            }
        };
        Thread accept = new Thread(this::acceptLoop, "socket-backend");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server on the loopback port (0: any free port). */
    public static SocketBackend start(int port) throws IOException {
        return new SocketBackend(port);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
        for (Client client : clients) {
            client.close();
        }
    }

    /** Sends a push to every client that has shaken hands. */
    public void push(int cmd, byte[] body) {
        for (Client client : clients) {
            if (client.handshake != null) {
                client.send(cmd, 0, TYPE_PUSH, 0, body);
            }
        }
    }

    /** Writes raw bytes to every client (for trying how the app meets a broken stream). */
    public void sendRaw(byte[] bytes) {
        for (Client client : clients) {
            client.sendRaw(bytes);
        }
    }

    public int clientCount() {
        return clients.size();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Client client = new Client(serverSocket.accept());
                clients.add(client);
                Thread thread = new Thread(client, "socket-backend-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One connected app. */
    final class Client implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        PbHandShakeIxdevik.C2SHandshakeReq handshake;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                while (true) {
                    int length = in.readInt();
                    if (length < 9 || length > 4 * 1024 * 1024) {
                        return;
                    }
                    int cmd = in.readUnsignedShort();
                    int seq = in.readInt();
                    in.readUnsignedByte();
                    in.readShort();
                    byte[] body = new byte[length - 9];
                    in.readFully(body);
                    if (!handle(cmd, seq, body)) {
                        return;
                    }
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        private boolean handle(int cmd, int seq, byte[] body) {
            if (cmd == CMD_HANDSHAKE) {
                PbHandShakeIxdevik.C2SHandshakeReq req;
                try {
                    req = PbHandShakeIxdevik.C2SHandshakeReq.parseFrom(body);
                } catch (IOException e) {
                    send(cmd, seq, TYPE_RESPONSE, CODE_BAD_REQUEST, null);
                    return false;
                }
                handshake = req;
                state.signIn(this, req.getToken());
                PbHandShakeIxdevik.S2CHandshakeRsp rsp = PbHandShakeIxdevik.S2CHandshakeRsp.newBuilder()
                        .setRspHead(PbCommonIxdevik.RspHead.newBuilder().setCode(0))
                        .setRandom(req.getRandom())
                        .setTimestamp(System.currentTimeMillis())
                        .build();
                send(cmd, seq, TYPE_RESPONSE, 0, rsp.toByteArray());
                return true;
            }
            if (handshake == null) {
                // Nothing but the handshake is answered before it.
                return false;
            }
            if (cmd == CMD_HEARTBEAT) {
                send(cmd, seq, TYPE_RESPONSE, 0, PbHandShakeIxdevik.S2CHeartbeatRsp.newBuilder()
                        .setTimestamp(System.currentTimeMillis()).build().toByteArray());
                return true;
            }
            SocketState.Reply reply;
            try {
                reply = state.answer(this, cmd, body);
            } catch (IOException e) {
                reply = SocketState.Reply.error(CODE_BAD_REQUEST);
            }
            if (reply == null) {
                reply = SocketState.Reply.error(CODE_UNKNOWN_COMMAND);
            }
            send(cmd, seq, TYPE_RESPONSE, reply.code, reply.body);
            if (reply.then != null) {
                synchronized (state) {
                    reply.then.run();
                }
            }
            return true;
        }

        void send(int cmd, int seq, int type, int code, byte[] body) {
            byte[] payload = body == null ? new byte[0] : body;
            synchronized (out) {
                try {
                    out.writeInt(9 + payload.length);
                    out.writeShort(cmd);
                    out.writeInt(seq);
                    out.writeByte(type);
                    out.writeShort(code);
                    out.write(payload);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void sendRaw(byte[] bytes) {
            synchronized (out) {
                try {
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            clients.remove(this);
            state.signOut(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        SocketBackend backend = start(port);
        System.out.println("socket backend on 127.0.0.1:" + backend.getPort());
        Thread.currentThread().join();
    }
}
