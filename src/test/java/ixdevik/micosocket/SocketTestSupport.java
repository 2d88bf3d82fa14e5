package ixdevik.micosocket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.socket.SocketBackend;
import base.syncbox.packet.SyncboxDelegateImpl;
import ixdevik.micosocket.sdk.store.NioServer;

/** Starts the socket stand-in once and points the app's connection at it. */
public final class SocketTestSupport {

    private static SocketBackend backend;

    public static synchronized SocketBackend connect() throws IOException {
        if (backend == null) {
            backend = SocketBackend.start(0);
        }
        ConnectionsManager manager = ConnectionsManager.getInstance();
        if (!manager.isConnected()) {
            manager.init(SyncboxDelegateImpl.INSTANCE, true, new NioServer("127.0.0.1", backend.getPort()));
        }
        awaitMain(manager::isConnected);
        return backend;
    }

    /** Runs the main thread's queue until the condition holds (10 s at most). */
    public static void awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
