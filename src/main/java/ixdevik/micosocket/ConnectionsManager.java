/*
 * init stores the delegate and server and starts one daemon thread that loops: connect, send the
 * delegate's handshake, check both the frame code and the protobuf reply code, then read frames
 * until the socket fails, clear state and wait up to three seconds before the next attempt.
 * sendMessage gives each request a sequence number, keeps its listener in pending under that
 * number and writes the frame on a single writer thread; the reader thread matches responses by
 * sequence, and a timeout or a disconnect fails whatever listeners remain. The lock guards the
 * server, socket, stream, sequence and pending map, and every listener and delegate callback is
 * posted to the main thread. init, reconnect and resume cut the retry wait short by closing the
 * socket or notifying the lock.
 */
package ixdevik.micosocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;
import ixdevik.micosocket.sdk.store.NioServer;
import ixdevik.micosocket.sdk.store.SocketServiceMkv;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;

/**
 * The app's one socket connection. It connects to the server it is started with, shakes hands,
 * sends requests (a command id and a protobuf body) and hands each reply to the request's
 * listener, and hands the server's pushes to the delegate. It reconnects after a failure.
 * <p>
 * Frame: int32 length of the rest, uint16 command, int32 sequence, int8 type (request, response,
 * push), int16 code (0: success, else the error the listener gets), body.
 */
public class ConnectionsManager {

    public static final int CMD_HANDSHAKE = 0x0001;
    public static final int CMD_HEARTBEAT = 0x0002;

    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_RESPONSE = 1;
    public static final int TYPE_PUSH = 2;

    public static final int ERROR_NOT_CONNECTED = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_NETWORK = -3;

    /**
     * Head bytes counted in the length field after the length itself: 2 for the command, 4 for the
     * sequence, 1 for the type and 2 for the code.
     */
    public static final int FRAME_HEAD_SIZE = 9;
    /**
     * 4 MiB (4,194,304 bytes); Frame.read rejects larger lengths, and the connection is dropped.
     */
    public static final int MAX_FRAME_SIZE = 4 * 1024 * 1024;

    private static final String TAG = "ConnectionsManager";
    private static final long REQUEST_TIMEOUT_MS = 15_000;
    private static final long RECONNECT_DELAY_MS = 3_000;
    private static final long HEARTBEAT_MS = 30_000;

    /**
     * What the connection needs from the app: the handshake it sends, and where connection
     * changes and pushes go (called on the main thread).
     */
    public interface Delegate {
        PbHandShakeIxdevik.C2SHandshakeReq buildHandshake();

        void onConnectionChanged(boolean connected);

        void onPush(int cmd, byte[] body);
    }

    private static final ConnectionsManager INSTANCE = new ConnectionsManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /**
     * Listeners waiting for a reply, keyed by request sequence. Whichever comes first of the
     * response, the timeout or a disconnect removes the entry, so each listener hears once.
     */
    private final SparseArray<OnSendMessageListener> pending = new SparseArray<>();
    private final Object lock = new Object();

    private Delegate delegate;
    private boolean debug;
    private NioServer server;
    private Thread thread;
    private Socket socket;
    private DataOutputStream out;
    /**
     * Volatile because isConnected and the heartbeat read it without the lock.
     */
    private volatile boolean connected;
    private int seq;

