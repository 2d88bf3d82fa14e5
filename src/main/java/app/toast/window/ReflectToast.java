/*
 * Builds a Toast whose custom view spans the full screen width. Through reflection on the platform
 * Toast's internal fields, it also sets the window animation and wraps the message handler so that
 * exceptions thrown while handling messages are logged instead of propagating. The constructor
 * runs applyToastHacks before setting the view. The Field objects it looks up are cached in static
 * fields and reused by every later instance. Each reflective step catches Throwable, so a missing
 * field costs only that step.
 */
package app.toast.window;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
final class ReflectToast extends Toast implements ToastApi
{
    /**
     * Field caches, null until the first successful lookup and then shared by all instances.
     */
    private static Field tnField;
    private static Field paramsField;
    private static Field handlerField;

    ReflectToast(@NonNull Context context, @NonNull CharSequence message) {
        super(context);
        applyToastHacks(this);
        FrameLayout layout = new ToastLayout(context);
        TextView messageView = layout.findViewById(android.R.id.message);
        messageView.setText(message);
        setView(layout);
    }

    // Reaches into the toast's internal TN object to set the window animation
    // and to wrap its handler so that display errors are swallowed.
    private static void applyToastHacks(@NonNull Toast toast) {
        // Gravity and the long duration are set before any reflection, so they hold even when
        // every reflective step below fails.
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        final Object tn;
        try {
            Field tnCache = tnField;
            if (tnCache == null) {
                // getSuperclass assumes the toast is a direct subclass of Toast, as ReflectToast
                // is, and mTN is looked up on that class.
                Class<?> tc = toast.getClass().getSuperclass();
                tnCache = tc.getDeclaredField("mTN");
                tnCache.setAccessible(true);
                tnField = tnCache;
            }
            if (!tnCache.isAccessible()) {
                tnCache.setAccessible(true);
            }
            tn = tnCache.get(toast);
        } catch (Throwable e) {
            ToastLogger.log(e.toString());
            // Without the TN object neither the params nor the handler can be reached, so the
            // method stops here, whereas the later steps only log and continue.
            return;
        }
        if (tn == null) {
            return;
        }
        try {
            Field paramsCache = paramsField;
            if (paramsCache == null) {
                Class<?> tc = tn.getClass();
                paramsCache = tc.getDeclaredField("mParams");
                paramsCache.setAccessible(true);
                paramsField = paramsCache;
            }
            if (!paramsCache.isAccessible()) {
                paramsCache.setAccessible(true);
            }
            Object params = paramsCache.get(tn);
            // Only a WindowManager.LayoutParams value gets the animation, and any other value is
            // left untouched without error.
            if (params instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) params;
                wlp.windowAnimations = ToastStyles.windowAnimations;
            }
        } catch (Throwable e) {
            ToastLogger.log(e.toString());
        }
        try {
            Field handlerCache = handlerField;
            if (handlerCache == null) {
                handlerCache = tn.getClass().getDeclaredField("mHandler");
                handlerCache.setAccessible(true);
                handlerField = handlerCache;
            }
            if (!handlerCache.isAccessible()) {
                handlerCache.setAccessible(true);
            }
            Object originalHandler = handlerCache.get(tn);
            if (originalHandler instanceof Handler) {
                // The wrapper is bound to the calling thread's Looper rather than the original
                // handler's Looper, and it forwards handling to the original handler.
                Handler handler = new SafeHandler(Looper.myLooper(), (Handler) originalHandler);
                handlerCache.set(tn, handler);
            }
        } catch (Throwable e) {
            ToastLogger.log(e.toString());
        }
    }

    private static final class ToastLayout extends FrameLayout {
        /**
         * Full display width in pixels, read once at construction, which onMeasure forces exactly
         * whatever spec the parent passes.
         */
        private final int width;

        ToastLayout(@NonNull Context context) {
            super(context);

            this.width = context.getResources().getDisplayMetrics().widthPixels;
            setBackgroundResource(ToastDrawables.background);
            inflate(context, ToastLayouts.toastLayoutWide, this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.START);
        }
    }

    private static class SafeHandler extends Handler {

        private final Handler delegate;

        SafeHandler(@NonNull Looper looper, @NonNull Handler handler) {
            super(looper);
            delegate = handler;
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            // super.dispatchMessage runs the message's own callback if it has one, otherwise
            // handleMessage below, which calls the wrapped handler. Any Throwable from either is
            // logged and the message is dropped.
            try {
                super.dispatchMessage(msg);
            }
            catch (Throwable e) {
                ToastLogger.log("handleMessage error! " + e);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            delegate.handleMessage(msg);
        }
    }
}
