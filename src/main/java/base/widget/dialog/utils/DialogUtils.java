package base.widget.dialog.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import base.widget.dialog.core.BaseDialogFragment;
import core.common.log.Logger;

/**
 * Window set-up of the room's dialogs, and their safe dismissal.
 */
public class DialogUtils {

    /** A panel along the screen's end side: full height, as wide as its content, no frame. */
    public static void setupWindow(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.END);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Dismisses the dialog; one whose screen is already gone is left as it is. */
    public static void dismissSafely(BaseDialogFragment dialog) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    /** The listener hears when the dialog is on screen; a dialog not made yet has none. */
    public static void setOnShowListener(Dialog dialog, DialogInterface.OnShowListener listener) {
        if (dialog != null) {
            dialog.setOnShowListener(listener);
        }
    }
}
