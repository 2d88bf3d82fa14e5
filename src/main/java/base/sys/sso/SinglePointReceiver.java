/*
 * Relays two in-process events to a handler as Messages: a single-point event carrying a long
 * timestamp and an AV call invite carrying a string timestamp. The static senders post local
 * broadcasts, and sendSinglePoint also notifies ChatSyncManager first. Each instance built with a
 * handler pushes that handler onto the front of a static list when registered. On delivery, a
 * registered receiver forwards only when its own handler is the list's first entry, so only the
 * most recently registered receiver reacts. All list changes happen under a shared static lock.
 */
package base.sys.sso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.common.utils.ObjectUtils;
import base.syncbox.packet.sync.ChatSyncManager;

import core.common.log.Logger;

import java.util.ArrayList;

public class SinglePointReceiver extends BroadcastReceiver {

    /**
     * Static monitor shared by every instance; it guards the add and remove on the handler list.
     */
    private static final Object lock = new Object();
    /**
     * Handler list shared by all instances, kept newest first because register inserts at index 0.
     */
    private static volatile ArrayList<SinglePointHandler> listeners = new ArrayList<>();
    /**
     * The handler this instance forwards to. Only the one-argument constructor sets it, and
     * unregister clears it.
     */
    private SinglePointHandler listener;
    /**
     * Refers to this instance itself. The no-argument constructor leaves it and the handler null,
     * so unregister skips its body for such an instance.
     */
    private SinglePointReceiver receiver;

    public SinglePointReceiver() {
    }

    public SinglePointReceiver(SinglePointHandler listener) {
        this.listener = listener;
        this.receiver = this;
    }

    /**
     * Broadcasts the invite timestamp locally under its own action. Any failure, such as a
     * broadcast manager error, is logged rather than thrown to the caller.
     */
    public static void sendAvCallInvite(Context context, String timestamp) {
        try {
            Intent intent = new Intent();
            intent.setAction("ACTION_AV_CALL_INVITE");
            intent.putExtra("avInviteNtyTimestamp", timestamp);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Throwable e) {
            Logger.e(e);
        }
    }

    public static void sendSinglePoint(Context context, long timestamp) {
        try {
            // Sync manager notification comes before the broadcast, so it still happens if
            // building or sending the intent fails afterwards.
            ChatSyncManager.getInstance().notifyEvent(ChatSyncManager.EVENT_SINGLE_POINT);

            Intent intent = new Intent();
            intent.setAction("ACTION_SINGLE_POINT");
            intent.putExtra("timestamp", timestamp);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Throwable e) {
            Logger.e(e);
        }
    }

    /**
     * Putting the handler at index 0 makes it the active one. Registering the same handler twice
     * stores it twice.
     */
    public void register(Context context) {
        synchronized (lock) {
            listeners.add(0, listener);
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_SINGLE_POINT");
            filter.addAction("ACTION_AV_CALL_INVITE");
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    /**
     * remove drops only the first matching entry. The handler field is then nulled, so a later
     * onReceive on this instance no longer matches the list head.
     */
    public void unregister(Context context) {
        synchronized (lock) {
            if (!ObjectUtils.isNull(receiver)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
                listeners.remove(listener);
                listener = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // only the most recently registered handler handles the broadcast
            SinglePointHandler _listener = listeners.get(0);
            // Identity comparison: another receiver's handler at the head makes this one ignore
            // the broadcast.
            if (_listener == null || listener != _listener) {
                return;
            }

            String action = intent.getAction();
            if ("ACTION_SINGLE_POINT".equals(action)) {
                // The handler tells the two actions apart by the message codes set here and below.
                Message message = _listener.obtainMessage(100);
                // Falls back to 0 when the extra is absent.
                message.obj = intent.getLongExtra("timestamp", 0L);
                _listener.sendMessage(message);
            } else if ("ACTION_AV_CALL_INVITE".equals(action)) {
                Message message = _listener.obtainMessage(102);
                message.obj = intent.getStringExtra("avInviteNtyTimestamp");
                _listener.sendMessage(message);
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
    }
}
