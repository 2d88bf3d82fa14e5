/*
 * Builds a titleless dialog that holds only a centred spinner on a transparent window, and a touch
 * outside it does not close it. The create, show and dismiss helpers each have aliases that
 * forward to one method, so every entry point behaves alike. show skips a null dialog, one already
 * showing, or one whose activity is finishing or destroyed. dismiss and cancel act only on a
 * dialog that is showing.
 */
package com.lanvalix.md.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * A spinner over the screen while a request runs. The static helpers take a dialog that may be
 * null and show it only while its screen is alive.
 */
public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        // The window feature has to be requested before setContentView, or the window keeps its
        // title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout layout = new FrameLayout(context);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    // create
    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public static LoadingDialog createDialog(Context context) {
        return create(context);
    }

    public static LoadingDialog newInstance(Context context) {
        return create(context);
    }

    // show
    public static void show(LoadingDialog dialog) {
        // The isShowing check keeps repeated show calls harmless, and the host check avoids
        // showing over a dead activity.
        if (dialog == null || dialog.isShowing() || !isHostAlive(dialog.getContext())) {
            return;
        }
        dialog.show();
    }

    public static void showDialog(LoadingDialog dialog) {
        show(dialog);
    }

    public static boolean isDialogShowing(LoadingDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    // dismiss
    public static void dismiss(LoadingDialog dialog) {
        if (isDialogShowing(dialog)) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(LoadingDialog dialog) {
        dismiss(dialog);
    }

    public static void hide(LoadingDialog dialog) {
        dismiss(dialog);
    }

    public static void hideDialog(LoadingDialog dialog) {
        dismiss(dialog);
    }

    /**
     * Unlike dismiss, cancel also fires any cancel listener the caller set on the dialog.
     */
    public static void cancel(LoadingDialog dialog) {
        if (isDialogShowing(dialog)) {
            dialog.cancel();
        }
    }

    /**
     * A dialog can't be shown over an activity that is finishing or destroyed.
     */
    private static boolean isHostAlive(Context context) {
        // A dialog's context is often a wrapper, such as a themed context, around the activity, so
        // base contexts are unwrapped until an activity turns up. A context with no activity
        // behind it, such as the application, counts as alive.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }
}
