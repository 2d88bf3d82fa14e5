/*
 * Implemented by callers to learn of incoming Firebase Cloud Messaging messages and new tokens.
 */
package libx.stat.firebase.fcm;

import com.google.firebase.messaging.RemoteMessage;

public interface FcmCallback {
    void onFcmMessageRecv(RemoteMessage message);

    void onTokenUpdate(String token);
}
