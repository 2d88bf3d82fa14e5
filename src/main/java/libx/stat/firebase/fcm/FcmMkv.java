package libx.stat.firebase.fcm;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import libx.android.kvdb.mmkv.BaseMkv;

/**
 * Keeps the device's push token. An update asks Firebase for the current token; a token that
 * differs from the kept one is kept and told to FcmService's callback.
 */
public final class FcmMkv extends BaseMkv {
    public static final FcmMkv INSTANCE = new FcmMkv();

    private static final String FCM_TOKEN = "FCM_TOKEN";

    private FcmMkv() {
        super("FcmMkv");
    }

    public final void updateFcmToken() {
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> saveFcmToken(token))
                    .addOnFailureListener(e -> Log.d("FcmMkv", "fcm token not available: " + e));
        } catch (Throwable e) {
            Log.e("FcmMkv", "fcm token update failed", e);
        }
    }

    public final String getFcmToken() {
        return getString(FCM_TOKEN, "");
    }

    private void saveFcmToken(String token) {
        if (TextUtils.isEmpty(token) || token.equals(getFcmToken())) {
            return;
        }
        put(FCM_TOKEN, token);
        FcmCallback callback = FcmService.INSTANCE.getFcmCallback$libx_stat_firebase_release();
        if (callback != null) {
            callback.onTokenUpdate(token);
        }
    }
}
