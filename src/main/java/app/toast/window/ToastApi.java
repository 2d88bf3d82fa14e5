package app.toast.window;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * What the three toasts share: each shows one message once and can be cancelled.
 */
public interface ToastApi {

    void show();

    void cancel();

    /**
     * The toast that fits the running Android version.
     */
    @NonNull
    static ToastApi make(@NonNull Context context, @NonNull CharSequence message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new ModernToast(context, message);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new ReflectToast(context, message);
        }
        return new WindowToast(context, message);
    }
}
