package ixdevik.micosocket.sdk.tcp.listener;

/**
 * Receives the reply to one request sent over the socket: the reply's body, or the error code when
 * the server answered with an error, the request timed out or the socket was not connected.
 */
public abstract class OnSendMessageListener {

    public abstract void onSuccess(byte[] data);

    protected abstract void onError(int errorCode);

    /**
     * Called by the connection on the main thread with the reply's code (0: success) and body.
     */
    public final void onResponse(int code, byte[] body) {
        if (code == 0) {
            onSuccess(body);
        } else {
            onError(code);
        }
    }
}
