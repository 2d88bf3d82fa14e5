package app.net.handler;

import support.net.minisock.MinisockHandler;

/**
 * A socket handler whose failures come with a message (none for transport errors) and who reads
 * its requester through owner().
 */
public abstract class BaseMinisockHandler extends MinisockHandler {

    public BaseMinisockHandler(Object owner, String tag) {
        super(owner, tag);
    }

    protected Object owner() {
        return owner;
    }

    @Override
    protected void onError(int errorCode) {
        onFailure(errorCode, null);
    }

    public abstract void onFailure(int error, String errorMsg);
}
