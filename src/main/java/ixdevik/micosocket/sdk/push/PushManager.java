package ixdevik.micosocket.sdk.push;

import android.content.Context;

/**
 * Holds the application context for the socket SDK in every process (the push process included).
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
