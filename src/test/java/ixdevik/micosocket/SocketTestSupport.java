package ixdevik.micosocket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.protobuf.MessageLite;
import com.lanvalix.event.bus.EventBus;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.socket.SocketBackend;
import base.okhttp.utils.BaseResult;
import base.sys.app.AppInfoUtils;
import base.syncbox.packet.SyncboxDelegateImpl;
import event.bus.annotation.EventSubscribe;
import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;
import ixdevik.micosocket.sdk.push.PushManager;
import ixdevik.micosocket.sdk.store.NioServer;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import ixdevik.service.api.MiniSockService;

/** Starts the socket stand-in once and points the app's connection at it. */
public final class SocketTestSupport {

    private static SocketBackend backend;
    private static Object app;

    public static synchronized SocketBackend connect() throws IOException {
        if (backend == null) {
            backend = SocketBackend.start(0);
        }
        ConnectionsManager manager = ConnectionsManager.getInstance();
        // As BaseApplication does; a new connection registers the single sign-on receiver with it.
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        PushManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        if (!manager.isConnected()) {
            manager.init(SyncboxDelegateImpl.INSTANCE, true, new NioServer("127.0.0.1", backend.getPort()));
        } else if (app != RuntimeEnvironment.getApplication()) {
            // a new test is a new start: its handshake names its own session, not the last test's
            manager.reconnect();
        }
        app = RuntimeEnvironment.getApplication();
        awaitMain(manager::isConnected);
        return backend;
    }

    /** Runs the main thread's queue until the condition holds (30 s at most, for loaded machines). */
    public static void awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // A bounded number of due tasks a round: a list's smooth scroll can post frames without end
            // on Robolectric's clock, and idle() would not come back.
            org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
            for (int n = 0; n < 500 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("timed out");
    }

    /** Collects the results posted on the event bus for one sender. */
    public static class Results {
        final Object sender;
        final List<BaseResult> posted = new ArrayList<>();

        Results(Object sender) {
            this.sender = sender;
        }

        @EventSubscribe
        public void onResult(BaseResult result) {
            if (result.isSenderEqualTo(sender)) {
                posted.add(result);
            }
        }
    }

    /**
     * Sends the request through the app's socket to the stand-in server with the handler, and
     * returns the result the handler posts for the sender.
     */
    public static <T extends BaseResult> T request(int cmd, MessageLite req, Object sender, OnSendMessageListener handler) throws IOException {
        return call(sender, () -> MiniSockService.requestSock(cmd, req.toByteArray(), handler));
    }

    /** Runs the app's call that sends a request and returns the result posted for the sender. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResult> T call(Object sender, Runnable send) throws IOException {
        connect();
        Results results = new Results(sender);
        EventBus.register(results);
        try {
            send.run();
            awaitMain(() -> !results.posted.isEmpty());
            return (T) results.posted.get(0);
        } finally {
            EventBus.unregister(results);
        }
    }

    /** Another user's device on the stand-in server: it signs in with its uin as token. */
    public static class OtherDevice implements AutoCloseable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        public OtherDevice(SocketBackend backend, long uin) throws IOException {
            socket = new Socket("127.0.0.1", backend.getPort());
            socket.setSoTimeout(30_000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            ConnectionsManager.writeFrame(out, ConnectionsManager.CMD_HANDSHAKE, 0, ConnectionsManager.TYPE_REQUEST, 0,
                    PbHandShakeIxdevik.C2SHandshakeReq.newBuilder().setToken(String.valueOf(uin)).build().toByteArray());
            ConnectionsManager.Frame.read(in);
        }

        /** Sends a request and returns the next frame of the given type. */
        public ConnectionsManager.Frame send(int cmd, MessageLite req, int replyType) throws IOException {
            ConnectionsManager.writeFrame(out, cmd, 1, ConnectionsManager.TYPE_REQUEST, 0, req.toByteArray());
            return next(replyType);
        }

        public ConnectionsManager.Frame next(int type) throws IOException {
            ConnectionsManager.Frame frame;
            do {
                frame = ConnectionsManager.Frame.read(in);
            } while (frame.type != type);
            return frame;
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
