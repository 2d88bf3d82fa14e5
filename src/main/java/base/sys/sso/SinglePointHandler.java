package base.sys.sso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import base.syncbox.packet.sync.ChatSyncManager;

/**
 * Acts on the single sign-on broadcasts on the main thread: message 100 (this account signed in
 * on another device, obj: the time) tells ChatSyncManager's KICK_OUT listeners.
 */
public class SinglePointHandler extends Handler {

    public SinglePointHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            ChatSyncManager.getInstance().dispatch(ChatSyncManager.KICK_OUT, msg.obj);
        }
    }
}
