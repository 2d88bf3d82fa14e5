package support.net.minisock;

import android.util.Log;

import java.util.Collection;

import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import lib.socket.core.entity.RspHeadEntity;

/**
 * The base of the socket handlers: it keeps who sent the request (its results carry it as their
 * sender; handlers name it owner, caller, tag or sender) and the log tag of the request, and turns
 * the reply into a result that it posts.
 */
public abstract class MinisockHandler extends OnSendMessageListener {

    protected final Object owner;
    protected final Object caller;
    protected final Object tag;
    protected final Object sender;
    protected final String keyTag;

    public MinisockHandler(Object owner) {
        this(owner, null);
    }

    public MinisockHandler(Object owner, String keyTag) {
        this.owner = owner;
        this.caller = owner;
        this.tag = owner;
        this.sender = owner;
        this.keyTag = keyTag;
    }

    protected void log(Object msg) {
        Log.d("Minisock", (keyTag == null ? getClass().getSimpleName() : keyTag) + ": " + msg);
    }

    protected static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    protected static String toLogString(RspHeadEntity rspHead) {
        return rspHead == null ? "rspHead=null," : rspHead + ",";
    }
}
