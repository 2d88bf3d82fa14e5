/*
 * Receives Firebase Cloud Messaging callbacks, mostly logging them. Incoming messages are passed
 * to FcmMessageHandler on one background thread. A token refresh triggers FcmInit.refreshToken.
 */
package base.sys.fcm;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import core.common.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FcmService extends FirebaseMessagingService {
    /**
     * A single thread runs handlers one at a time in the order messages arrived, off the callback
     * thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Logger.d("FcmService onDeletedMessages");
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        super.onMessageReceived(message);
        Logger.d("FcmService onMessageReceived:" + message);
        // Submitting lets the callback return at once; the handler runs later on the executor.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                FcmMessageHandler.handleMessage(message);
            }
        });
    }

    @Override
    public void onMessageSent(@NonNull String s) {
        super.onMessageSent(s);
        Logger.d("FcmService onMessageSent:" + s);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.d("FcmService onTokenRefresh token :" + token);

        FcmInit.refreshToken();
    }

    @Override
    public void onSendError(@NonNull String s, @NonNull Exception e) {
        super.onSendError(s, e);
        Logger.d("FcmService onSendError:" + s);
    }

    @Override
    public void onDestroy() {
        // shutdown rejects new submissions but lets handlers already queued run to completion.
        executor.shutdown();
        super.onDestroy();
    }
}
