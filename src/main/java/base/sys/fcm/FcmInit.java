package base.sys.fcm;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.zalmerio.android.service.handler.MessageHandler;

import base.sys.app.AppInfoUtils;
import libx.stat.firebase.fcm.FcmCallback;
import libx.stat.firebase.fcm.FcmService;

/**
 * Firebase Cloud Messaging setup for the main process: the FCM holder gets the callback that
 * {@link FcmMessageHandler} hands push messages to, and keeps the push token.
 */
public class FcmInit {
    private static boolean initialized;

    /** Push messages are shown by the app's push message handler (a notification). */
    private static final FcmCallback CALLBACK = new FcmCallback() {
        @Override
        public void onFcmMessageRecv(RemoteMessage message) {
            new MessageHandler().handleMessage(AppInfoUtils.getAppContext(), message.getData());
        }

        @Override
        public void onTokenUpdate(String token) {
            // The backend learns new tokens from CustomFirebaseInstanceIDService.
            Log.d("FcmInit", "fcm token updated");
        }
    };

    public static void init() {
        if (!initialized) {
            initialized = true;
            Log.d("FcmInit", "fcm init");
            FcmService.INSTANCE.initFcmService(CALLBACK);
        }
    }

    /** A new token came to the push service: the holder asks for it and keeps it. */
    public static void refreshToken() {
        FcmService.INSTANCE.forceUpdateFcmToken();
    }
}
