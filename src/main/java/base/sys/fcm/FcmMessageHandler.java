package base.sys.fcm;

import com.google.firebase.messaging.RemoteMessage;

import libx.stat.firebase.fcm.FcmCallback;

/**
 * Hands a push message that {@link FcmService} received to the callback that FcmInit set on the
 * FCM holder ({@link libx.stat.firebase.fcm.FcmService}); without one the message is dropped.
 */
public class FcmMessageHandler {

    public static void handleMessage(RemoteMessage message) {
        FcmCallback callback = libx.stat.firebase.fcm.FcmService.INSTANCE.getFcmCallback$libx_stat_firebase_release();
        if (callback != null && message != null) {
            callback.onFcmMessageRecv(message);
        }
    }
}
