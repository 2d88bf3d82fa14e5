/*
 * Runs a self-repeating heartbeat on the main looper: each tick sends CMD_HEARTBEAT only while
 * ConnectionsManager reports a connection, then reposts itself after intervalMs, so a disconnect
 * skips beats without ending the chain.
 */
package base.sys.timer;

import android.os.Handler;
import android.os.Looper;

import ixdevik.micosocket.ConnectionsManager;

/** Sends the socket's heartbeat at a given interval while the connection is up, until stopped. */
public class HeartbeatTimer {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Runnable beat;

    public static void start(final long intervalMs) {
        // Cancels the chain already running, so a second start replaces the first rather than
        // adding another beat per interval.
        stop();
        beat = new Runnable() {
            @Override
            public void run() {
                ConnectionsManager connections = ConnectionsManager.getInstance();
                if (connections.isConnected()) {
                    connections.sendMessage(ConnectionsManager.CMD_HEARTBEAT, null, null);
                }
                HANDLER.postDelayed(this, intervalMs);
            }
        };
        HANDLER.postDelayed(beat, intervalMs);
    }

    public static void stop() {
        if (beat != null) {
            HANDLER.removeCallbacks(beat);
            beat = null;
        }
    }
}
