/*
 * Keeps one registered FcmCallback in a static field and passes token reads and refreshes to
 * FcmMkv; initFcmService stores the callback before it triggers a token update.
 */
package libx.stat.firebase.fcm;

public final class FcmService {
    public static final FcmService INSTANCE = new FcmService();

    private FcmService() {
    }

    private static FcmCallback fcmCallback;

    public final void initFcmService(FcmCallback fcmCallback) {
        // The field is static, so each call replaces the callback for every user of the service.
        this.fcmCallback = fcmCallback;
        FcmMkv.INSTANCE.updateFcmToken();
    }

    public final String fcmToken() {
        return FcmMkv.INSTANCE.getFcmToken();
    }

    public final void forceUpdateFcmToken() {
        FcmMkv.INSTANCE.updateFcmToken();
    }

    public final FcmCallback getFcmCallback$libx_stat_firebase_release() {
        return this.fcmCallback;
    }

    public final void setFcmCallback$libx_stat_firebase_release(FcmCallback fcmCallback) {
        this.fcmCallback = fcmCallback;
    }
}
