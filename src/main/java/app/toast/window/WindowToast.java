/*
 * Shows a message by adding an inflated view straight to the WindowManager as a toast-type window,
 * without using the platform Toast class. Layout parameters are built once per instance by
 * createLayoutParams during field initialisation. show adds the view and cancel removes it, with
 * the showing flag making repeated calls no-ops. cancel also drops the view reference, so each
 * instance can be shown only once.
 */
package app.toast.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

final class WindowToast implements ToastApi
{
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams = createLayoutParams();

    private View toastView;
    private boolean showing;

    WindowToast(@NonNull Context context, @NonNull CharSequence message)
    {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        toastView = LayoutInflater.from(context).inflate(ToastLayouts.toastLayout, null);
        TextView messageView = toastView.findViewById(android.R.id.message);
        messageView.setText(message);
    }

    @NonNull
    private static WindowManager.LayoutParams createLayoutParams() {
        // The window takes no touches or focus, so input passes to what lies beneath it, and it
        // keeps the screen on while shown.
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        int gravity = Gravity.BOTTOM;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.flags = flags;
        layoutParams.gravity = gravity;
        layoutParams.windowAnimations = ToastStyles.windowAnimations;

        return layoutParams;
    }

    @Override
    public void cancel() {
        if (!showing) {
            return;
        }
        View view = toastView;
        // Clearing the reference means a later show finds null and does nothing, so the sequence
        // show, cancel, show leaves nothing on screen.
        toastView = null;
        showing = false;
        if (view != null) {
            try {
                windowManager.removeView(view);
            }
            catch (Throwable e) {
                ToastLogger.log("CustomToast#cancel() error! " + e);
            }
        }
    }

    @Override
    public void show() {
        if (showing) {
            return;
        }
        View view = toastView;
        if (view != null) {
            // Set before addView, so if addView throws the flag stays true, later show calls
            // return early and cancel still attempts removeView.
            showing = true;
            try {
                windowManager.addView(view, layoutParams);
            }
            catch (Throwable e) {
                ToastLogger.log("CustomToast#show() error! " + e);
            }
        }
    }
}
