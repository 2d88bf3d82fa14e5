package com.zalmerio.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.ConfirmDialog;

/** The old screens' dialogs, toasts and the room's top tip. */
public class DialogUtils {
    private static PopupWindow topTip;
    private static java.lang.ref.WeakReference<AlertDialog> confirmDialog;

    /**
     * A message dialog with a confirm and a cancel button (either may be null, and then is not
     * shown); theme -1 takes the app's dialog theme. The caller shows it.
     */
    public static AlertDialog createDialog(Context context, String title, String message, String positive,
                                           String negative, DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener, int theme) {
        AlertDialog.Builder builder = theme == -1 ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, theme);
        builder.setTitle(title).setMessage(message);
        if (positive != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        return builder.create();
    }

    /** A message dialog with one button (none when positive is null); the caller shows it. */
    public static AlertDialog createAlertDialog(Context context, String title, String message, String positive,
                                                DialogInterface.OnClickListener listener, int theme) {
        return createDialog(context, title, message, positive, null, listener, null, theme);
    }

    /**
     * A tip that the caller shows and takes away after a while; its buttons, when given, as
     * createDialog's. delay is how long the caller means to show it.
     */
    public static ConfirmDialog createTipDialog(Context context, String title, String message, String positive,
                                                String negative, DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener, int delay) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (positive != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, positiveListener);
        }
        if (negative != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, negativeListener);
        }
        return dialog;
    }

    /** A short message over the screen. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Tells that the request could not reach the network, with a confirm button; the caller shows it. */
    public static AlertDialog createDialog(Context context) {
        return createDialog(context, null, context.getString(R.string.global_network_error),
                context.getString(R.string.global_confirm), null, null, null, -1);
    }

    /**
     * A confirm dialog (createDialog's) that, when mandatory, can't be left by back or an outside
     * touch. It is remembered, so dismissDialog can take it away.
     */
    public static AlertDialog createConfirmDialog(Context context, String title, String message, String positive,
                                                  String negative, DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener, int theme,
                                                  boolean mandatory) {
        AlertDialog dialog = createDialog(context, title, message, positive, negative, positiveListener,
                negativeListener, theme);
        dialog.setCancelable(!mandatory);
        dialog.setCanceledOnTouchOutside(!mandatory);
        confirmDialog = new java.lang.ref.WeakReference<>(dialog);
        return dialog;
    }

    /** A confirm dialog that back or an outside touch may close. */
    public static AlertDialog createConfirmDialog(Context context, String title, String message, String positive,
                                                  String negative, DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener, int theme) {
        return createConfirmDialog(context, title, message, positive, negative, positiveListener, negativeListener,
                theme, false);
    }

    /** Takes away the confirm dialog last made over this screen, if it still shows. */
    public static void dismissDialog(Context context) {
        AlertDialog dialog = confirmDialog == null ? null : confirmDialog.get();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner != context && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (dialog != null && dialog.isShowing() && owner == context) {
            dialog.dismiss();
        }
    }

    /** A strip of text over the top of anchor for duration ms. */
    public static void showTopTip(Activity activity, View anchor, String text, int duration) {
        dismissTopTip();
        if (activity.isFinishing()) {
            return;
        }
        TextView tip = new TextView(activity);
        tip.setText(text);
        tip.setGravity(Gravity.CENTER);
        tip.setBackgroundResource(R.color.error_notification);
        tip.setTextColor(activity.getResources().getColor(android.R.color.white));
        int padding = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        final PopupWindow window = new PopupWindow(tip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAtLocation(anchor, Gravity.TOP, 0, 0);
        topTip = window;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (topTip == window) {
                    dismissTopTip();
                }
            }
        }, duration);
    }

    /** A message strip over the top of anchor for two seconds. */
    public static void showMessage(Activity activity, int messageRes, View anchor) {
        showTopTip(activity, anchor, activity.getString(messageRes), 2000);
    }

    public static void dismissMessage() {
        dismissTopTip();
    }

    public static void dismissTopTip() {
        if (topTip != null) {
            if (topTip.isShowing()) {
                topTip.dismiss();
            }
            topTip = null;
        }
    }

    public static void showNetworkError(Context context) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    /** The network error as a tip over the top of the view, for a list that keeps what it showed. */
    public static void showNetworkErrorTip(Activity activity, View anchor) {
        showTopTip(activity, anchor, activity.getString(R.string.network_error), 2000);
    }
}
