/*
 * Wraps the platform Dialog so that showing, hiding, dismissing and releasing can be called on a
 * possibly null dialog without crashing: every static helper except isShowingSafely checks for
 * null and logs any Throwable through AppLog instead of letting it propagate. Instances built
 * through createThemed use the shared dialog theme. When created, an instance loads the base
 * dialog layout centered in its window.
 */
package com.biz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.resources.LayoutIdRes;
import app.resources.ThemeRes;

import base.sys.utils.ValueUtils;

import core.common.log.AppLog;

public class SafeDialog extends Dialog {

    public SafeDialog(Context context) {
        super(context);
    }

    public SafeDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Listeners are cleared before dismiss, so a release triggers none of the earlier cancel,
     * dismiss, show or key callbacks. It accepts any Dialog, not just a SafeDialog.
     */
    public static void releaseDialog(Dialog dialog) {
        if (!ValueUtils.isNull(dialog)) {
            try {
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(null);
                dialog.setOnShowListener(null);
                dialog.setOnKeyListener(null);
                dialog.dismiss();
            } catch (Throwable e) {
                AppLog.error(e);
            }
        }
    }

    public static SafeDialog createThemed(Context context) {
        return new SafeDialog(context, ThemeRes.dialogTheme);
    }

    public static void dismissSafely(SafeDialog dialog) {
        if (!ValueUtils.isNull(dialog)) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                AppLog.error(e);
            }
        }
    }

    public static void hideSafely(SafeDialog dialog) {
        if (!ValueUtils.isNull(dialog)) {
            try {
                dialog.hide();
            } catch (Throwable e) {
                AppLog.error(e);
            }
        }
    }

    /**
     * Returns false for a null dialog; unlike the other helpers, an exception from isShowing is
     * not caught here.
     */
    public static boolean isShowingSafely(SafeDialog dialog) {
        boolean showing = false;
        if (!ValueUtils.isNull(dialog)) {
            showing = dialog.isShowing();
        }
        return showing;
    }

    public static void setCancelableOnTouchOutside(Dialog dialog, boolean cancel) {
        if (!ValueUtils.isNull(dialog)) {
            try {
                dialog.setCanceledOnTouchOutside(cancel);
            } catch (Throwable e) {
                AppLog.error(e);
            }
        }
    }

    public static void showSafely(SafeDialog dialog) {
        if (!ValueUtils.isNull(dialog)) {
            try {
                dialog.show();
            } catch (Throwable e) {
                AppLog.error(e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIdRes.dialogBase);

        // getWindow can return null, so gravity is only forced to center when a window exists.
        Window window = getWindow();
        if (window != null) {

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }
}
