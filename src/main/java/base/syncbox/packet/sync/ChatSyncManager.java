package base.syncbox.packet.sync;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;
import ixdevik.service.api.MiniSockService;

/**
 * Hands the socket's events (connection changes, pushes from the server, send results of room
 * messages) to the listeners registered for each event code, on the main thread.
 */
public class ChatSyncManager {

    // The connection and the account
    public static final int CONNECTION_EVENT = 1;
    public static final int MAIN_SYNC = 2;
    public static final int KICK_OUT = 3;
    public static final int USER_STATUS = 4;
    public static final int EVENT_SINGLE_POINT = 5;
    public static final int GAME_EVENT = 6;

    // Live room messages and streams
    public static final int EVENT_LIVE_MSG = 20;
    public static final int EVENT_SEND_OK = 21;
    public static final int EVENT_SEND_FAIL = 22;
    public static final int EVENT_DISMISS = 23;
    public static final int EVENT_CLEAR_ROOM_STATE = 24;
    public static final int EVENT_SHOW_GUIDE_TIPS = 25;
    public static final int EVENT_STREAM_ADDED = 26;
    public static final int EVENT_STREAM_UPDATED = 27;
    public static final int EVENT_STREAM_DELETED = 28;
    public static final int EVENT_STREAM_EXTRA_UPDATED = 29;
    public static final int EVENT_STREAM_PLAY_START = 30;
    public static final int EVENT_VIDEO_PLAYING = 31;
    public static final int EVENT_VIDEO_STOPPED = 32;
    public static final int EVENT_FIRST_FRAME = 33;

    // PK
    public static final int MSG_TYPE_PK = 40;
    public static final int PK_RSP = 41;
    public static final int PK_CHALLENGE_NTY = 42;
    public static final int PK_CFG_CHANGE_NTY = 43;

    // Audio and video calls
    public static final int AV_ACTION_SUCCESS = 50;
    public static final int AV_ACTION_SUCCESS_NTY = 51;
    public static final int AV_HUNG_UP = 52;
    public static final int AV_ENTER = 53;
    public static final int AV_TIME = 54;
    public static final int AV_END = 55;
    /** A match scheduled a call to this user (args: AvScheduleNty): the call invite. */
    public static final int AV_SCHEDULE = 56;

    /** Command of the online status report that sync(USER_STATUS) sends. */
    public static final int CMD_ONLINE_STATUS = 0x0003;

    /**
     * Receives the events it is registered for: the event code and the event's objects.
     */
    public interface Listener {
        void onChatSyncEvent(int eventType, Object... args);
    }

    public interface SyncListener extends Listener {
    }

    public interface NotifyListener extends Listener {
    }

    private static final ChatSyncManager INSTANCE = new ChatSyncManager();

    private final SparseArray<List<Listener>> listeners = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ChatSyncManager getInstance() {
        return INSTANCE;
    }

    public static ChatSyncManager instance() {
        return INSTANCE;
    }

    public void register(Listener listener, int eventType) {
        synchronized (listeners) {
            List<Listener> list = listeners.get(eventType);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(eventType, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void register(Listener listener, Collection<Integer> eventTypes) {
        for (int eventType : eventTypes) {
            register(listener, eventType);
        }
    }

    public void unregister(Listener listener, int eventType) {
        synchronized (listeners) {
            List<Listener> list = listeners.get(eventType);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public void unregister(Listener listener, Collection<Integer> eventTypes) {
        for (int eventType : eventTypes) {
            unregister(listener, eventType);
        }
    }

    public void addListener(Listener listener, int eventType) {
        register(listener, eventType);
    }

    public void addListener(Listener listener, Collection<Integer> eventTypes) {
        register(listener, eventTypes);
    }

    public void removeListener(Listener listener, int eventType) {
        unregister(listener, eventType);
    }

    public void removeListener(Listener listener, Collection<Integer> eventTypes) {
        unregister(listener, eventTypes);
    }

    /**
     * Hands the event to its listeners on the main thread (at once when called there).
     */
    public void dispatch(int eventType, Object... args) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatch(eventType, args));
            return;
        }
        List<Listener> targets;
        synchronized (listeners) {
            List<Listener> list = listeners.get(eventType);
            targets = list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
        for (Listener listener : targets) {
            listener.onChatSyncEvent(eventType, args);
        }
    }

    public void notifyEvent(int eventType) {
        dispatch(eventType);
    }

    /**
     * Sends what the server keeps in step with this client; USER_STATUS reports that the app is
     * online in the foreground.
     */
    public void sync(int type) {
        if (type == USER_STATUS) {
            PbHandShakeIxdevik.C2SOnlineStatusReport report = PbHandShakeIxdevik.C2SOnlineStatusReport.newBuilder()
                    .setStatus(PbHandShakeIxdevik.OnlineStatus.kOnlineStatusForeground)
                    .build();
            MiniSockService.requestSock(CMD_ONLINE_STATUS, report.toByteArray(), null);
        }
    }
}
