package ixdevik.micosocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.socket.SocketBackend;
import base.syncbox.packet.SyncboxDelegateImpl;
import base.syncbox.packet.sync.ChatSyncManager;
import ixdevik.micosocket.sdk.protobuf.PbCommonIxdevik;
import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;
import ixdevik.micosocket.sdk.store.NioServer;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import ixdevik.service.api.MiniSockService;

/** The connection: handshake, requests and their replies, pushes, and what a broken stream does. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsManagerTest {

    /**
     * Records one code per outcome, 0 for success and the error code otherwise, so a test can
     * check which path a request took.
     */
    static class Recorder extends OnSendMessageListener {
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void onSuccess(byte[] data) {
            codes.add(0);
        }

        @Override
        protected void onError(int errorCode) {
            codes.add(errorCode);
        }
    }

    @Test
    public void userStatusSyncReachesTheServerAndUnknownCommandsGetAnError() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        // After the sync, the wait checks the backend's state for a client recorded as foreground.
        ChatSyncManager.getInstance().sync(ChatSyncManager.USER_STATUS);
        SocketTestSupport.awaitMain(() -> backend.state.onlineStatus.containsValue(
                PbHandShakeIxdevik.OnlineStatus.kOnlineStatusForeground));

        Recorder recorder = new Recorder();
        MiniSockService.requestSock(0x7fff, new byte[]{1, 2}, recorder);
        SocketTestSupport.awaitMain(() -> !recorder.codes.isEmpty());
        assertEquals(SocketBackend.CODE_UNKNOWN_COMMAND, (int) recorder.codes.get(0));
    }

    @Test
    public void pushesReachTheirListeners() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        List<Object> kicks = new ArrayList<>();
        ChatSyncManager.Listener listener = (eventType, args) -> kicks.add(args[0]);
        ChatSyncManager.getInstance().register(listener, ChatSyncManager.KICK_OUT);
        // The kick-out push carries a heartbeat response holding a timestamp, and the listener is
        // expected to get 1234 as its first argument.
        backend.push(SyncboxDelegateImpl.CMD_KICK_OUT,
                PbHandShakeIxdevik.S2CHeartbeatRsp.newBuilder().setTimestamp(1234L).build().toByteArray());
        SocketTestSupport.awaitMain(() -> !kicks.isEmpty());
        // Unregistered before the assertion so a failing check does not leave the listener on the
        // shared manager.
        ChatSyncManager.getInstance().unregister(listener, ChatSyncManager.KICK_OUT);
        assertEquals(1234L, kicks.get(0));
    }

    @Test
    public void aBrokenFrameDropsTheConnectionThenItComesBack() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        List<Object> states = new ArrayList<>();
        ChatSyncManager.Listener listener = (eventType, args) -> states.add(args[0]);
        ChatSyncManager.getInstance().register(listener, ChatSyncManager.CONNECTION_EVENT);

        // Four bytes that do not make a valid frame make the client drop the connection, which the
        // listener sees as false.
        backend.sendRaw(new byte[]{0x7f, 0, 0, 0});
        SocketTestSupport.awaitMain(() -> states.contains(false));

        Recorder recorder = new Recorder();
        // Sent while the connection is down, so it fails with ERROR_NOT_CONNECTED.
        MiniSockService.requestSock(SyncboxDelegateImpl.CMD_KICK_OUT, null, recorder);
        SocketTestSupport.awaitMain(() -> !recorder.codes.isEmpty());
        assertEquals(ConnectionsManager.ERROR_NOT_CONNECTED, (int) recorder.codes.get(0));

        // Waits for a true after the first false, the reconnect; states [false, true] give
        // lastIndexOf(true) = 1 > indexOf(false) = 0.
        SocketTestSupport.awaitMain(() -> states.lastIndexOf(true) > states.indexOf(false));
        ChatSyncManager.getInstance().unregister(listener, ChatSyncManager.CONNECTION_EVENT);
        assertTrue(ConnectionsManager.getInstance().isConnected());
    }

    @Test
    public void aRequestThatGetsNoAnswerTimesOut() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        ConnectionsManager manager = ConnectionsManager.getInstance();
        AtomicBoolean shookHands = new AtomicBoolean();
        // Port 0 asks the system for a free port, and a backlog of 1 is enough for the single
        // client.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A server that shakes hands, then reads requests and answers none.
            Thread server = new Thread(() -> {
                try (Socket socket = silent.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    // The first frame is the client's handshake; echoing its cmd and seq in a
                    // response with code 0 lets the client count itself connected.
                    ConnectionsManager.Frame hello = ConnectionsManager.Frame.read(in);
                    ConnectionsManager.writeFrame(new DataOutputStream(socket.getOutputStream()), hello.cmd, hello.seq,
                            ConnectionsManager.TYPE_RESPONSE, 0, PbHandShakeIxdevik.S2CHandshakeRsp.newBuilder()
                                    .setRspHead(PbCommonIxdevik.RspHead.newBuilder().setCode(0)).build().toByteArray());
                    shookHands.set(true);
                    // Reads and drops every request and answers none; an IOException, such as when
                    // the socket closes, ends the thread.
                    while (true) {
                        ConnectionsManager.Frame.read(in);
                    }
                } catch (IOException ignored) {
                }
            });
            // As a daemon, the thread does not keep the JVM alive while its endless loop runs.
            server.setDaemon(true);
            server.start();
            manager.init(SyncboxDelegateImpl.INSTANCE, true, new NioServer("127.0.0.1", silent.getLocalPort()));
            SocketTestSupport.awaitMain(() -> shookHands.get() && manager.isConnected());

            Recorder recorder = new Recorder();
            MiniSockService.requestSock(0x0712, new byte[0], recorder);
            // Advances the main looper 16 seconds, which the assertion expects to be past the
            // request's timeout, without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertEquals(ConnectionsManager.ERROR_TIMEOUT, (int) recorder.codes.get(0));

            // The client count is taken first so the wait can tell a new connection from the old
            // one.
            int clients = backend.clientCount();
            manager.init(SyncboxDelegateImpl.INSTANCE, true, new NioServer("127.0.0.1", backend.getPort()));
            SocketTestSupport.awaitMain(() -> backend.clientCount() > clients && manager.isConnected());
        }
    }
}