    public static ConnectionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts (or points at another server) the connection thread.
     */
    public void init(Delegate delegate, boolean debug, NioServer server) {
        synchronized (lock) {
            this.delegate = delegate;
            this.debug = debug;
            this.server = server;
            SocketServiceMkv.save(server);
            // The first call starts the thread. Later calls close the current socket so the
            // blocked read fails. When a different server object is given, the loop then
            // reconnects without waiting, and notifyAll wakes a loop already in its retry wait.
            if (thread == null) {
                thread = new Thread(this::runLoop, "ixdevik-socket");
                thread.setDaemon(true);
                thread.start();
            } else {
                closeSocket();
                lock.notifyAll();
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Shakes hands again at once, as the user the handshake now names (after a sign-in or sign-out);
     * nothing before the connection is started.
     */
    public void reconnect() {
        synchronized (lock) {
            if (server == null) {
                return;
            }
            // A new object with the same address makes the loop's target == server check fail.
            // After closeSocket ends the current connection, the loop therefore reconnects without
            // the three-second wait and sends a fresh handshake.
            server = new NioServer(server.getNioIp(), server.getNioPort());
            connected = false;
        }
        closeSocket();
    }

    /**
     * Reconnects at once when the connection is down instead of waiting for the next retry.
     */
    public void resume() {
        synchronized (lock) {
            // Wakes the loop only if it is in its retry wait; a live connection is untouched.
            lock.notifyAll();
        }
    }

    /**
     * Sends one request; the listener gets the reply, or an error code, on the main thread.
     */
    public void sendMessage(int cmd, byte[] body, OnSendMessageListener listener) {
        final int requestSeq;
        final DataOutputStream stream;
        synchronized (lock) {
            // out is taken only while connected, so no request is written before the handshake has
            // finished.
            stream = connected ? out : null;
            // The sequence advances even for requests that fail here; as an int it wraps to
            // negative after 2^31 - 1 requests.
            requestSeq = ++seq;
            if (stream != null && listener != null) {
                // Registered before the write is queued, so a fast reply finds its listener.
                pending.put(requestSeq, listener);
            }
        }
        if (stream == null) {
            deliver(listener, ERROR_NOT_CONNECTED, null);
            return;
        }
        // No listener, as for heartbeats, means no pending entry and no timeout.
        if (listener != null) {
            // After 15 s the timeout takes the entry only if no reply or disconnect has taken it
            // first.
            mainHandler.postDelayed(() -> {
                OnSendMessageListener timedOut = takePending(requestSeq);
                if (timedOut != null) {
                    timedOut.onResponse(ERROR_TIMEOUT, null);
                }
            }, REQUEST_TIMEOUT_MS);
        }
        writer.execute(() -> {
            try {
                writeFrame(stream, cmd, requestSeq, TYPE_REQUEST, 0, body);
            } catch (IOException e) {
                log("send failed: " + e);
                // Closing the socket makes the reader thread's read fail, which runs the
                // disconnect path and fails the pending listeners.
                closeSocket();
            }
        });
    }

    /**
     * Example: a 5-byte body gives a length field of 14 and puts 18 bytes on the wire; a null body
     * sends the head only.
     */
    public static void writeFrame(DataOutputStream stream, int cmd, int seq, int type, int code, byte[] body) throws IOException {
        byte[] payload = body == null ? new byte[0] : body;
        // Locks the stream so the handshake, written on the loop thread, and requests, written on
        // the writer thread, never interleave within a frame.
        synchronized (stream) {
            stream.writeInt(FRAME_HEAD_SIZE + payload.length);
            stream.writeShort(cmd);
            stream.writeInt(seq);
            stream.writeByte(type);
            stream.writeShort(code);
            stream.write(payload);
            stream.flush();
        }
    }

    /**
     * Runs on the daemon thread for the life of the process; only an interrupt during the wait
     * ends it.
     */
    private void runLoop() {
        while (true) {
            NioServer target;
            synchronized (lock) {
                target = server;
            }
            try {
                connect(target);
            } catch (IOException e) {
                log("connection to " + target + " ended: " + e);
            }
            onDisconnected();
            synchronized (lock) {
                // Waits only when the server was not replaced in the meantime; init and reconnect
                // install a new object so the next attempt starts at once, and notifyAll from
                // resume or init ends the wait early.
                if (target == server) {
                    try {
                        lock.wait(RECONNECT_DELAY_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    private void connect(NioServer target) throws IOException {
        // The socket is published before connecting, so closeSocket can abort a connect still in
        // progress.
        Socket s = new Socket();
        synchronized (lock) {
            socket = s;
        }
        s.connect(new InetSocketAddress(target.getNioIp(), target.getNioPort()), 10_000);
        // The 10 s connect and read timeouts bound the handshake. After a successful handshake the
        // read timeout is cleared, so an idle connection blocks on read until a read fails or the
        // socket is closed.
        s.setSoTimeout(10_000);
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        DataOutputStream stream = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));

        // Captured once, so this connection's callbacks go to the delegate it shook hands with,
        // even if init installs another later.
        Delegate current = delegate;
        writeFrame(stream, CMD_HANDSHAKE, 0, TYPE_REQUEST, 0, current.buildHandshake().toByteArray());
        Frame reply = Frame.read(in);
        // Two checks: the frame's own code, then the code in the protobuf reply head. Either one
        // being nonzero fails the attempt, and the loop retries.
        if (reply.cmd != CMD_HANDSHAKE || reply.code != 0) {
            throw new IOException("handshake refused: " + reply.code);
        }
        PbHandShakeIxdevik.S2CHandshakeRsp rsp = PbHandShakeIxdevik.S2CHandshakeRsp.parseFrom(reply.body);
        if (rsp.getRspHead().getCode() != 0) {
            throw new IOException("handshake refused: " + rsp.getRspHead().getCode() + " " + rsp.getRspHead().getDesc());
        }
        s.setSoTimeout(0);
        // connected is set only here, after the handshake, so sendMessage queues nothing earlier.
        synchronized (lock) {
            out = stream;
            connected = true;
        }
        log("connected to " + target);
        mainHandler.post(() -> current.onConnectionChanged(true));
        // Each connection schedules its own heartbeat chain, which onDisconnected removes.
        mainHandler.postDelayed(heartbeat, HEARTBEAT_MS);

        while (true) {
            Frame frame = Frame.read(in);
            // A response goes to the listener waiting on its sequence, or nowhere if that listener
            // already timed out; a push goes to the delegate; request frames from the server are
            // ignored.
            if (frame.type == TYPE_RESPONSE) {
                OnSendMessageListener listener = takePending(frame.seq);
                if (listener != null) {
                    deliver(listener, frame.code, frame.body);
                }
            } else if (frame.type == TYPE_PUSH) {
                mainHandler.post(() -> current.onPush(frame.cmd, frame.body));
            }
        }
    }

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once the connection drops; the heartbeat has no listener,
            // so its reply is ignored.
            if (connected) {
                sendMessage(CMD_HEARTBEAT, null, null);
                mainHandler.postDelayed(this, HEARTBEAT_MS);
            }
        }
    };

    private void onDisconnected() {
        boolean wasConnected;
        SparseArray<OnSendMessageListener> failed;
        synchronized (lock) {
            wasConnected = connected;
            connected = false;
            out = null;
            // Listeners are copied and cleared under the lock, then failed outside it with
            // ERROR_NETWORK.
            failed = pending.clone();
            pending.clear();
        }
        closeSocket();
        mainHandler.removeCallbacks(heartbeat);
        for (int i = 0; i < failed.size(); i++) {
            deliver(failed.valueAt(i), ERROR_NETWORK, null);
        }
        // Only a connection that finished its handshake reports going down; failed connects and
        // refused handshakes post nothing.
        if (wasConnected) {
            Delegate current = delegate;
            mainHandler.post(() -> current.onConnectionChanged(false));
        }
    }

    private OnSendMessageListener takePending(int requestSeq) {
        synchronized (lock) {
            // The get and the remove happen under one lock, so only the first of a reply, a
            // timeout and a disconnect gets the listener.
            OnSendMessageListener listener = pending.get(requestSeq);
            pending.remove(requestSeq);
            return listener;
        }
    }

    private void deliver(OnSendMessageListener listener, int code, byte[] body) {
        if (listener != null) {
            mainHandler.post(() -> listener.onResponse(code, body));
        }
    }

    private void closeSocket() {
        Socket s;
        synchronized (lock) {
            s = socket;
        }
        if (s != null) {
            try {
                // Closing from another thread makes the loop's blocking connect or read throw;
                // errors from close are ignored.
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * One frame read from the socket.
     */
    public static final class Frame {
        public int cmd;
        public int seq;
        public int type;
        public int code;
        public byte[] body;

        public static Frame read(DataInputStream in) throws IOException {
            int length = in.readInt();
            // A length below 9 can't hold the head. An out-of-range length throws before anything
            // is allocated, and the loop reconnects.
            if (length < FRAME_HEAD_SIZE || length > MAX_FRAME_SIZE) {
                throw new IOException("bad frame length: " + length);
            }
            Frame frame = new Frame();
            // Command and type are read unsigned and the code signed, so negative server codes
            // reach the listener as negative numbers.
            frame.cmd = in.readUnsignedShort();
            frame.seq = in.readInt();
            frame.type = in.readUnsignedByte();
            frame.code = in.readShort();
            frame.body = new byte[length - FRAME_HEAD_SIZE];
            // Blocks until the whole body arrives; an end of stream throws EOFException.
            in.readFully(frame.body);
            return frame;
        }
    }
}
